/*
 * Launches the payment or payout screen for an intent id and reads back its IntentDetails through
 * the AndroidX Activity Result API; the screen to open is chosen from the IntentType in the input
 * triple.
 */
package com.peldalio.sdk.android.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.common.IntentType
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payout.PayoutActivity
import com.peldalio.sdk.android.result.ResultType

class IntentContract : ActivityResultContract<Triple<String, IntentType, ResultType>, IntentDetails?>() {
    override fun createIntent(context: Context, input: Triple<String, IntentType, ResultType>): Intent {
        return Intent(context, input.second.getActivityClass()).apply {
            putExtra("INTENT_ID", input.first)
            putExtra("RESULT_TYPE", input.third)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): IntentDetails? {
        // A missing RESULT extra or any result code other than RESULT_OK both give null, so
        // callers get details only when the screen reports success.
        val result = intent?.extras?.get("RESULT") as IntentDetails?
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            null
        }
    }

    private fun IntentType.getActivityClass(): Class<out Activity> {
        return when (this) {
            IntentType.Payment -> PaymentActivity::class.java
            IntentType.Payout -> PayoutActivity::class.java
        }
    }
}
