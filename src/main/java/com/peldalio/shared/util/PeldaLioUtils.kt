/*
 * Exposes JSON encoding and the payment and payout mapping extensions as plain functions on a
 * single object, and each function delegates directly to one call.
 */
package com.peldalio.shared.util

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.toPaymentState
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.payout.toPayoutState
import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.model.PayoutState
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object PeldaLioUtils {
    fun convertToString(item: JsonObject): String {
        // Uses the default Json instance, so the output is compact, with no pretty printing.
        return Json.encodeToString(item)
    }

    fun convertToStringList(items: List<JsonElement>): List<String> {
        // Each element is converted by the toStringContent extension on the list.
        return items.toStringContent()
    }

    fun getPaymentState(paymentInformation: PaymentInformation): PaymentState {
        return paymentInformation.toPaymentState()
    }

    fun getPayoutState(paymentInformation: PayoutData): PayoutState {
        return paymentInformation.toPayoutState()
    }
}
