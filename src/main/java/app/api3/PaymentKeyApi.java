package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

import kq.h_2;
import tp.q0_2;

public interface PaymentKeyApi {
    /**
     * Unlike most calls, the path value comes before headerMap.
     */
    @GET("integration-options/{payment_gateway}/public_key")
    h_2<q0_2> getPaymentPublicKey(
            @Path("payment_gateway") String paymentGateway,
            @HeaderMap Map<String, String> headerMap);
}
