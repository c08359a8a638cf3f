/*
 * Shows a full-screen dialog with a loyalty QR code. onAttach picks the listener from the context
 * or its activity. onCreateView inflates the layout and checks each required child before building
 * the binding. onViewCreated then uses that binding to wire the close button, set translated texts
 * and start loading the image at imageUrl. The binding and listener are held until onDestroy
 * clears them, and imageUrl must be set before the view is created for the load to use it.
 */
package app.loyalty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import app.cart.AppSessionStore
import app.cart.ContextHolder
import app.cart.OptionsRequest
import com.ixravel.fulladdress.view.ActionRunnable
import ui.binding.MultiRootBinding
import app.typeref.ViewFinder
import ui.DialogHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class LoyaltyQrDialog : DialogHostFragment() {
    var binding: MultiRootBinding? = null

    /**
     * Read once, when the loading coroutine starts; it may be null and is passed unchanged to
     * OptionsRequest.
     */
    var imageUrl: String? = null

    var listener: LoyaltyDialogAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The attached context wins over the activity; if neither implements LoyaltyDialogAction,
        // the listener stays null.
        listener = when {
            context is LoyaltyDialogAction -> context
            activity is LoyaltyDialogAction -> activity as LoyaltyDialogAction
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {
        val dialog = getDialog()

        // When there is no dialog, the call is skipped.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.dialog_loyalty_qr_code, container, false)
        val rootView = view

        // missingId follows the lookup in progress, so a layout missing marginTop, for example,
        // ends in an exception naming marginTop.
        var missingId = R.id.btnClose
        val btnClose = ViewFinder.findChildViewById(R.id.btnClose, view) as MaterialButton?
        if (btnClose != null) {
            missingId = R.id.ivQrCode
            val ivQrCode = ViewFinder.findChildViewById(R.id.ivQrCode, view) as ImageView?
            if (ivQrCode != null) {
                missingId = R.id.loyalty_points
                val loyaltyPoints = ViewFinder.findChildViewById(R.id.loyalty_points, view) as MaterialCardView?
                if (loyaltyPoints != null) {
                    missingId = R.id.marginBottom
                    val marginBottom = ViewFinder.findChildViewById(R.id.marginBottom, view)
                    if (marginBottom != null) {
                        missingId = R.id.marginTop
                        val marginTop = ViewFinder.findChildViewById(R.id.marginTop, view)
                        if (marginTop != null) {
                            missingId = R.id.titleLabel
                            val titleLabel = ViewFinder.findChildViewById(R.id.titleLabel, view) as TextView?
                            if (titleLabel != null) {
                                this.binding = MultiRootBinding(
                                    rootView as ConstraintLayout,
                                    btnClose,
                                    ivQrCode,
                                    loyaltyPoints,
                                    marginBottom,
                                    marginTop,
                                    titleLabel,
                                    1
                                )
                                val bindingResult = this.binding
                                // The view handed back is the one MultiRootBinding exposes as its
                                // ConstraintLayout.
                                return bindingResult?.getConstraintLayout()!!
                            }
                        }
                    }
                }
            }
        }
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroy() {
        // Dropped here so the binding and listener are not held after the fragment is destroyed.
        binding = null
        listener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()

        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions, and
            // the transparent background lets only the layout's own drawing show.
            val width = -1
            val height = -1
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // When the keyboard opens, the window is panned to keep the focused view visible
            // instead of being resized.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val typedValue = TypedValue()
            val window = dialog.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

            window.setStatusBarColor(typedValue.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // Throws an Error when no binding is present, for example after onDestroy has cleared it.
        val nonNullBinding = ((binding as? MultiRootBinding)
            ?: throw Error("binding should not be null"))

        // Loads the QR image off the main thread and hands it back on the main looper
        GlobalScope.launch {
            // requireContext throws if the fragment is no longer attached by the time this
            // coroutine runs.
            val context = requireContext()
            val contextHolder = ContextHolder(context)
            val imageUrl = this@LoyaltyQrDialog.imageUrl
            // The request runs on the IO dispatcher; a result that is not a Drawable becomes null,
            // and that null is still posted.
            val drawable = withContext(Dispatchers.IO) { OptionsRequest(imageUrl, contextHolder, null).invoke(this, null) } as? Drawable
            Handler(Looper.getMainLooper()).post(ActionRunnable(3, this@LoyaltyQrDialog, drawable))
        }

        // Close dismisses the dialog
        nonNullBinding.btnClose.setOnClickListener { dismiss() }

        val instance = AppSessionStore.getInstance()
        val currentBinding = this.binding
        // Checked again against the current field value, with the same Error when it is null.
        val checkedBinding = (currentBinding
            ?: throw Error("binding should not be null"))

        val closeButton = checkedBinding.btnClose as MaterialButton
        // Uppercased with Locale.ROOT so the result does not depend on the device language, while
        // the title below keeps the translation's own case.
        val text = instance.translateWithDefault("close", "CLOSE").uppercase(Locale.ROOT)
        closeButton.setText(text)

        (checkedBinding.titleLabel as TextView).setText(
            instance.translateWithDefault("loyalty_qr_code", "Loyalty QR Code")
        )
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Adds the fragment with commitAllowingStateLoss so that showing it after state is saved
        // does not throw; any IllegalStateException from the transaction is logged and swallowed
        // instead of reaching the caller.
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (exception: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", exception)
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
