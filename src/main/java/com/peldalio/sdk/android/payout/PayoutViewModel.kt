package com.peldalio.sdk.android.payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payment.methods.toPayoutMethods
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.domain.model.PayoutState
import com.peldalio.shared.util.PeldaLioUtils

/**
 * Loads a payout intent's methods and proceeds with the one picked; values are posted.
 */
internal class PayoutViewModel(private val module: PaymentInformationModule) : BaseViewModel() {
    private var intentId: String = ""
    private val _methods = MutableLiveData<IntentMethods>()
    val methods: LiveData<IntentMethods> get() = _methods
    private val _payoutData = MutableLiveData<PayoutData>()
    val payoutData: LiveData<PayoutData> get() = _payoutData
    private val _state = MutableLiveData<PayoutState>()
    val state: LiveData<PayoutState> get() = _state
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    fun load(intentId: String, withState: Boolean = false) {
        this.intentId = intentId
        module.payment.getPayoutInformation(intentId).collectCommon { result ->
            result.error?.let { _error.postValue(it.message) }
            val details = result.data
            details?.data?.let { data ->
                _methods.postValue(details.toPayoutMethods())
                _payoutData.postValue(data)
                if (withState) _state.postValue(PeldaLioUtils.getPayoutState(data))
            }
        }
    }

    fun proceed(methodId: String) {
        module.payment.proceedWithPayoutMethod(intentId, methodId, MethodType.PAYOUT_METHOD).collectCommon { result ->
            result.error?.let { _error.postValue(it.message) }
            result.data?.let { (methods, data) ->
                _methods.postValue(methods)
                _payoutData.postValue(data)
                _state.postValue(PeldaLioUtils.getPayoutState(data))
            }
        }
    }

    override fun getStatus() {
        load(intentId, withState = true)
    }
}
