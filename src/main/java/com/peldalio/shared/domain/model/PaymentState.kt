package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation

/**
 * Where a payment intent stands after the provider answered, read from its next action.
 */
sealed class PaymentState {
    object Unknown : PaymentState()
    class Success(val paymentInformation: PaymentInformation) : PaymentState()
    class Failed(val paymentInformation: PaymentInformation, val messages: List<String>) : PaymentState()
    class Redirect(val paymentInformation: PaymentInformation, val redirectUrl: String) : PaymentState()
    class RequireExtraAction(val actionType: List<String>, val paymentInformation: PaymentInformation) : PaymentState()
}
