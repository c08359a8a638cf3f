/*
 * Turns the shared payment module's request streams into callback calls for the SDK facade. Each
 * IntentUseCase method picks a payment or payout request on paymentModule.payment by IntentType
 * and collects it with collectCommon. For each state it receives, it calls onSuccess when
 * state.data is present or onFail with state.error; a state holding neither triggers no callback.
 * Detail results are cast to the payment or payout class matching the IntentType passed in and
 * converted to the SDK's IntentDetails with toIntentDetails.
 */
package com.peldalio.sdk.android.common

import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.util.Type

// ===== Type Mapping Extension =====
internal fun IntentType.toKmmType(): Type = when (this) {
    // The when has no else branch, so adding a new IntentType value stops compilation here until
    // it is mapped to a Type.
    IntentType.Payment -> Type.PAYMENT
    IntentType.Payout -> Type.PAYOUT
}

/**
 * Keeps no state of its own beyond the injected module; every call starts a fresh request and
 * reports only through the callbacks given to it.
 */
internal class IntentUseCase(private val paymentModule: PaymentInformationModule) {

    fun getIntentDetails(
        intentId : String,
        intentType: IntentType,
        onSuccess: (IntentDetails) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // Payment and payout lookups are separate requests that share the collector below, which
        // is why the data must be cast back according to intentType.
        val request = when (intentType) {
            IntentType.Payment -> paymentModule.payment.getPaymentInformation(paymentId = intentId)
            IntentType.Payout -> paymentModule.payment.getPayoutInformation(payoutId = intentId)
        }
        request.collectCommon { state ->
            val data = state.data
            if (data != null) {
                val intentDetails = when (intentType) {
                    // The cast relies on the request chosen above yielding the class that matches
                    // intentType; a mismatch throws ClassCastException. When the inner data field
                    // is null, intentDetails is null and neither callback fires.
                    IntentType.Payment -> (data as PaymentIntentData).data?.toIntentDetails()
                    IntentType.Payout -> (data as PayoutDetails).data?.toIntentDetails()
                }
                if (intentDetails != null) {
                    onSuccess(intentDetails)
                }
            } else {
                // The error is only read when data is null, so a state carrying both reports
                // success alone.
                val error = state.error
                if (error != null) {
                    onFail(error)
                }
            }
        }
    }


    fun getIntentMethods(
        paymentIntentId: String,
        intentType: IntentType,
        onSuccess: (IntentMethods) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        paymentModule.payment.getIntentMethods(
            paymentIntentId = paymentIntentId,
            type = intentType.toKmmType()
        ).collectCommon { state ->
            val data = state.data
            if (data != null) {
                onSuccess(data)
            }
            // Unlike getIntentDetails, error is checked independently of data here, so a state
            // carrying both would call onSuccess and then onFail.
            val error = state.error
            if (error != null) {
                onFail(error)
            }
        }
    }

    /**
     * data defaults to null, so callers without extra method metadata can omit it; it reaches the
     * module as metaData.
     */
    fun proceedWithMethod(
        intentId: String,
        selectedMethodId: String,
        methodType: MethodType,
        intentType: IntentType,
        data: MethodMetaData? = null,
        onSuccess: (intentMethods: IntentMethods, intentDetails: IntentDetails) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        when (intentType) {
            IntentType.Payment -> paymentModule.payment.proceedWithPaymentMethod(
                intentId = intentId,
                selectedMethodId = selectedMethodId,
                methodType = methodType,
                metaData = data,
            )

            IntentType.Payout -> paymentModule.payment.proceedWithPayoutMethod(
                intentId = intentId,
                selectedMethodId = selectedMethodId,
                methodType = methodType,
                metaData = data,
            )
        }.collectCommon { state ->
            val result = state.data
            // result is a pair. first is the updated IntentMethods, passed straight to onSuccess.
            // second is the intent's payment or payout information, cast according to intentType
            // and converted to IntentDetails.
            if (result != null) {
                val intentDetails = when (intentType) {
                    IntentType.Payment -> (result.second as PaymentInformation).toIntentDetails()
                    IntentType.Payout -> (result.second as PayoutData).toIntentDetails()
                }
                onSuccess(result.first, intentDetails)
            } else {
                val error = state.error
                if (error != null) {
                    onFail(error)
                }
            }
        }
    }

    fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType,
        onSuccess: (intentMethods: IntentMethods, intentDetails: IntentDetails) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // Uses the same pair handling as proceedWithMethod; only the request differs, clearing the
        // selected method instead of setting one.
        val request = when (intentType) {
            IntentType.Payment -> paymentModule.payment.resetPaymentSelectedMethod(
                intentId = intentId,
            )

            IntentType.Payout -> paymentModule.payment.resetPayoutSelectedMethod(
                intentId = intentId
            )
        }
        request.collectCommon { state ->
            val result = state.data
            if (result != null) {
                val intentDetails = when (intentType) {
                    IntentType.Payment -> (result.second as PaymentInformation).toIntentDetails()
                    IntentType.Payout -> (result.second as PayoutData).toIntentDetails()
                }
                onSuccess(result.first, intentDetails)
            } else {
                val error = state.error
                if (error != null) {
                    onFail(error)
                }
            }
        }
    }

    fun deleteSavedCard(
        cardTokenId: String,
        intentSecret: String,
        onSuccess: () -> Unit,
        onFail: (AppException) -> Unit
    ) {
        paymentModule.payment.deleteSavedCard(cardTokenId = cardTokenId, intentSecret = intentSecret).collectCommon {
            // As in getIntentMethods, success and error are checked separately. onSuccess takes no
            // value, so any non-null data counts as success.
            if (it.data != null) {
                onSuccess()
            }
            val error = it.error
            if (error != null) {
                onFail(error)
            }
        }
    }


}
