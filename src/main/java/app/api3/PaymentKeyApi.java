/*
 * Fetches a payment gateway's public key. The gateway name fills a path segment, so each gateway
 * has its own URL.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface PaymentKeyApi {
    @GET("integration-options/{payment_gateway}/public_key")
    Call<ResponseBody> getPaymentPublicKey(
            @Path("payment_gateway") String paymentGateway,
            @HeaderMap Map<String, String> headerMap);
}
