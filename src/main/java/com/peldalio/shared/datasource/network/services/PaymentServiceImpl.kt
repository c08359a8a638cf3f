/*
 * Ktor-backed network implementation of PaymentService for saved card tokens and payment, payout
 * and card intents. Each method builds a URL from environment.baseUrl plus a path, sends a GET,
 * POST or DELETE with an optional JSON body, and decodes the response into the declared return
 * type with body(). The two constructor values are the only shared state, so calls do not depend
 * on each other or on call order.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.card.DeleteSavedCardRequest
import com.peldalio.shared.datasource.network.model.payment.CardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.SubmitReceiptRequest
import com.peldalio.shared.datasource.network.model.payment.UpdateMethodRequest
import com.peldalio.shared.datasource.network.model.payment.UseCardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.UseSelfWalletRequest
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import com.peldalio.shared.util.Type
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PaymentServiceImpl(
    private val environment: Environment, private val httpClient: HttpClient
) : PaymentService {

    /**
     * The card token secret goes in a JSON body on the DELETE rather than in the URL.
     */
    override suspend fun deleteSavedCard(cardTokenId: String, secret: String): StatusResponse {
        return httpClient.delete {
            url("${environment.baseUrl}client/card_tokens/$cardTokenId/")
            contentType(ContentType.Application.Json)
            setBody(DeleteSavedCardRequest(secret))
        }.body()
    }

    override suspend fun createCardToken(card: CardTokenRequest): String {
        // The answer is {"data": {"id", ...}}, the new token as the saved cards list them.
        val answer: JsonObject = httpClient.post {
            url("${environment.baseUrl}client/card_tokens/")
            contentType(ContentType.Application.Json)
            setBody(card)
        }.body()
        // Each !! throws if "data" or "id" is absent, and jsonObject throws if "data" is not an
        // object; for {"data": {"id": "abc"}} the result is "abc".
        return answer["data"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    override suspend fun getCardInformation(cardIntentId: String): CardDetails {
        return httpClient.get {
            // The id is appended straight after resultSuffix with no separator, so any slash
            // between them has to come from the suffix itself; the payment and payout lookups
            // below build their URLs the same way.
            url("${environment.baseUrl}${Type.CARDS.resultSuffix}${cardIntentId}")
        }.body()
    }

    override suspend fun getPaymentInformation(paymentIntentId: String): PaymentIntentData {
        return httpClient.get {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${paymentIntentId}")
        }.body()
    }

    override suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails {
        return httpClient.get {
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}${payoutIntentId}")
        }.body()
    }

    override suspend fun resetPaymentSelectedMethod(paymentIntentId: String): PaymentIntentData {
        return httpClient.post {
            // Posts to the same update-method path that usePaymentMethod uses, but passes null,
            // null and true positionally to UpdateMethodRequest instead of naming a method.
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${paymentIntentId}/update-method/")
            contentType(ContentType.Application.Json)
            setBody(UpdateMethodRequest(null, null, true))
        }.body()
    }

    override suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails {
        return httpClient.post {
            // Payout counterpart of resetPaymentSelectedMethod: same update-method path and the
            // same null, null, true body, but decoded as PayoutDetails.
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}${payoutIntentId}/update-method/")
            contentType(ContentType.Application.Json)
            setBody(UpdateMethodRequest(null, null, true))
        }.body()
    }

    override suspend fun submitReceipt(paymentIntentId: String, receipt: String): PaymentInformation {
        // Unlike the other payment-intent calls, this one decodes the reply as PaymentInformation
        // rather than PaymentIntentData.
        return httpClient.post {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${paymentIntentId}/receipt/")
            contentType(ContentType.Application.Json)
            setBody(SubmitReceiptRequest(receipt))
        }.body()
    }

    override suspend fun usePaymentMethod(intentId: String, methodName: String): PaymentIntentData {
        return httpClient.post {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${intentId}/update-method/")
            contentType(ContentType.Application.Json)
            // Only paymentMethod is named, so the remaining UpdateMethodRequest fields keep their
            // defaults; usePayoutMethod does the same with payoutMethod.
            setBody(UpdateMethodRequest(paymentMethod = methodName))
        }.body()
    }

    override suspend fun usePayoutMethod(intentId: String, methodName: String): PayoutDetails {
        return httpClient.post {
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}${intentId}/update-method/")
            contentType(ContentType.Application.Json)
            setBody(UpdateMethodRequest(payoutMethod = methodName))
        }.body()
    }

    override suspend fun useSavedCard(paymentIntentId: String, cardTokenId: String, cvv: String?): PaymentIntentData {
        return httpClient.post {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${paymentIntentId}/card_token/")
            contentType(ContentType.Application.Json)
            // cvv is nullable and is passed through unchanged, so a null cvv reaches the request
            // as it stands.
            setBody(UseCardTokenRequest(cardTokenId, cvv))
        }.body()
    }

    override suspend fun useSelfWallet(paymentIntentId: String): PaymentIntentData {
        return httpClient.post {
            // The path segment here is upper case while every other literal segment is lower case,
            // and the body always sets useWallet to true.
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}${paymentIntentId}/SELFSERVE_WALLET/")
            contentType(ContentType.Application.Json)
            setBody(UseSelfWalletRequest(useWallet = true))
        }.body()
    }
}
