/*
 * Fetches recently ordered items, with the caller's headers, as a raw response body.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface RecentItemsApi {
    @GET("orders/recent-ordered-items")
    Call<ResponseBody> getRecentOrderedItems(
            @HeaderMap Map<String, String> headerMap);
}
