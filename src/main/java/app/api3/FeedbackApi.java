package app.api3;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kq.h_2;
import tp.l0_2;
import tp.q0_2;
import tp.z_2;

public interface FeedbackApi {
    @Multipart
    @POST("feedback")
    h_2<q0_2> postFeedback(
            @HeaderMap Map<String, String> headerMap,
            @Part("name") l0_2 requestBody1,
            @Part("email") l0_2 requestBody2,
            @Part("telephone") l0_2 requestBody3,
            @Part("subject") l0_2 requestBody4,
            @Part("body") l0_2 requestBody5);

    @Multipart
    @POST("feedback")
    h_2<q0_2> postFeedbackWithAttachment(
            @HeaderMap Map<String, String> headerMap,
            @Part("name") l0_2 requestBody1,
            @Part("email") l0_2 requestBody2,
            @Part("telephone") l0_2 requestBody3,
            @Part("subject") l0_2 requestBody4,
            @Part("body") l0_2 requestBody5,
            @Part z_2 file);
}
