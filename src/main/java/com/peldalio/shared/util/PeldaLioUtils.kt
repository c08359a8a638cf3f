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
import qp.l_2
import qp.z_2

/**
 * Thin wrappers that expose serialization and state-mapping extensions as plain functions.
 */
object PeldaLioUtils {
    fun convertToString(item: z_2): String {
        // Uses the default Json settings, so the output has no pretty printing.
        return Json.encodeToString(item)
    }

    fun convertToStringList(items: List<l_2>): List<String> {
        return items.toStringContent()
    }

    fun getPaymentState(paymentInformation: PaymentInformation): PaymentState {
        return paymentInformation.toPaymentState()
    }

    fun getPayoutState(paymentInformation: PayoutData): PayoutState {
        return paymentInformation.toPayoutState()
    }
}
