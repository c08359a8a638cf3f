package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;

import kq.h_2;
import tp.q0_2;

public interface ApplicationApi {
  /**
   * The fixed noHmac header is sent along with the entries of headerMap.
   */
  @GET("applications?include=concept,popup")
  @Headers({"noHmac: true"})
  h_2<q0_2> getApplications(@HeaderMap Map<String, String> headerMap);
}
