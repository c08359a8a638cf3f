package app.api3;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

/**
 * The address hierarchy of the full-address form: governorates, their neighbourhoods, and each
 * neighbourhood's blocks and streets.
 */
public interface ContentService {
    @GET("governorates")
    Call<ResponseBody> governoratesRequest(@HeaderMap Map<String, String> headerMap);

    @GET("governorates/{governorate_id}/neighborhoods")
    Call<ResponseBody> neighborhoodsRequest(@HeaderMap Map<String, String> headerMap, @Path("governorate_id") String governorateId);

    @GET("neighborhoods/{neighborhood_id}/blocks")
    Call<ResponseBody> blocksRequest(@HeaderMap Map<String, String> headerMap, @Path("neighborhood_id") String neighborhoodId);

    @GET("neighborhoods/{neighborhood_id}/streets")
    Call<ResponseBody> streetsRequest(@HeaderMap Map<String, String> headerMap, @Path("neighborhood_id") String neighborhoodId);
}
