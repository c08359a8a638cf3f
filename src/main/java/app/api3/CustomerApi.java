/*
 * Declares the customer-account requests: login and guest sign-in, sign-up and profile updates,
 * addresses, favorites, cards, orders, SMS verification, password reset and loyalty. Each method
 * returns an unexecuted Retrofit Call whose raw ResponseBody the caller parses. Several methods
 * share one endpoint and differ only in the body type they serialize, so the caller picks the
 * method by the fields it must send. Retrofit rejects a null header map, path value or body when
 * it builds the request.
 */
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

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface CustomerApi {

    /**
     * Guest sign-in posts the same LoginBody type as login, but to login/guest.
     */
    @POST("login/guest")
    Call<ResponseBody> loginGuest(@HeaderMap Map<String, String> headerMap, @Body LoginBody requestBody);

    @POST("login")
    Call<ResponseBody> login(@HeaderMap Map<String, String> headerMap, @Body LoginBody requestBody);

    /**
     * loginFacebook, loginGoogle and loginTwitter post to the same login path as login. Only the
     * body class differs, and that class decides which fields reach the server.
     */
    @POST("login")
    Call<ResponseBody> loginFacebook(@HeaderMap Map<String, String> headerMap, @Body LoginFacebookBody requestBody);

    @POST("login")
    Call<ResponseBody> loginGoogle(@HeaderMap Map<String, String> headerMap, @Body LoginGoogleBody requestBody);

    @POST("login")
    Call<ResponseBody> loginTwitter(@HeaderMap Map<String, String> headerMap, @Body LoginTwitterBody requestBody);

    /**
     * resendSms takes no customer id in its path. The ResendSMSBody is all it sends besides the
     * headers.
     */
    @POST("resendsms")
    Call<ResponseBody> resendSms(@HeaderMap Map<String, String> headerMap, @Body ResendSMSBody requestBody);

    /**
     * createCustomer and createGuest both post to customers. The body class, CreateCustomerBody or
     * GuestBody, decides what is sent.
     */
    @POST("customers")
    Call<ResponseBody> createCustomer(@HeaderMap Map<String, String> headerMap, @Body CreateCustomerBody requestBody);

    /**
     * Four methods patch customers/{customer_id}, each with its own body type. queryParam fills
     * the path segment, not a query string.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerBody requestBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updatePasswordCustomer(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdatePasswordCustomerBody requestBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> patchCustomerEmailMobile(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerEmailMobileBody requestBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomerPassword(@HeaderMap Map<String, String> headerMap, @Path("customer_id") String queryParam, @Body UpdateCustomerPasswordBody requestBody);

    /**
     * sort and size go as query parameters. size is a primitive int, so it is always sent, while a
     * null sort is left off the URL.
     */
    @GET("customers/{customer_id}/orders")
    Call<ResponseBody> getCustomerOrders(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("sort") String query1,
            @Query("size") int query2);

    @POST("customers")
    Call<ResponseBody> createGuest(
            @HeaderMap Map<String, String> headerMap,
            @Body GuestBody requestBody);

    /**
     * Both ids are URL-encoded into the path. A null for either one makes Retrofit throw when it
     * builds the request.
     */
    @DELETE("customers/{customer_id}/addresses/{addressId}")
    Call<ResponseBody> deleteCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("addressId") String queryParam2);

    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customerId") String queryParam1,
            @Path("addressId") String queryParam2,
            @Body UpdateCustomerAddressBody requestBody);

    /**
     * A page query parameter goes along with the POST body. Passing null leaves it off the URL.
     */
    @POST("customers/{customer_id}/addresses")
    Call<ResponseBody> createCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Body CreateCustomerAddressBody requestBody,
            @Query("page") String query1);

    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> getCustomerAddress(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("address_id") String queryParam2);

    @GET("customers/{customer_id}")
    Call<ResponseBody> getCustomer(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    @GET("customers/{customer_id}/addresses")
    Call<ResponseBody> getCustomerAddresses(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") String query1);

    /**
     * The verification body is posted to the customer's own verify path, so the customer id must
     * already be known.
     */
    @POST("customers/{customer_id}/verify")
    Call<ResponseBody> verifyCustomerSms(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body CustomerSMSVerificationBody requestBody);

    /**
     * Adding, listing and deleting favorites all use the same favorites/items path under the
     * customer.
     */
    @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addFavoriteItem(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body JsonObject requestBody);

    /**
     * Retrofit's DELETE takes no body, so the item to remove is named by the filter[item] query
     * instead.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    Call<ResponseBody> deleteFavoriteItem(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Query("filter[item]") String query1);

    /**
     * page is a string here and is left off the URL when null.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getFavoriteItems(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") String query1);

    @GET("customers/{customer_id}/loyalty")
    Call<ResponseBody> getCustomerLoyalty(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String customerId);

    /**
     * Same customer id as getCustomerLoyalty, but under the pos segment of the path.
     */
    @GET("customers/{customer_id}/pos/loyalty")
    Call<ResponseBody> getPosLoyalty(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String customerId);

    /**
     * providerName becomes a path segment, so the caller's string selects the endpoint. Authorize
     * and redeem post different body types to sibling paths.
     */
    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Body AuthorizeProviderBody requestBody);

    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemProvider(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Body RedeemProviderBody requestBody);

    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    Call<ResponseBody> deleteLoyaltyRefund(
            @HeaderMap Map<String, String> headerMap,
            @Path("provider_name") String providerName,
            @Path("transcation_id") String transcationId);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(
            @HeaderMap Map<String, String> headerMap,
            @Body ForgotPasswordBody requestBody);

    @GET("loyalty/tiers")
    Call<ResponseBody> getLoyaltyTiers(@HeaderMap Map<String, String> headerMap);

    /**
     * Unlike the other customer calls, this path is the singular customer with no id, so only the
     * header map goes with the request.
     */
    @DELETE("customer")
    Call<ResponseBody> deleteCustomer(@HeaderMap Map<String, String> headerMap);

    /**
     * Card listing and deletion follow the customer_id path pattern used for addresses.
     */
    @GET("customers/{customer_id}/cards")
    Call<ResponseBody> getCustomerCards(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    @DELETE("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> deleteCustomerCard(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam1,
            @Path("card_id") String queryParam2);

    /**
     * These loyalty reads sit under loyalty/customers, which is a different path from
     * customers/{customer_id}/loyalty above.
     */
    @GET("loyalty/customers/{customer_id}")
    Call<ResponseBody> getLoyaltyCustomer(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam);

    /**
     * Point redemption posts a PosPointsRedemptionBody under the loyalty/customers path.
     */
    @POST("loyalty/customers/{customer_id}/pos-redemptions")
    Call<ResponseBody> redeemPosPoints(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Body PosPointsRedemptionBody requestBody);

    /**
     * The template already carries sort=created-at:desc, so Retrofit appends page after it, for
     * example loyalty/customers/42/transactions?sort=created-at:desc&page=2. A null Integer page
     * drops the parameter.
     */
    @GET("loyalty/customers/{customer_id}/transactions?sort=created-at:desc")
    Call<ResponseBody> getLoyaltyTransactions(
            @HeaderMap Map<String, String> headerMap,
            @Path("customer_id") String queryParam,
            @Query("page") Integer query1);

    /**
     * Filters orders by customer through the query rather than the path. page and size are
     * strings, and any that is null is omitted.
     */
    @GET("orders")
    Call<ResponseBody> getOrdersByFilter(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[customer]") String query1,
            @Query("page") String query2,
            @Query("size") String query3);
}
