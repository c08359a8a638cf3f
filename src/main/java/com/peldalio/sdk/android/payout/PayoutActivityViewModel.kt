package com.peldalio.sdk.android.payout

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.payout.PayoutData

/**
 * What the payout screen was started with, and the latest payout data, handed back as its result.
 */
class PayoutActivityViewModel : ViewModel() {
    var payoutIntentId: String = ""
        private set
    var resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
        private set
    var payoutStatus: PayoutData? = null

    fun setPayoutIntentId(intentId: String) {
        payoutIntentId = intentId
    }

    fun setResultType(resultType: ResultType) {
        this.resultType = resultType
    }
}
