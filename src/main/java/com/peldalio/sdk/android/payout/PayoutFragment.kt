package com.peldalio.sdk.android.payout

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.domain.model.PayoutState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payout screen: the amount, one button a payout method, and the provider's answer.
 */
internal class PayoutFragment : BindingFragment(R.layout.fragment_peldalio_payment) {

    private val activityViewModel: PayoutActivityViewModel by activityViewModel()
    private val viewModel: PayoutViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val amount = view.requireViewById<TextView>(R.id.peldalio_amount)
        val message = view.requireViewById<TextView>(R.id.peldalio_message)
        val list = view.requireViewById<LinearLayout>(R.id.peldalio_methods)
        viewModel.methods.observe(viewLifecycleOwner) { methods ->
            list.removeAllViews()
            methods.payoutMethods.orEmpty().forEach { method ->
                list.addView(Button(requireContext()).apply {
                    text = method.title ?: method.id.orEmpty()
                    setOnClickListener { viewModel.proceed(method.id.orEmpty()) }
                })
            }
        }
        viewModel.payoutData.observe(viewLifecycleOwner) { data ->
            activityViewModel.payoutStatus = data
            amount.text = "${data.intent?.amount ?: ""} ${data.intent?.amountCurrency.orEmpty()}"
        }
        viewModel.error.observe(viewLifecycleOwner) { message.text = it }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PayoutState.Success -> message.setText(R.string.peldalio_paid)
                is PayoutState.Failed -> message.text =
                    state.messages.joinToString("\n").ifEmpty { getString(R.string.peldalio_payment_failed) }
                else -> return@observe
            }
            if (activityViewModel.resultType == ResultType.CALLBACK) {
                requireActivity().onBackPressed()
            }
        }
        viewModel.load(activityViewModel.payoutIntentId)
    }
}
