/*
 * Hosts the payout flow. It reads a payout intent id and a result type from the launching Intent's
 * extras, passes both to the view model, and then shows PayoutFragment in fragment_container.
 * Pressing back returns the view model's payout status in a "RESULT" extra with RESULT_OK and
 * closes the screen.
 */
package com.peldalio.sdk.android.payout

import android.content.Intent
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.sdk.android.result.ResultType
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayoutActivity : BindingActivity<ActivityPeldalioBinding>() {
    override val viewModel: PayoutActivityViewModel by viewModel()

    override fun createViewBinding() = ActivityPeldalioBinding.inflate(layoutInflater)

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val intentId = intent.extras?.getString("INTENT_ID")
        // A missing extra, or one that is not a ResultType, falls back to
        // RESULT_SCREEN_WITH_CALLBACK.
        val resultType = intent.extras?.getSerializable("RESULT_TYPE").let {
            it as? ResultType
        } ?: ResultType.RESULT_SCREEN_WITH_CALLBACK

        // Throws IllegalArgumentException for an absent or empty id, before the view model or
        // fragment are touched.
        require(!intentId.isNullOrEmpty()) { "Payout Intent Id is required to start the payout flow" }

        viewModel.setResultType(resultType = resultType)
        viewModel.setPayoutIntentId(intentId = intentId)

        addFragment(PayoutFragment(), R.id.fragment_container)
    }

    private fun setResult() {
        val intent = Intent()
        intent.putExtra("RESULT", viewModel.payoutStatus?.toIntentDetails())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        setResult()
    }
}
