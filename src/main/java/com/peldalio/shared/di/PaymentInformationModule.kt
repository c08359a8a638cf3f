/*
 * Lazily creates a single payment use case, wired to the payment service of the given network
 * module.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.payment.PaymentUseCase

class PaymentInformationModule(
    private val networkModule: NetworkModule
) {

    internal val payment: PaymentUseCase by lazy {
        PaymentUseCase(
            paymentService = networkModule.paymentService
        )
    }
}
