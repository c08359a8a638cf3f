/*
 * Sends user feedback as a multipart form to the feedback endpoint, with or without an attached
 * file. Each text field is its own named part built from a RequestBody. The two methods differ
 * only in the extra file part.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

public interface FeedbackApi {
    /**
     * Retrofit skips a null part, so a field passed as null is left out of the form rather than
     * sent empty.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> postFeedback(
            @HeaderMap Map<String, String> headerMap,
            @Part("name") RequestBody requestBody1,
            @Part("email") RequestBody requestBody2,
            @Part("telephone") RequestBody requestBody3,
            @Part("subject") RequestBody requestBody4,
            @Part("body") RequestBody requestBody5);

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form name and filename.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> postFeedbackWithAttachment(
            @HeaderMap Map<String, String> headerMap,
            @Part("name") RequestBody requestBody1,
            @Part("email") RequestBody requestBody2,
            @Part("telephone") RequestBody requestBody3,
            @Part("subject") RequestBody requestBody4,
            @Part("body") RequestBody requestBody5,
            @Part MultipartBody.Part file);
}
