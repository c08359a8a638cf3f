/*
 * Declares the Retrofit calls for a customer's saved cars and for the car maker and color lists.
 * Each method returns an unexecuted Call whose raw ResponseBody the caller runs and parses itself.
 * The header map is added to each request.
 */
package app.api3;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface CarApi {
    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId);

    /**
     * The new car is sent as a free-form JsonObject, so nothing here fixes which fields it holds.
     */
    @POST("customers/{customerId}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Body JsonObject requestBody);

    @DELETE("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> deleteCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId);

    @GET("cars/makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headerMap);

    @GET("cars/colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headerMap);

    /**
     * Partial update of one saved car. The JsonObject is serialized as given, so only the fields
     * it holds are sent. Both ids are URL-encoded into their path segments.
     */
    @PATCH("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId, @Body JsonObject requestBody);
}
