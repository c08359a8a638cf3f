/*
 * Starts the payment flow. It reads the payment intent id and result type from the launching
 * intent's extras, passes both to the view model, then adds the payment fragment. Pressing back
 * returns RESULT_OK with the view model's payment data and closes the activity.
 */
package com.peldalio.sdk.android.payment

import android.content.Intent
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.sdk.android.result.ResultType
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentActivity :
    BindingActivity<ActivityPeldalioBinding>() {

    override val viewModel: PaymentActivityViewModel by viewModel()

    override fun createViewBinding(): ActivityPeldalioBinding {
        return ActivityPeldalioBinding.inflate(layoutInflater)
    }

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val paymentIntentId = this.intent.extras?.getString("INTENT_ID")
        // A missing or wrongly typed RESULT_TYPE extra falls back to RESULT_SCREEN_WITH_CALLBACK.
        val resultType = this.intent.extras?.getSerializable("RESULT_TYPE") as? ResultType
            ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        // An absent or empty id throws before the view model or fragment is set up.
        if (paymentIntentId.isNullOrEmpty()){
            throw IllegalArgumentException("Payment Intent Id is required to start the payment flow")
        }
        viewModel.setPaymentIntentId(paymentIntentId)
        viewModel.setResultType(resultType)
        addFragment(PaymentFragment(), R.id.fragment_container)

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult()
    }

    private fun setResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("RESULT", viewModel.paymentData?.toIntentDetails())
        setResult(RESULT_OK, resultIntent)
        // The result is set before the default back handling finishes the activity, so the caller
        // receives it.
        super.onBackPressed()
    }
}
