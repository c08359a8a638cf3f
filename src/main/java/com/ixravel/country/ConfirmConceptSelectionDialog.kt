/*
 * Asks the user to confirm switching stores, warning that cart items will be removed, and reports
 * the answer to whichever host implements OnDialogAction. onAttach picks the host, onCreateView
 * checks the layout and builds the binding, and onViewCreated fills in the texts and wires the
 * buttons. onStart makes the window full-screen and transparent. The static click handlers dismiss
 * the dialog and then call the host, so onAttach must have found one.
 */
package com.ixravel.country

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintRootBinding
import app.cart.AppSessionStore
import app.typeref.ViewFinder
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import ui.DialogHostFragment

class ConfirmConceptSelectionDialog : DialogHostFragment() {

    /**
     * Both backing fields are cleared in onDestroy; the non-null getters below throw Error if read
     * before the fields are set or after they are cleared.
     */
    private var _binding: ConstraintRootBinding? = null
    private var _onDialogAction: OnDialogAction? = null
    private val binding: ConstraintRootBinding
        get() = _binding ?: throw Error("binding should not be null")
    private val onDialogAction: OnDialogAction
        get() = _onDialogAction ?: throw Error("onDialogAction should not be null")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins over the parent fragment; with neither, the field stays null, and
        // a later button click throws through the onDialogAction getter.
        _onDialogAction =
            if (context is OnDialogAction) {
                context
            } else if (parentFragment is OnDialogAction) {
                parentFragment as OnDialogAction
            } else {
                null
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the title bar so only the inflated layout shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_confirm_concept_selection, container, false)
        // These lookups only confirm that the views exist and have the expected types; the results
        // are discarded, and the buttons are fetched again in onViewCreated.
        ViewFinder.findChildViewById(R.id.main_layout, view) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_layout)
            )
        ViewFinder.findChildViewById(org.koin.android.R.id.message, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(org.koin.android.R.id.message)
            )
        ViewFinder.findChildViewById(R.id.no, view) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.no)
            )
        ViewFinder.findChildViewById(R.id.yes, view) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.yes)
            )
        _binding = ConstraintRootBinding(view as ConstraintLayout)
        return binding.rootLayout
    }

    override fun onDestroy() {
        _binding = null
        _onDialogAction = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Runs in onStart because the dialog window exists by then; the layout fills the whole
            // screen and the window background is made transparent.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val value = TypedValue()
            dialog.context.theme.resolveAttribute(android.R.attr.statusBarColor, value, true)

            // This flag is needed for setStatusBarColor to take effect; the colour is the theme's
            // statusBarColor, resolved from the dialog context.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.setStatusBarColor(value.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val noBtn = view.findViewById<MaterialButton>(R.id.no)!!
        val yesBtn = view.findViewById<MaterialButton>(R.id.yes)!!
        val message = view.findViewById<TextView>(org.koin.android.R.id.message)!!

        message.text = AppSessionStore.getInstance().translateWithDefault(
            "multi_country_switch_message",
            "Your current items in the cart will be removed. Do you want to proceed switching to another store?"
        )
        noBtn.text = AppSessionStore.getInstance().translateWithDefault("no_caps", "NO")
        yesBtn.text = AppSessionStore.getInstance().translateWithDefault("yes_caps", "YES")

        // Both buttons share one listener class and are told apart by its second argument.
        yesBtn.setOnClickListener(ConfirmConceptClickListener(this, 0))
        noBtn.setOnClickListener(ConfirmConceptClickListener(this, 1))
    }

    companion object {
        fun newInstance() = ConfirmConceptSelectionDialog()

        @JvmStatic
        fun onYesClick(dialog: ConfirmConceptSelectionDialog, view: View) {
            dialog.dismiss()
            dialog.onDialogAction.onYes()
        }

        @JvmStatic
        fun onBackClick(dialog: ConfirmConceptSelectionDialog, view: View) {
            dialog.dismiss()
            dialog.onDialogAction.onBack()
        }
    }

    /**
     * Implemented by the host activity or the parent fragment, which onAttach checks in that
     * order.
     */
    interface OnDialogAction {
        fun onYes()
        fun onBack()
    }
}
