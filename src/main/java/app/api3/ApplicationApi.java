package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface ApplicationApi {
  /**
   * The fixed noHmac header is sent along with the entries of headerMap.
   */
  @GET("applications?include=concept,popup")
  @Headers({"noHmac: true"})
  Call<ResponseBody> getApplications(@HeaderMap Map<String, String> headerMap);

  /**
   * The same request as getApplications, for the application the headers name; the splash and the
   * countries screen load the settings with it.
   */
  @GET("applications?include=concept,popup")
  @Headers({"noHmac: true"})
  Call<ResponseBody> getApplication(@HeaderMap Map<String, String> headerMap);
}
