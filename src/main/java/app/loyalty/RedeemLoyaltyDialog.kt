/*
 * Shows a full-screen, transparent dialog where the user redeems loyalty points, either the whole
 * balance or a typed amount. onAttach picks the LoyaltyAction listener, onCreateView binds the
 * inflated layout into a RedeemLoyaltyBinding, onViewCreated fills translated labels and wires the
 * buttons, and onDestroy drops the binding and listener. Because the binding getter throws once
 * _binding is null, disableApplyButton and enableApplyButton only work between onCreateView and
 * onDestroy. show adds the fragment with a commit that tolerates state loss.
 */
package app.loyalty

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.Loyalty

import java.util.Locale

import app.binding.RedeemLoyaltyBinding
import app.cart.AppSessionStore
import app.cart.SessionStore
import cart.ClickHandler
import format.formatDecimal
import format.formatNumber
import theme.primaryColor
import app.typeref.ViewFinder
import ui.DialogHostFragment

class RedeemLoyaltyDialog : DialogHostFragment() {

    /**
     * Must be set before the Use All button is tapped, where it is force-unwrapped; when null, the
     * balance label is left unset.
     */
    @JvmField var loyalty: Loyalty? = null
    @JvmField var actionListener: LoyaltyAction? = null
    private var _binding: RedeemLoyaltyBinding? = null
    /**
     * Runs on the main looper; whatever is stored in delayedRunnable is removed from it in
     * onDestroy.
     */
    @JvmField var handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var delayedRunnable: Runnable? = null

