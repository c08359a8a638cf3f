/*
 * Notification calls that list unread notifications or a page of them, read one, delete one or
 * several, and mark one read. All but markAsRead take the caller's header map. markAsRead sends
 * only an Authorization header, so nothing from the header map goes with it.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface NotificationApi {
    /**
     * filter[unread] is a caller-supplied string. A null value drops the filter from the URL.
     */
    @GET("notifications")
    Call<ResponseBody> getUnreadNotifications(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[unread]") String queryParam);

    @GET("notifications")
    Call<ResponseBody> getNotificationsPage(
            @Query("page") String queryParam,
            @HeaderMap Map<String, String> headerMap);

    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(
            @HeaderMap Map<String, String> headerMap,
            @Path("notification") String queryParam);

    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(
            @HeaderMap Map<String, String> headerMap,
            @Path("notification") String queryParam);

    /**
     * Bulk delete selects notifications through filter[id] rather than a path id.
     */
    @DELETE("notifications")
    Call<ResponseBody> deleteNotifications(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[id]") String queryParam);

    /**
     * Reading a notification marks it read; the token goes as the Authorization header.
     */
    @GET("notifications/{notification}")
    Call<ResponseBody> markAsRead(
            @Header("Authorization") String token,
            @Path("notification") String queryParam);
}
