/*
 * Maps payment, payout and card outcomes onto one IntentResult shape. Payments take the amount
 * from the transaction and payouts take it from the intent; otherwise both share id, currency,
 * date, transaction id and method name. Method icons come from the intent's method entry matching
 * the transaction's method. Brand settings go through toModel(false, false) then toBrandSettings.
 * Card results carry only id and brand settings.
 */
@file:JvmName("IntentResultKt")

package com.peldalio.sdk.android.result

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.toModel
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutData

private fun PaymentInformation.getCheckoutIcons(): List<String> {
    val paymentMethod = actionData?.transaction?.paymentMethod
    // Returns an empty list when the intent, its method list or a matching entry is missing; if
    // several entries share the method, the first one wins.
    return intent?.paymentMethods?.firstOrNull { paymentMethodsItem ->
        paymentMethodsItem.paymentMethod == paymentMethod
    }?.checkoutIcons.orEmpty()
}

fun PaymentInformation.toIntentResult(): IntentResult {
    return IntentResult(
        id = intent?.id,
        amount = actionData?.transaction?.amount,
        currency = intent?.amountCurrency,
        date = actionData?.transaction?.createdDate,
        transactionId = actionData?.transaction?.id,
        methodName = actionData?.transaction?.paymentMethodName,
        methodIcons = getCheckoutIcons(),
        brandSettings = brandSettings?.toModel(false, false)?.toBrandSettings()
    )
}

private fun PayoutData.getCheckoutIcons(): List<String> {
    val payoutMethod = actionData?.transaction?.payoutMethod
    return intent?.payoutMethods?.firstOrNull { payoutMethodsItem ->
        payoutMethodsItem.payoutMethod == payoutMethod
    }?.checkoutIcons.orEmpty()
}

fun PayoutData.toIntentResult(): IntentResult {
    return IntentResult(
        id = intent?.id,
        amount = intent?.amount,
        currency = intent?.amountCurrency,
        date = actionData?.transaction?.createdDate,
        transactionId = actionData?.transaction?.id,
        methodName = actionData?.transaction?.payoutMethodName,
        methodIcons = getCheckoutIcons(),
        brandSettings = brandSettings?.toModel(false, false)?.toBrandSettings()
    )
}

fun CardResult.toIntentResult(): IntentResult {
    return IntentResult(
        id = id,
        amount = null,
        currency = null,
        date = null,
        transactionId = null,
        methodName = null,
        methodIcons = null,
        brandSettings = brandSettings
    )
}

/**
 * Only Success and Failed produce a result; any other status yields null, so callers get nothing
 * to return for it.
 */
fun CardStatus.toIntentResult(): IntentResult? {
    return when (this) {
        is CardStatus.Success -> result.toIntentResult()
        is CardStatus.Failed -> result.toIntentResult()
        else -> null
    }
}
