/*
 * Maps payment and payout network responses onto the shared IntentDetails model, so callers get
 * one shape for both flows. The two toIntentDetails functions copy the top-level fields, build a
 * TransactionData from the nested action data and wrap the redirect URL, while toPaymentIntentData
 * and toPayoutIntentData convert the inner intent object. Each nested part is built only when its
 * source is present, so a missing intent, transaction or redirect stays null.
 */
package com.peldalio.sdk.android.model

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntent
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.payout.PayoutIntentData
import com.peldalio.shared.util.PeldaLioUtils

/**
 * Copies the wallet value into walletBalance, which the payout mapping leaves at its null default.
 */
internal fun PaymentInformation.toIntentDetails(): IntentDetails {

    // The four object fields are turned into strings only when non-null. A null
    // externalActionMessage is replaced by an empty list first, so convertToStringList is always
    // given a list. methodName and method come from the payment-specific transaction fields.
    return IntentDetails(
        selectedMethod = this.selectedMethod,
        walletBalance = this.wallet,
        state = this.intentSdkState,
        intent = this.intent?.toPaymentIntentData() ,
        transaction = this.actionData?.transaction?.let { transaction ->
            TransactionData(
                billingData = transaction.billingData?.let { PeldaLioUtils.convertToString(it) },
                customFields = transaction.customFields?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                providerTransactionFields = transaction.providerTransactionFields?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                customFormAnswers = transaction.customFormAnswers?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                amount = transaction.amount,
                externalActionMessage = PeldaLioUtils.convertToStringList(
                    transaction.externalActionMessage ?: emptyList()
                ),
                amountCurrency = transaction.amountCurrency,
                id = transaction.id,
                methodName = transaction.paymentMethodName,
                method = transaction.paymentMethod,
                createdDate = transaction.createdDate,
                status = transaction.status
            )
        },
        redirect = actionData?.redirect?.let { redirect ->
            RedirectData(
                redirectUrl = redirect.redirectUrl
            )
        }
    )
}

/**
 * Mirrors the payment mapping but reads payoutMethodName and payoutMethod for the method fields
 * and sets no walletBalance.
 */
internal fun PayoutData.toIntentDetails(): IntentDetails {
    return IntentDetails(
        selectedMethod = this.selectedMethod,
        state = this.intentSdkState,
        intent = this.intent?.toPayoutIntentData(),
        transaction = this.actionData?.transaction?.let { transaction ->
            TransactionData(
                billingData = transaction.billingData?.let { PeldaLioUtils.convertToString(it) },
                customFields = transaction.customFields?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                providerTransactionFields = transaction.providerTransactionFields?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                customFormAnswers = transaction.customFormAnswers?.let { PeldaLioUtils.convertToString(
                    it
                ) },
                amount = transaction.amount,
                externalActionMessage = PeldaLioUtils.convertToStringList(
                    transaction.externalActionMessage ?: emptyList()
                ),
                amountCurrency = transaction.amountCurrency,
                id = transaction.id,
                methodName = transaction.payoutMethodName,
                method = transaction.payoutMethod,
                createdDate = transaction.createdDate,
                status = transaction.status
            )
        },
        redirect = actionData?.redirect?.let { redirect ->
            RedirectData(
                redirectUrl = redirect.redirectUrl
            )
        }
    )
}

/**
 * Builds the amount from amount, formattedAmount and currency, with null as the fourth value,
 * which the payout mapping fills with maxPayoutAmount.
 */
fun PaymentIntent.toPaymentIntentData() : IntentData {
    return IntentData(
        amount = AmountData(amount, formattedAmount, amountCurrency, null),
        secret = secret,
        expirationDate = expirationDate,
        isLive = isLive,
        id = id,
        status = status
    )
}

/**
 * Always leaves expirationDate null and fills AmountData's fourth value with maxPayoutAmount.
 */
fun PayoutIntentData.toPayoutIntentData() : IntentData {
    // For example, amount 50 with currency USD gives the first value 50USD, with no separator
    // between them.
    return IntentData(
        // Payouts carry no formatted amount, so amount and currency are joined as-is
        amount = AmountData("$amount$amountCurrency", amount, amountCurrency, maxPayoutAmount),
        secret = secret,
        expirationDate = null,
        isLive = isLive,
        id = id,
        status = status
    )
}
