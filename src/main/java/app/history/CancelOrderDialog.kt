/*
 * Shows a title-less confirmation dialog for cancelling an order. Its texts come from the session
 * store's translations, with English fallbacks. onAttach takes the host activity, or else the
 * parent fragment, as the OnCancelOrderAction listener, and onDestroy clears it again.
 * onCreateView inflates the layout and throws unless every required child view is present.
 * onViewCreated then fills in the texts and gives btn_cancel a DialogActionListener with code 0
 * and btn_back one with code 1. onStart makes the window full width with a transparent background.
 */
package app.history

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
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.cart.AppSessionStore
import app.typeref.ViewFinder
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R

class CancelOrderDialog : DialogFragment() {

    companion object {
        @JvmField
        val STABILITY_PARAMETER = 0
    }

    /**
     * Stays null when neither the activity nor the parent fragment implements OnCancelOrderAction.
     */
    @JvmField var listener: OnCancelOrderAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so if both hosts implement the interface, the activity is
        // the one kept.
        listener = when {
            context is OnCancelOrderAction -> context
            parentFragment is OnCancelOrderAction -> parentFragment as OnCancelOrderAction?
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is added, so this runs before the
        // inflated view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.dialog_cancel_order, container, false)
        // Every view the layout must contain is checked; the first missing one is reported
        var missingId = R.id.btn_back
        // missingId is set before each lookup, so on failure it names the view just checked. For
        // example, if card is absent, the chain stops there and card's name is reported.
        if ((ViewFinder.findChildViewById(R.id.btn_back, rootView) as TextView?) != null) {
            missingId = R.id.btn_cancel
            if ((ViewFinder.findChildViewById(R.id.btn_cancel, rootView) as TextView?) != null) {
                missingId = R.id.card
                if ((ViewFinder.findChildViewById(R.id.card, rootView) as MaterialCardView?) != null) {
                    missingId = R.id.center
                    if ((ViewFinder.findChildViewById(R.id.center, rootView) as Guideline?) != null) {
                        // The root itself must be a ConstraintLayout; any other root type throws
                        // ClassCastException rather than the missing-view error.
                        val layout = rootView as ConstraintLayout
                        missingId = R.id.content
                        if ((ViewFinder.findChildViewById(R.id.content, rootView) as ConstraintLayout?) != null) {
                            missingId = R.id.label_desc
                            if ((ViewFinder.findChildViewById(R.id.label_desc, rootView) as TextView?) != null) {
                                missingId = R.id.title
                                if ((ViewFinder.findChildViewById(R.id.title, rootView) as TextView?) != null) {
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified package:type/entry form, which makes the
        // error message unambiguous.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These non-null assertions rely on onCreateView, which has already thrown if any of these
        // views were absent.
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)!!
        val btnBack = view.findViewById<TextView>(R.id.btn_back)!!
        val title = view.findViewById<TextView>(R.id.title)!!
        val labelDesc = view.findViewById<TextView>(R.id.label_desc)!!
        /* Translate */
        title.text =
            AppSessionStore.getInstance().translateWithDefault("cancel_order", "CANCEL ORDER")
        labelDesc.text =
            AppSessionStore.getInstance().translateWithDefault("are_you_sure_you_want_to_cancel", "Are you sure you want to cancel this order? This can't be undone.")
        btnBack.text =
            AppSessionStore.getInstance().translateWithDefault("back", "Back")
        btnCancel.text =
            AppSessionStore.getInstance().translateWithDefault("yes_cancel", "Yes, cancel")
        // The code passed to DialogActionListener is what tells the two buttons apart: 0 for
        // cancel, 1 for back.
        btnCancel.setOnClickListener(DialogActionListener(this, 0))
        btnBack.setOnClickListener(DialogActionListener(this, 1))
    }

    override fun onDestroy() {
        // Dropping the reference keeps the dialog from holding on to its host after destruction.
        listener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A transparent background removes the default dialog frame, so only the card's own
            // shape is drawn across the full width.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // Nothing is resolved into tv, so tv.data keeps its initial value of 0, which as a
            // colour is fully transparent.
            val tv = TypedValue()
            // statusBarColor only takes effect while this flag is set.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = tv.data
        }
    }
}
