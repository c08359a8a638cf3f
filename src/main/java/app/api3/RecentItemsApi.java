package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

import kq.h_2;
import tp.q0_2;

public interface RecentItemsApi {
    /**
     * No id is passed in the path or query, so any per-customer selection can only come from
     * headerMap.
     */
    @GET("orders/recent-ordered-items")
    h_2<q0_2> getRecentOrderedItems(
            @HeaderMap Map<String, String> headerMap);
}
