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

import kq.h_2;
import tp.q0_2;

public interface CarApi {
    /**
     * Here headerMap comes before the ids, which is the reverse of some other interfaces. Every id
     * is a String, so swapped arguments still compile.
     */
    @GET("customers/{customerId}/cars")
    h_2<q0_2> getCustomerCars(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId);

    @POST("customers/{customerId}/cars")
    h_2<q0_2> addCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Body JsonObject requestBody);

    /**
     * customerId must come before customerCarId. Both are String, so swapping them compiles but
     * addresses the wrong resource.
     */
    @DELETE("customers/{customerId}/cars/{customerCarId}")
    h_2<q0_2> deleteCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId);

    @GET("cars/makers")
    h_2<q0_2> getCarMakers(@HeaderMap Map<String, String> headerMap);

    @GET("cars/colors")
    h_2<q0_2> getCarColors(@HeaderMap Map<String, String> headerMap);

    /**
     * This uses the same path as deleteCustomerCar, and only the HTTP method and the body differ.
     */
    @PATCH("customers/{customerId}/cars/{customerCarId}")
    h_2<q0_2> updateCustomerCar(@HeaderMap Map<String, String> headerMap, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId, @Body JsonObject requestBody);
}
