package com.peldalio.sdk.android.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldalio.sdk.android.base.BaseViewModel
import com.peldalio.shared.di.PaymentInformationModule

/**
 * Reads a card intent from the provider and reports its status; values are posted, as they
 * arrive on a background thread.
 */
internal class CardViewModel(private val module: PaymentInformationModule) : BaseViewModel() {
    private var cardIntentId: String = ""
    private val _cardStatus = MutableLiveData<CardStatus>()
    val cardStatus: LiveData<CardStatus> get() = _cardStatus

    fun load(cardIntentId: String) {
        this.cardIntentId = cardIntentId
        getStatus()
    }

    override fun getStatus() {
        module.payment.getCardInformation(cardIntentId).collectCommon { result ->
            result.data?.let { _cardStatus.postValue(it.toCardStatus()) }
            result.error?.let { _cardStatus.postValue(CardStatus.Error(it.errors.ifEmpty { listOfNotNull(it.message) })) }
        }
    }
}
