package com.peldalio.sdk.android.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.CardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payment.methods.toPaymentMethods
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.util.PeldaLioUtils

/**
 * Loads a payment intent's methods and pays with the one the customer picks. Results arrive on a
 * background thread, so every value is posted.
 */
internal class PaymentViewModel(private val module: PaymentInformationModule) : BaseViewModel() {
    private var intentId: String = ""

    private val _methods = MutableLiveData<IntentMethods>()
    val methods: LiveData<IntentMethods> get() = _methods
    private val _paymentInformation = MutableLiveData<PaymentInformation>()
    val paymentInformation: LiveData<PaymentInformation> get() = _paymentInformation
    private val _state = MutableLiveData<PaymentState>()
    val state: LiveData<PaymentState> get() = _state
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    /** Shows the intent and its methods; only a status check reports where the payment stands. */
    fun load(intentId: String, withState: Boolean = false) {
        this.intentId = intentId
        module.payment.getPaymentInformation(intentId).collectCommon { result ->
            result.error?.let { _error.postValue(it.message) }
            val data = result.data
            data?.data?.let { information ->
                _methods.postValue(data.toPaymentMethods())
                _paymentInformation.postValue(information)
                if (withState) _state.postValue(PeldaLioUtils.getPaymentState(information))
            }
        }
    }

    fun proceed(methodId: String, methodType: MethodType, cvv: String? = null) {
        module.payment.proceedWithPaymentMethod(intentId, methodId, methodType, MethodMetaData(cvv = cvv))
            .collectCommon { result -> onPair(result) }
    }

    /** The card typed in the intent's card form: tokenized at the provider and paid with its CVV. */
    fun payWithCard(card: CardTokenRequest, cvv: String) {
        module.payment.proceedWithNewCard(intentId, card, cvv).collectCommon { result -> onPair(result) }
    }

    /** After the provider's redirect came back, the intent is read again. */
    override fun getStatus() {
        load(intentId, withState = true)
    }

    private fun onPair(result: DataState<Pair<IntentMethods, PaymentInformation>>) {
        result.error?.let { _error.postValue(it.message) }
        result.data?.let { (methods, information) ->
            _methods.postValue(methods)
            _paymentInformation.postValue(information)
            _state.postValue(PeldaLioUtils.getPaymentState(information))
        }
    }
}
