/*
 * Maps the server's nextAction string to a PaymentState by exact, case-sensitive match; null or
 * any unlisted value gives Unknown. Failed and RequireExtraAction take their text from
 * actionData.transaction.externalActionMessage, using an empty string when any link in that chain
 * is null.
 */
package com.peldalio.shared.datasource.network.model.payment

import com.peldalio.shared.datasource.network.model.Redirect
import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.PaymentState

internal fun PaymentInformation.toPaymentState(): PaymentState {
    return when (nextAction) {
        "CONFIRMATION" -> PaymentState.Success(this)
        "FAILED", "INLINE_FAILED" -> PaymentState.Failed(this, actionData?.transaction?.externalActionMessage.orEmpty().toStringContent())
        "REDIRECT" -> PaymentState.Redirect(this, redirectUrl = actionData?.redirect?.redirectUrl.orEmpty())
        "EXTERNAL_ACTION" -> PaymentState.RequireExtraAction(
            actionType = actionData?.transaction?.externalActionMessage.orEmpty().toStringContent(),
            this
        )

        else -> PaymentState.Unknown
    }
}
