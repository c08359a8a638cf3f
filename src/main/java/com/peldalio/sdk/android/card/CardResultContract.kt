/*
 * Turns a card intent ID and result type pair into an intent that starts CardActivity, then reads
 * back the card status that the activity returns.
 */
package com.peldalio.sdk.android.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.result.ResultType

internal class CardResultContract : ActivityResultContract<Pair<String, ResultType>, CardStatus?>() {
    override fun createIntent(context: Context, input: Pair<String, ResultType>) =
        Intent(context, CardActivity::class.java).apply {
            putExtra(CardActivity.CARD_INTENT_ID, input.first)
            putExtra(CardActivity.RESULT_TYPE, input.second)
        }

    /**
     * Any result code other than RESULT_OK, or a missing status extra, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CardStatus? =
        intent?.getParcelableExtra<CardStatus>(CardActivity.RESULT)
            .takeIf { resultCode == Activity.RESULT_OK }
}
