/*
 * Store-location lookups: paged lists near a point or by delivery area, one store by id
 * (optionally at a UTC time), and the stores for a saved customer address. Every query value is a
 * string, and Retrofit omits any that is null, so callers may leave out page, size, coordinates or
 * include. Parameter order varies between methods, but Retrofit binds each argument by its
 * annotation, not its position.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface LocationApi {
    /**
     * The coordinates travel as the _lat and _long strings, for example _lat=24.7&_long=46.6, so
     * the caller formats the numbers.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsPage(
            @HeaderMap Map<String, String> headerMap,
            @Query("page") String queryParam1,
            @Query("_lat") String queryParam2,
            @Query("_long") String queryParam3,
            @Query("size") String queryParam4,
            @Query("include") String queryParam5);

    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreLocation(
            @Path("store_id") String queryParam,
            @HeaderMap Map<String, String> headerMap);

    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> getCustomerAddressLocations(
            @Path("customer_id") String queryParam1,
            @Path("address_id") String queryParam2,
            @HeaderMap Map<String, String> headerMap);

    @GET("locations")
    Call<ResponseBody> getLocationsWithInclude(
            @HeaderMap Map<String, String> headerMap,
            @Query("page") String queryParam1,
            @Query("size") String queryParam2,
            @Query("include") String queryParam3);

    /**
     * Same path as getStoreLocation with _time-utc added. A null time turns it into the plain
     * lookup.
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreLocationAtTime(
            @Path("store_id") String queryParam1,
            @Query("_time-utc") String queryParam2,
            @HeaderMap Map<String, String> headerMap);

    /**
     * The delivery-area filters take the point as two strings, and there is no page or size here.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsByDeliveryArea(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[delivery-area.lat]") String queryParam1,
            @Query("filter[delivery-area.long]") String queryParam2);
}
