package app.api3;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kq.h_2;
import tp.q0_2;

public interface NotificationApi {
    /**
     * The filter value is a String. When it is null, Retrofit omits the filter and the request is
     * the same as a plain list.
     */
    @GET("notifications")
    h_2<q0_2> getUnreadNotifications(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[unread]") String queryParam);

    /**
     * page comes before headerMap here, the reverse of the other methods in this interface.
     */
    @GET("notifications")
    h_2<q0_2> getNotificationsPage(
            @Query("page") String queryParam,
            @HeaderMap Map<String, String> headerMap);

    @GET("notifications/{notification}")
    h_2<q0_2> getNotification(
            @HeaderMap Map<String, String> headerMap,
            @Path("notification") String queryParam);

    @DELETE("notifications/{notification}")
    h_2<q0_2> deleteNotification(
            @HeaderMap Map<String, String> headerMap,
            @Path("notification") String queryParam);

    /**
     * If queryParam is null, the filter is dropped and the DELETE goes to "notifications" with no
     * id filter.
     */
    @DELETE("notifications")
    h_2<q0_2> deleteNotifications(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[id]") String queryParam);
}
