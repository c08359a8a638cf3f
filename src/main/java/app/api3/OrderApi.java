/*
 * Order lifecycle calls: place an order; read it and its statuses, staff and feedback; cancel it;
 * add upsells or a status; verify or authorize card payments through two provider paths; and
 * create a payment intent. Bodies are mostly free-form JsonObjects that the caller builds.
 * Responses come back raw, except for the intent call. Order calls key on the order id in the
 * path, which Retrofit URL-encodes.
 */
package app.api3;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface OrderApi {
    @POST("orders")
    Call<ResponseBody> createOrder(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    /**
     * A null include is left off the URL.
     */
    @GET("orders/{order_id}")
    Call<ResponseBody> getOrder(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam2,
            @Query("include") String query1);

    /**
     * Keyed by employee id rather than order id.
     */
    @GET("employees/{employee_id}/bearings")
    Call<ResponseBody> getEmployeeBearings(
            @HeaderMap Map<String, String> headerMap,
            @Path("employee_id") String employeeId);

    /**
     * filter[function] narrows the order's employees, and a null value sends no filter.
     */
    @GET("orders/{order_id}/employees")
    Call<ResponseBody> getOrderEmployees(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("filter[function]") String employeeFunction);

    @PATCH("orders/{order_id}/cancellation")
    Call<ResponseBody> cancelOrder(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1);

    /**
     * Reading and posting statuses share this path. filter[visible] is a string and is omitted
     * when null.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatuses(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("filter[visible]") String query1);

    /**
     * Both payment calls post caller-built JsonObjects to provider paths under payments/providers
     * and return raw bodies.
     */
    @POST("payments/providers/tap/verify")
    Call<ResponseBody> verifyTapPayment(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @POST("payments/providers/checkout/authorize")
    Call<ResponseBody> authorizeCheckoutPayment(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> postOrderStatuses(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Body JsonObject jsonObject);

    /**
     * Takes the order id in its path, so it applies to an order that has already been created.
     */
    @POST("orders/{order_id}/upsells")
    Call<ResponseBody> createOrderUpsells(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Body JsonObject jsonObject);

    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> createOrderFeedback(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam,
            @Body JsonObject requestBody);

    /**
     * Shares the feedbacks path with createOrderFeedback. A null include is left off.
     */
    @GET("orders/{order_id}/feedbacks")
    Call<ResponseBody> getOrderFeedbacks(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("include") String query1);

    /**
     * Feedback topics are read per order, keyed by the same order id as the feedbacks calls.
     */
    @GET("orders/{order_id}/feedback-topics")
    Call<ResponseBody> getFeedbackTopics(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam);

    /**
     * The leading slash resolves against the host root. This is the only call here typed to
     * SoloResponse<PeldaLioIntent>, so the converter must produce that type.
     */
    @POST("/payments/providers/money-hash/intent")
    Call<SoloResponse<PeldaLioIntent>> createPeldaLioIntent(
            @HeaderMap Map<String, String> headerMap,
            @Body PeldaLioRequestIntent requestBody);
}
