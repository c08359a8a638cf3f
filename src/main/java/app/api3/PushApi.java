/*
 * Push-device registration and update, a publishable-key read, and two raw GETs for any URL.
 * registerDevice posts a new device, and updateDevice patches one by its device id.
 */
package app.api3;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface PushApi {
    @PATCH("push-notifications/devices/{device_id}")
    Call<ResponseBody> updateDevice(
            @Path("device_id") String queryParam,
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @POST("push-notifications/devices")
    Call<ResponseBody> registerDevice(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @GET
    @Headers({"noHmac: true"})
    Call<ResponseBody> fetchResource(@Url String url);

    @GET
    @Headers({"noHmac: true"})
    Call<ResponseBody> fetchPage(@Url String url);

    @GET("integration-options/beldedor/publishable-key")
    Call<ResponseBody> getBeldedorPublishableKey(@HeaderMap Map<String, String> headerMap);
}
