package com.peldalio.sdk.android.payment

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation

/**
 * What the payment screen was started with, and the latest intent data the flow received, which
 * the screen hands back as its result.
 */
internal class PaymentActivityViewModel : ViewModel() {
    var paymentIntentId: String = ""
        private set
    var resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
        private set
    var paymentData: PaymentInformation? = null

    fun setPaymentIntentId(paymentIntentId: String) {
        this.paymentIntentId = paymentIntentId
    }

    fun setResultType(resultType: ResultType) {
        this.resultType = resultType
    }
}
