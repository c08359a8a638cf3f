/*
 * Wraps PaymentService calls for payment and payout intents, running every body through
 * executeCatching. Read calls fetch card state or intent information. Proceed and reset calls post
 * a choice for an intent and return a Pair of the mapped method list and the response's data
 * field. Payment flows map with toPaymentMethods and payout flows with toPayoutMethods.
 * Unsupported intent or method types throw AppException inside the wrapper, and the class holds no
 * state besides the injected service.
 */
package com.peldalio.shared.interacators.payment

import com.peldalio.shared.datasource.network.model.card.toCardState
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.CardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType.CUSTOMER_BALANCE
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType.EXPRESS_METHOD
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType.PAYMENT_METHOD
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType.PAYOUT_METHOD
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType.SAVE_CARD
import com.peldalio.shared.datasource.network.model.payment.methods.toPaymentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.toPayoutMethods
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.util.Type

internal class PaymentUseCase(
    private val paymentService: PaymentService
) {

    fun getCardInformation(cardIntentId: String) = executeCatching {
        paymentService.getCardInformation(cardIntentId).toCardState()
    }

    fun deleteSavedCard(cardTokenId: String, intentSecret: String) = executeCatching {
        paymentService.deleteSavedCard(cardTokenId, intentSecret)
    }

    fun getIntentMethods(paymentIntentId: String, type: Type) = executeCatching {

        // Only PAYMENT and PAYOUT are handled; any other Type value reaches the throw below.
        if (type == Type.PAYMENT) {
            paymentService.getPaymentInformation(paymentIntentId).toPaymentMethods()
        } else if (type == Type.PAYOUT) {
            paymentService.getPayoutInformation(paymentIntentId).toPayoutMethods()
        } else {
            throw AppException(message = "Invalid intent type, Card intent is not supported yet")
        }
    }

    fun getPaymentInformation(paymentId: String) = executeCatching {
        paymentService.getPaymentInformation(paymentId)
    }

    fun getPayoutInformation(payoutId: String) = executeCatching {
        paymentService.getPayoutInformation(payoutId)
    }

    fun proceedWithPaymentMethod(
        intentId: String,
        selectedMethodId: String,
        methodType: MethodType,
        metaData: MethodMetaData? = null
    ) = executeCatching {
        // selectedMethodId is passed as the method name for PAYMENT_METHOD and EXPRESS_METHOD, as
        // the card token for SAVE_CARD, and is not passed at all for CUSTOMER_BALANCE.
        val data = when (methodType) {
            PAYMENT_METHOD, EXPRESS_METHOD -> {
                paymentService.usePaymentMethod(
                    intentId = intentId,
                    methodName = selectedMethodId
                )
            }

            SAVE_CARD -> {
                paymentService.useSavedCard(
                    paymentIntentId = intentId,
                    cardTokenId = selectedMethodId, cvv = metaData?.cvv
                )
            }

            CUSTOMER_BALANCE -> {
                paymentService.useSelfWallet(
                    paymentIntentId = intentId
                )
            }

            else -> {
                throw AppException(message = "method type $methodType is not supported in payment intents")
            }
        }

        // The response's data must be non-null, or the !! assertion throws NullPointerException
        // after the selection call has already gone out.
        Pair(data.toPaymentMethods(), data.data!!)
    }


    /** A card typed in the intent's card form: tokenized at the provider, then the intent paid with it and its CVV. */
    fun proceedWithNewCard(intentId: String, card: CardTokenRequest, cvv: String) = executeCatching {
        // The token has to exist before the intent can be paid, so these two calls run in this
        // order; if tokenizing throws, useSavedCard is never reached.
        val token = paymentService.createCardToken(card)
        val data = paymentService.useSavedCard(paymentIntentId = intentId, cardTokenId = token, cvv = cvv)
        Pair(data.toPaymentMethods(), data.data!!)
    }

    fun proceedWithPayoutMethod(
        intentId: String,
        selectedMethodId: String,
        methodType: MethodType,
        metaData: MethodMetaData? = null
    ) = executeCatching {
        val data = when (methodType) {
            // PAYOUT_METHOD is the only accepted type, and metaData is not read in this branch.
            PAYOUT_METHOD -> {
                paymentService.usePayoutMethod(
                    intentId,
                    selectedMethodId
                )
            }

            else -> {
                throw AppException(message = "method type $methodType is not supported in payout intents")
            }
        }

        Pair(
            first = data.toPayoutMethods(),
            second = data.data!!
        )
    }

    fun resetPaymentSelectedMethod(
        intentId: String
    ) = executeCatching {
        // The reset response is mapped with toPaymentMethods, so the caller gets the method list
        // after the selection is cleared, along with the same non-null data field.
        val data = paymentService.resetPaymentSelectedMethod(intentId)
        Pair(
            data.toPaymentMethods(),
            data.data!!
        )
    }

    fun resetPayoutSelectedMethod(
        intentId: String
    ) = executeCatching {
        // This mirrors the payment reset but maps with toPayoutMethods.
        val data = paymentService.resetPayoutSelectedMethod(intentId)
        Pair(
            data.toPayoutMethods(),
            data.data!!
        )
    }

    fun submitPaymentReceipt(
        paymentIntentId: String,
        receipt: String
    ) = executeCatching {
        // The receipt string is passed positionally after the named intent id and goes to the
        // service unchanged.
        paymentService.submitReceipt(
            paymentIntentId = paymentIntentId,
            receipt
        )
    }
}
