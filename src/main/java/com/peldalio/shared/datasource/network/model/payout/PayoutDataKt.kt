@file:JvmName("PayoutDataKt")

package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.PayoutState

/**
 * The payout counterpart of toPaymentState: only the listed nextAction values map to a state.
 */
fun PayoutData.toPayoutState(): PayoutState {
    return when (nextAction) {
        "CONFIRMATION" -> PayoutState.Success(this)
        "FAILED", "INLINE_FAILED" -> PayoutState.Failed(this, actionData?.transaction?.externalActionMessage.orEmpty().toStringContent())
        "REDIRECT" -> PayoutState.Redirect(this, redirectUrl = actionData?.redirect?.redirectUrl.orEmpty())
        else -> PayoutState.Unknown
    }
}
