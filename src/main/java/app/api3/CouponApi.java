/*
 * Coupon calls that list guest coupons with their promotion, check a promotion, and create a
 * digital coupon. Each response comes back as a raw body for the caller to parse.
 */
package app.api3;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface CouponApi {
    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestCoupons(@HeaderMap Map<String, String> headerMap);

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject requestBody);

    /**
     * The template already fixes include and is-eligible=false, and the JsonObject body carries
     * the rest.
     */
    @POST("digital-coupons?include=promotion&is-eligible=false")
    Call<ResponseBody> postDigitalCoupon(
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject requestBody);
}
