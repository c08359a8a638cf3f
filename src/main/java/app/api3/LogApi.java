/*
 * Posts a log entry, built by the caller as a free-form JsonObject, to the logs endpoint and
 * returns the raw response.
 */
package app.api3;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface LogApi {
    @POST("logs")
    Call<ResponseBody> postLogs(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);
}
