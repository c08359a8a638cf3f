package com.peldalio.sdk.android.card

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.result.ResultType

/**
 * What the card screen was started with, and the card status the flow reached, which the screen
 * hands back as its result.
 */
class CardActivityViewModel : ViewModel() {
    var cardIntentId: String = ""
        private set
    var resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
        private set
    var cardStatus: CardStatus? = null

    fun setCardIntentId(cardIntentId: String) {
        this.cardIntentId = cardIntentId
    }

    fun setResultType(resultType: ResultType) {
        this.resultType = resultType
    }
}
