/*
 * Declares the suspend network operations for payment intents, saved cards, card tokens and payout
 * intents, each returning a decoded model. Most payment-intent operations return the updated
 * PaymentIntentData, and payout operations return PayoutDetails, so a caller can replace its held
 * intent state with each result.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.CardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails

interface PaymentService {
    suspend fun getPaymentInformation(paymentIntentId: String): PaymentIntentData
    suspend fun submitReceipt(
        paymentIntentId: String,
        receipt: String
    ): PaymentInformation
    suspend fun getCardInformation(cardIntentId: String): CardDetails
    suspend fun usePaymentMethod(
        intentId: String,
        methodName: String
    ): PaymentIntentData
    suspend fun resetPaymentSelectedMethod(paymentIntentId: String): PaymentIntentData
    /**
     * The cvv parameter is nullable, so a saved card can be used with or without a CVV.
     */
    suspend fun useSavedCard(
        paymentIntentId: String,
        cardTokenId: String,
        cvv: String?
    ): PaymentIntentData
    /** The card typed in the intent's card form made a card token at the provider; its id. */
    suspend fun createCardToken(card: CardTokenRequest): String
    /**
     * Deleting a saved card takes both the token id and a secret, and returns only a status rather
     * than updated intent data.
     */
    suspend fun deleteSavedCard(cardTokenId: String, secret: String): StatusResponse

    suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails

    suspend fun usePayoutMethod(intentId: String, methodName: String): PayoutDetails

    suspend fun useSelfWallet(paymentIntentId: String): PaymentIntentData

    /**
     * Clears the payout method chosen through usePayoutMethod and returns the refreshed payout
     * details.
     */
    suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails
}
