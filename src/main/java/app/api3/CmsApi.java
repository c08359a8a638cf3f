/*
 * Retrofit calls for content-managed sliders and pages. getSlides needs a slider id for its path,
 * and a null id makes Retrofit throw when it builds the request.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface CmsApi {
  @GET("cms/sliders")
  Call<ResponseBody> getSliders(@HeaderMap Map<String, String> headerMap);

  @GET("cms/sliders/{sliderId}/slides")
  Call<ResponseBody> getSlides(@Path("sliderId") String sliderId, @HeaderMap Map<String, String> headerMap);

  @GET("cms/pages")
  Call<ResponseBody> getPages(@HeaderMap Map<String, String> headerMap);
}
