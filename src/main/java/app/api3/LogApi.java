package app.api3;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import kq.h_2;
import tp.q0_2;

public interface LogApi {
    /**
     * The body is sent exactly as the caller's JsonObject.
     */
    @POST("logs")
    h_2<q0_2> postLogs(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);
}
