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

import kq.h_2;
import tp.q0_2;

public interface OrderApi {
    /**
     * The order body is a free-form JsonObject, and its shape is not checked here.
     */
    @POST("orders")
    h_2<q0_2> createOrder(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @GET("orders/{order_id}")
    h_2<q0_2> getOrder(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam2,
            @Query("include") String query1);

    @GET("employees/{employee_id}/bearings")
    h_2<q0_2> getEmployeeBearings(
            @HeaderMap Map<String, String> headerMap,
            @Path("employee_id") String employeeId);

    @GET("orders/{order_id}/employees")
    h_2<q0_2> getOrderEmployees(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("filter[function]") String employeeFunction);

    @PATCH("orders/{order_id}/cancellation")
    h_2<q0_2> cancelOrder(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1);

    /**
     * The same path serves postOrderStatuses, and only the method differs.
     */
    @GET("orders/{order_id}/statuses")
    h_2<q0_2> getOrderStatuses(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("filter[visible]") String query1);

    @POST("payments/providers/tap/verify")
    h_2<q0_2> verifyTapPayment(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    @POST("payments/providers/checkout/authorize")
    h_2<q0_2> authorizeCheckoutPayment(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject jsonObject);

    /**
     * This POSTs to the path that getOrderStatuses reads.
     */
    @POST("orders/{order_id}/statuses")
    h_2<q0_2> postOrderStatuses(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Body JsonObject jsonObject);

    @POST("orders/{order_id}/upsells")
    h_2<q0_2> createOrderUpsells(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Body JsonObject jsonObject);

    @POST("orders/{order_id}/feedbacks")
    h_2<q0_2> createOrderFeedback(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam,
            @Body JsonObject requestBody);

    /**
     * include is per call here. A null value omits it.
     */
    @GET("orders/{order_id}/feedbacks")
    h_2<q0_2> getOrderFeedbacks(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam1,
            @Query("include") String query1);

    @GET("orders/{order_id}/feedback-topics")
    h_2<q0_2> getFeedbackTopics(
            @HeaderMap Map<String, String> headerMap,
            @Path("order_id") String queryParam);

    /**
     * The leading slash resolves against the host root. This is the only call here typed to
     * SoloResponse<PeldaLioIntent>, so the converter must produce that type.
     */
    @POST("/payments/providers/money-hash/intent")
    h_2<SoloResponse<PeldaLioIntent>> createPeldaLioIntent(
            @HeaderMap Map<String, String> headerMap,
            @Body PeldaLioRequestIntent requestBody);
}
