package app.api3;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.PosPointsRedemptionBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kq.h_2;
import tp.q0_2;

public interface CustomerApi {

    /**
     * Guest login uses its own path but the same LoginBody type as login.
     */
    @POST("login/guest")
    h_2<q0_2> loginGuest(@HeaderMap Map<String, String> headerMap, @Body LoginBody requestBody);

    @POST("login")
    h_2<q0_2> login(@HeaderMap Map<String, String> headerMap, @Body LoginBody requestBody);

    /**
     * login, loginFacebook, loginGoogle and loginTwitter all POST to "login". Only the serialized
     * body type distinguishes them.
     */
    @POST("login")
    h_2<q0_2> loginFacebook(@HeaderMap Map<String, String> headerMap, @Body LoginFacebookBody requestBody);

    @POST("login")
    h_2<q0_2> loginGoogle(@HeaderMap Map<String, String> headerMap, @Body LoginGoogleBody requestBody);

    @POST("login")
    h_2<q0_2> loginTwitter(@HeaderMap Map<String, String> headerMap, @Body LoginTwitterBody requestBody);

    @POST("resendsms")
    h_2<q0_2> resendSms(@HeaderMap Map<String, String> headerMap, @Body ResendSMSBody requestBody);

    /**
     * createGuest also POSTs to "customers", so the body type alone decides which kind of customer
     * is created.
     */
    @POST("customers")
    h_2<q0_2> createCustomer(@HeaderMap Map<String, String> headerMap, @Body CreateCustomerBody requestBody);

    /**
     * Four methods PATCH this same path with different body types. The parameter named queryParam
     * fills the {customer_id} path segment, not a query.
     */
    @PATCH("customers/{customer_id}")
    h_2<q0_2> updateCustomer(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerBody requestBody);

    @PATCH("customers/{customer_id}")
    h_2<q0_2> updatePasswordCustomer(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdatePasswordCustomerBody requestBody);

    @PATCH("customers/{customer_id}")
    h_2<q0_2> patchCustomerEmailMobile(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerEmailMobileBody requestBody);

    @PATCH("customers/{customer_id}")
    h_2<q0_2> updateCustomerPassword(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerPasswordBody requestBody);

    /**
     * size is a primitive int, so it is always sent. A null sort is left out of the URL by
     * Retrofit.
     */
    @GET("customers/{customer_id}/orders")
    h_2<q0_2> getCustomerOrders(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("sort") String query1,
            @Query("size") int query2);

    @POST("customers")
    h_2<q0_2> createGuest(
            @HeaderMap Map<String, String> headerMap,
            @Body GuestBody requestBody);

    @DELETE("customers/{customer_id}/addresses/{addressId}")
    h_2<q0_2> deleteCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("addressId") String queryParam2);

    @PATCH("customers/{customerId}/addresses/{addressId}")
    h_2<q0_2> updateCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customerId") String queryParam1,
            @Path("addressId") String queryParam2,
            @Body UpdateCustomerAddressBody requestBody);

    /**
     * The page query is appended to the URL of this POST, alongside the body.
     */
    @POST("customers/{customer_id}/addresses")
    h_2<q0_2> createCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Body CreateCustomerAddressBody requestBody,
            @Query("page") String query1);

    @GET("customers/{customer_id}/addresses/{address_id}")
    h_2<q0_2> getCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("address_id") String queryParam2);

    @GET("customers/{customer_id}")
    h_2<q0_2> getCustomer(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    @GET("customers/{customer_id}/addresses")
    h_2<q0_2> getCustomerAddresses(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") String query1);

    @POST("customers/{customer_id}/verify")
    h_2<q0_2> verifyCustomerSms(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body CustomerSMSVerificationBody requestBody);

    @POST("customers/{customer_id}/favorites/items")
    h_2<q0_2> addFavoriteItem(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body JsonObject requestBody);

    /**
     * The item to remove goes in the filter[item] query rather than in the path. A null value
     * drops the filter.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    h_2<q0_2> deleteFavoriteItem(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Query("filter[item]") String query1);

    @GET("customers/{customer_id}/favorites/items")
    h_2<q0_2> getFavoriteItems(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") String query1);

    @GET("customers/{customer_id}/loyalty")
    h_2<q0_2> getCustomerLoyalty(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String customerId);

    @GET("customers/{customer_id}/pos/loyalty")
    h_2<q0_2> getPosLoyalty(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String customerId);

    @POST("loyalties/providers/{provider_name}/authorize")
    h_2<q0_2> authorizeProvider(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Body AuthorizeProviderBody requestBody);

    @POST("loyalties/providers/{provider_name}/redeem")
    h_2<q0_2> redeemProvider(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Body RedeemProviderBody requestBody);

    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    h_2<q0_2> deleteLoyaltyRefund(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Path("transcation_id") String transcationId);

    /**
     * The path is the camel-case forgotPassword, unlike the lowercase paths used elsewhere.
     */
    @POST("forgotPassword")
    h_2<q0_2> forgotPassword(
            @HeaderMap Map<String, String> headerMap,
            @Body ForgotPasswordBody requestBody);

    @GET("loyalty/tiers")
    h_2<q0_2> getLoyaltyTiers(@HeaderMap Map<String, String> headerMap);

    /**
     * The singular "customer" path carries no id, so the request names no customer except through
     * headerMap.
     */
    @DELETE("customer")
    h_2<q0_2> deleteCustomer(@HeaderMap Map<String, String> headerMap);

    @GET("customers/{customer_id}/cards")
    h_2<q0_2> getCustomerCards(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    @DELETE("customers/{customer_id}/cards/{card_id}")
    h_2<q0_2> deleteCustomerCard(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("card_id") String queryParam2);

    @GET("loyalty/customers/{customer_id}")
    h_2<q0_2> getLoyaltyCustomer(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    /**
     * Unlike redeemProvider, this path is keyed by customer, not by provider.
     */
    @POST("loyalty/customers/{customer_id}/pos-redemptions")
    h_2<q0_2> redeemPosPoints(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body PosPointsRedemptionBody requestBody);

    /**
     * The sort order is fixed in the path. page is a boxed Integer, so a null page is omitted and
     * only page is added per call.
     */
    @GET("loyalty/customers/{customer_id}/transactions?sort=created-at:desc")
    h_2<q0_2> getLoyaltyTransactions(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") Integer query1);

    /**
     * All three queries are Strings, and any null one is left out of the URL.
     */
    @GET("orders")
    h_2<q0_2> getOrdersByFilter(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[customer]") String query1,
            @Query("page") String query2,
            @Query("size") String query3);
}