    val binding get() = _binding ?: throw Error("binding should not be null")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attach context is checked before the activity, so the context wins when both
        // implement LoyaltyAction.
        actionListener = when {
            context is LoyaltyAction -> context
            activity is LoyaltyAction -> activity as LoyaltyAction
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_redeem_loyalty, container, false)
        // Bind each child by hand; the first missing one is reported by its resource name.
        var missingId = R.id.available_label
        // Each lookup leaves the block early on a missing view, and missingId still holds that
        // view's ID, so the throw below names exactly the view that was not found.
        run {
            val availableLabel = ViewFinder.findChildViewById(R.id.available_label, view) as AppCompatTextView? ?: return@run
            missingId = R.id.btn_apply
            val btnApply = ViewFinder.findChildViewById(R.id.btn_apply, view) as MaterialButton? ?: return@run
            missingId = R.id.btnCancel
            val btnCancel = ViewFinder.findChildViewById(R.id.btnCancel, view) as MaterialButton? ?: return@run
            missingId = R.id.btn_use_all
            val btnUseAll = ViewFinder.findChildViewById(R.id.btn_use_all, view) as MaterialButton? ?: return@run
            missingId = R.id.how_much_label
            val howMuchLabel = ViewFinder.findChildViewById(R.id.how_much_label, view) as AppCompatTextView? ?: return@run
            missingId = R.id.loyalty_image
            val loyaltyImage = ViewFinder.findChildViewById(R.id.loyalty_image, view) as ImageView? ?: return@run
            missingId = R.id.loyalty_label
            val loyaltyLabel = ViewFinder.findChildViewById(R.id.loyalty_label, view) as AppCompatTextView? ?: return@run
            missingId = R.id.loyalty_points
            val loyaltyPoints = ViewFinder.findChildViewById(R.id.loyalty_points, view) as MaterialCardView? ?: return@run
            missingId = R.id.pointsInSar
            val pointsInSar = ViewFinder.findChildViewById(R.id.pointsInSar, view) as TextInputEditText? ?: return@run
            missingId = R.id.pointsInSarButtonsContainer
            val pointsInSarButtonsContainer =
                ViewFinder.findChildViewById(R.id.pointsInSarButtonsContainer, view) as LinearLayout? ?: return@run
            missingId = R.id.pointsInSarContainer
            // This container and the next are only checked for presence; neither is passed to the
            // binding.
            ViewFinder.findChildViewById(R.id.pointsInSarContainer, view) as ConstraintLayout? ?: return@run
            missingId = R.id.pointsLayout
            ViewFinder.findChildViewById(R.id.pointsLayout, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tvErrorPointsInSar
            val tvErrorPointsInSar = ViewFinder.findChildViewById(R.id.tvErrorPointsInSar, view) as AppCompatTextView? ?: return@run
            // The root view is cast to ConstraintLayout, so a layout with another root type fails
            // here.
            _binding = RedeemLoyaltyBinding(
                view as ConstraintLayout, availableLabel, btnApply, btnCancel, btnUseAll, howMuchLabel,
                loyaltyImage, loyaltyLabel, loyaltyPoints, pointsInSar, pointsInSarButtonsContainer, tvErrorPointsInSar
            )
            // Because run is inlined, this returns from onCreateView itself, so the throw below is
            // reached only after an early exit.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // Any binding access after this point throws, including disableApplyButton and
        // enableApplyButton: the amount's pending check is dropped first.
        delayedRunnable?.let { handler.removeCallbacks(it) }
        this._binding = null
        actionListener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogBinding = binding

        loyalty?.apply {
            // Whole amounts use the conversion label, fractional ones the currency label.
            if (this.attributes.currentBalanceAmount.toInt().toDouble() == this.attributes.currentBalanceAmount) {
                // The currency code is lowercased to form the translation key, and the translated
                // text is then uppercased.
                dialogBinding.loyaltyLabel.text =
                    AppSessionStore.getInstance().translateWithDefault(
                        "points_conversion_label",
                        "(x) Points ((y))"
                    ).replace("(x)", SessionStore.getInstance().getLoyalty().attributes.currentBalance.toString())
                        .replace(
                            "(y)",
                            this.attributes.currentBalanceAmount.toInt().toString().formatNumber() + " " + AppSessionStore.getInstance().translate(
                                AppSessionStore.getInstance().getConcept().currencyCode.lowercase(Locale.getDefault())
                            ).uppercase()
                        )
            } else {
                dialogBinding.loyaltyLabel.text =
                    AppSessionStore.getInstance().translateWithDefault(
                        "points_sar_label",
                        "(x) Points ((y))"
                    ).replace("(x)", SessionStore.getInstance().getLoyalty().attributes.currentBalance.toString())
                        .replace(
                            "(y)",
                            this.attributes.currentBalanceAmount.formatDecimal() + " " + AppSessionStore.getInstance().translate(
                                AppSessionStore.getInstance().getConcept().currencyCode.lowercase(Locale.getDefault())
                            ).uppercase()
                        )
            }

        }

        dialogBinding.btnCancel.setOnClickListener { view: View? -> dismiss() }
        dialogBinding.btnUseAll.setOnClickListener { view: View? ->
            actionListener?.onRedeemUsedAll(loyalty!!.attributes.currentBalanceAmount.toInt(), true)
            dismiss()
        }
        // Apply starts disabled until the amount field's text changes enable it.
        disableApplyButton()
        // The click handler gets the binding and this dialog, so it can read the entered amount
        // and act on the dialog.
        dialogBinding.btnApply.setOnClickListener(ClickHandler(5, dialogBinding, this))

        dialogBinding.pointsInSar.addTextChangedListener(
            AmountTextWatcher(this)
        )

        val store = AppSessionStore.getInstance()

        binding.run {

            btnCancel.text = store.translateWithDefault("cancel", "CANCEL").uppercase(Locale.ROOT)

            // Unlike Cancel and Apply, only the default text is uppercased here; a translated
            // value is shown exactly as returned.
            btnUseAll.text = store.translateWithDefault("use_all", "USE ALL".uppercase())

            btnApply.text = store.translateWithDefault("apply", "APPLY").uppercase()

            // The placeholder replaced here is uppercase "(X)", unlike the "(x)" used in the
            // balance label.
            howMuchLabel.text = store.translateWithDefault("redeem_amount_in", "HOW MANY POINTS WOULD YOU LIKE TO REDEEM?").replace(
                "(X)",
                AppSessionStore.getInstance().translate(AppSessionStore.getInstance().getConcept().currencyCode.lowercase(Locale.getDefault())).uppercase(Locale.ROOT)
            )

            availableLabel.text = store.translateWithDefault("available_loyalty_points", "Available Loyalty Points")

            pointsInSar.hint = store.translateWithDefault("enter_points_amount_here", "Enter points amount here")
        }

    }

    /**
     * The gray tint is set only while a context is attached; without one the button is disabled
     * but keeps its previous tint.
     */
    fun disableApplyButton() {
        binding.btnApply.isEnabled = false
        context?.let {
            binding.btnApply.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray_light))
        }
    }

    /**
     * The tint comes from the theme's primary color, again only while a context is attached.
     */
    fun enableApplyButton() {
        binding.btnApply.isEnabled = true
        context?.let {
            binding.btnApply.backgroundTintList = ColorStateList.valueOf(it.primaryColor())
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state; an
     * IllegalStateException is only logged, and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@RedeemLoyaltyDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (ex: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", ex)
        }
    }
}
