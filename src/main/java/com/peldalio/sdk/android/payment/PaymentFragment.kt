package com.peldalio.sdk.android.payment

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.common.State
import com.peldalio.shared.datasource.network.model.payment.CardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.domain.model.PaymentState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payment screen: the intent's amount, one button a method (payment methods, saved cards,
 * wallet balance), the CVV field when a saved card asks for it, the card form when the chosen method
 * takes a card, and the provider's answer.
 */
internal class PaymentFragment : BindingFragment(R.layout.fragment_peldalio_payment) {

    private val activityViewModel: PaymentActivityViewModel by activityViewModel()
    private val viewModel: PaymentViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val amount = view.requireViewById<TextView>(R.id.peldalio_amount)
        val message = view.requireViewById<TextView>(R.id.peldalio_message)
        viewModel.methods.observe(viewLifecycleOwner) { showMethods(view, it) }
        viewModel.paymentInformation.observe(viewLifecycleOwner) { information ->
            activityViewModel.paymentData = information
            amount.text = "${information.intent?.formattedAmount ?: information.intent?.amount ?: ""} ${information.intent?.amountCurrency.orEmpty()}"
            if (information.intentSdkState == State.INTENT_FORM) showCardForm(view)
        }
        viewModel.error.observe(viewLifecycleOwner) { message.text = it }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PaymentState.Success -> message.setText(R.string.peldalio_paid)
                is PaymentState.Failed -> message.text =
                    state.messages.joinToString("\n").ifEmpty { getString(R.string.peldalio_payment_failed) }
                else -> return@observe
            }
            // A finished payment goes straight back to the caller unless a result screen was asked.
            if (activityViewModel.resultType == ResultType.CALLBACK) {
                requireActivity().onBackPressed()
            }
        }
        viewModel.load(activityViewModel.paymentIntentId)
    }

    /** The chosen method takes a card: the card's fields, paid with the card typed in them. */
    private fun showCardForm(view: View) {
        val list = view.requireViewById<LinearLayout>(R.id.peldalio_methods)
        list.removeAllViews()
        fun field(hint: String, type: Int) = EditText(requireContext()).apply { this.hint = hint; inputType = type; list.addView(this) }
        val name = field(getString(R.string.peldalio_name_on_card), InputType.TYPE_CLASS_TEXT)
        val number = field(getString(R.string.peldalio_card_number), InputType.TYPE_CLASS_NUMBER)
        val expiry = field(getString(R.string.peldalio_expiry), InputType.TYPE_CLASS_DATETIME)
        val cvv = field(getString(R.string.peldalio_cvv), InputType.TYPE_CLASS_NUMBER)
        list.addView(Button(requireContext()).apply {
            setText(R.string.peldalio_pay)
            setOnClickListener {
                val date = expiry.text.toString().split("/").map { it.trim() }
                val year = date.getOrElse(1) { "" }.let { if (it.length == 2) "20$it" else it }
                viewModel.payWithCard(CardTokenRequest(name.text.toString(), number.text.toString(), date[0], year), cvv.text.toString())
            }
        })
    }

    private fun showMethods(view: View, methods: IntentMethods) {
        if (viewModel.paymentInformation.value?.intentSdkState == State.INTENT_FORM) return showCardForm(view)
        val list = view.requireViewById<LinearLayout>(R.id.peldalio_methods)
        val cvv = view.requireViewById<EditText>(R.id.peldalio_cvv)
        val message = view.requireViewById<TextView>(R.id.peldalio_message)
        list.removeAllViews()
        fun add(title: String, onClick: () -> Unit) {
            list.addView(Button(requireContext()).apply {
                text = title
                setOnClickListener { onClick() }
            })
        }
        methods.customerBalances.orEmpty().forEach { balance ->
            add("${balance.balance}") { viewModel.proceed(balance.id.orEmpty(), MethodType.CUSTOMER_BALANCE) }
        }
        methods.paymentMethods.orEmpty().forEach { method ->
            add(method.title ?: method.id.orEmpty()) { viewModel.proceed(method.id.orEmpty(), MethodType.PAYMENT_METHOD) }
        }
        methods.savedCards.orEmpty().forEach { card ->
            add("${card.brand.orEmpty()} •••• ${card.last4.orEmpty()}") {
                val code = cvv.text.toString()
                if (card.requiresCVV && code.length != (card.cvvConfig?.digitsCount ?: 3)) {
                    cvv.visibility = View.VISIBLE
                    message.setText(R.string.peldalio_enter_cvv)
                } else {
                    viewModel.proceed(card.id.orEmpty(), MethodType.SAVE_CARD, code.ifEmpty { null })
                }
            }
        }
    }
}
