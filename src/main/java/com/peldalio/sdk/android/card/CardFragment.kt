package com.peldalio.sdk.android.card

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.result.ResultType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The card screen: reads the card intent and shows its status; a final status goes back to the
 * caller at once when no result screen was asked.
 */
internal class CardFragment : BindingFragment(R.layout.fragment_peldalio_payment) {

    private val activityViewModel: CardActivityViewModel by activityViewModel()
    private val viewModel: CardViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.requireViewById<TextView>(R.id.peldalio_message)
        viewModel.cardStatus.observe(viewLifecycleOwner) { status ->
            activityViewModel.cardStatus = status
            when (status) {
                is CardStatus.Success -> message.setText(R.string.peldalio_card_saved)
                is CardStatus.Failed -> message.setText(R.string.peldalio_payment_failed)
                is CardStatus.Error -> message.text = status.errors.joinToString("\n")
                else -> return@observe
            }
            if (activityViewModel.resultType == ResultType.CALLBACK) {
                requireActivity().onBackPressed()
            }
        }
        viewModel.load(activityViewModel.cardIntentId)
    }
}
