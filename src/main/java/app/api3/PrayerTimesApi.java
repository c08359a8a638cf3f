/*
 * Fetches prayer times for a point. Longitude and latitude go as strings, and a null one is left
 * off the URL.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface PrayerTimesApi {
    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(
            @HeaderMap Map<String, String> headerMap,
            @Query("longitude") String query1,
            @Query("latitude") String query2);
}
