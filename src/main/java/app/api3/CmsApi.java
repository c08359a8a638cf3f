package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

import kq.h_2;
import tp.q0_2;

public interface CmsApi {
  @GET("cms/sliders")
  h_2<q0_2> getSliders(@HeaderMap Map<String, String> headerMap);

  /**
   * Retrofit URL-encodes sliderId into the path and throws if it is null.
   */
  @GET("cms/sliders/{sliderId}/slides")
  h_2<q0_2> getSlides(@Path("sliderId") String sliderId, @HeaderMap Map<String, String> headerMap);

  @GET("cms/pages")
  h_2<q0_2> getPages(@HeaderMap Map<String, String> headerMap);
}
