/*
 * Hosts the card flow. A caller launches it through an ActivityResultLauncher with a card intent
 * ID and a result type. The activity hands both to its view model and shows a card fragment. On
 * back press it returns the view model's card status to the caller and finishes.
 */
package com.peldalio.sdk.android.card

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import com.peldalio.sdk.android.result.ResultType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @suppress
 */
class CardActivity : BindingActivity<ActivityPeldalioBinding>() {

    companion object {
        const val CARD_INTENT_ID = "CARD_INTENT_ID"
        const val RESULT = "RESULT"
        const val RESULT_TYPE = "RESULT_TYPE"

        fun start(
            cardIntentId: String,
            resultType: ResultType,
            launcher: ActivityResultLauncher<Pair<String, ResultType>>
        ) {
            launcher.launch(Pair(cardIntentId, resultType))
        }
    }

    override val viewModel: CardActivityViewModel by viewModel()

    override fun createViewBinding(): ActivityPeldalioBinding =
        ActivityPeldalioBinding.inflate(layoutInflater)

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val cardIntentId = intent.extras?.getString(CARD_INTENT_ID)
        // If the result type extra is missing or is not a ResultType, it falls back to
        // RESULT_SCREEN_WITH_CALLBACK.
        val resultType = intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
            ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        // A null or empty ID throws before the view model or the fragment is set up.
        if (cardIntentId.isNullOrEmpty()) {
            throw IllegalArgumentException("Card Intent Id is required to start the card flow")
        }
        viewModel.setCardIntentId(cardIntentId)
        viewModel.setResultType(resultType)
        addFragment(CardFragment(), R.id.fragment_container)
    }

    private fun setResult() {
        // If no status has been recorded yet, the caller receives Cancelled; the result code is
        // RESULT_OK in both cases.
        val status = viewModel.cardStatus ?: CardStatus.Cancelled
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT, status)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Back press only returns the result and finishes the activity, without calling the superclass
     * handler.
     */
    override fun onBackPressed() {
        setResult()
    }
}
