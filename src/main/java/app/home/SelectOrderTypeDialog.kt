/*
 * Shows a full-screen, non-cancelable dialog where the user picks an order type from the
 * application's orderTypeMenus, and passes the chosen menu to onOrderTypeSelected. onCreateView
 * inflates the layout, checks that every expected child view exists, and builds an
 * OrderTypeBinding from the views it uses. onStart sizes and styles the window. onViewCreated then
 * sets the title and wires up the pickup and deliver cards. The companion maps a type string to an
 * uppercased translated label and to a drawable id.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import app.binding.OrderTypeBinding
import app.cart.AppSessionStore
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus
import translation.Translations
import java.util.Locale
import ui.DialogHostFragment
import app.typeref.ViewFinder as ViewLookup

/**
 * The callback defaults to a no-op, so a dialog built without one still closes on a tap but
 * reports nothing. It receives the tapped OrderTypeMenus.
 */
class SelectOrderTypeDialog(val onOrderTypeSelected: (OrderTypeMenus?) -> Unit = {}) : DialogHostFragment() {
    // Assigned in onCreateView only when every lookup succeeds. onViewCreated reads it, so it
    // depends on onCreateView having completed without throwing.
    lateinit var binding: OrderTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, restored process), the host's callback is gone:
        // this copy closes, and the host shows the dialog again on resume while no type is chosen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container. The binding's root is this same view, so this
        // is also the view the method returns.
        val view = inflater.inflate(R.layout.fragment_dialog_select_order_type, container, false)
        // Looks up every required view; missingId holds the first one that is absent
        var missingId = R.id.card
        // Each failed lookup returns from run with missingId naming that view, and only a full
        // pass reaches the return inside the block. Example: if card and constraintLayout2 exist
        // but constraintLayout3 does not, missingId is R.id.constraintLayout3 when the exception
        // is thrown.
        run {
            if (ViewLookup.findChildViewById(R.id.card, view) as MaterialCardView? == null) return@run
            missingId = R.id.constraintLayout2
            if (ViewLookup.findChildViewById(R.id.constraintLayout2, view) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout3
            if (ViewLookup.findChildViewById(R.id.constraintLayout3, view) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout4
            if (ViewLookup.findChildViewById(R.id.constraintLayout4, view) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout5
            if (ViewLookup.findChildViewById(R.id.constraintLayout5, view) as ConstraintLayout? == null) return@run
            // The inflated root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            val root = view as ConstraintLayout
            missingId = org.koin.android.R.id.content
            if (ViewLookup.findChildViewById(org.koin.android.R.id.content, view) as ConstraintLayout? == null) return@run
            missingId = R.id.first_order_type_container
            val firstOrderTypeContainer =
                ViewLookup.findChildViewById(R.id.first_order_type_container, view) as CardView? ?: return@run
            missingId = R.id.first_type_label
            val firstTypeLabel =
                ViewLookup.findChildViewById(R.id.first_type_label, view) as TextView? ?: return@run
            missingId = R.id.fourth_order_type_container
            if (ViewLookup.findChildViewById(R.id.fourth_order_type_container, view) as CardView? == null) return@run
            missingId = R.id.fourth_type_label
            if (ViewLookup.findChildViewById(R.id.fourth_type_label, view) as TextView? == null) return@run
            missingId = R.id.guidelineHorizontal
            if (ViewLookup.findChildViewById(R.id.guidelineHorizontal, view) as Guideline? == null) return@run
            missingId = R.id.iv_first_order_type
            val firstOrderTypeIcon =
                ViewLookup.findChildViewById(R.id.iv_first_order_type, view) as ImageView? ?: return@run
            missingId = R.id.iv_fourth_order_type
            if (ViewLookup.findChildViewById(R.id.iv_fourth_order_type, view) as ImageView? == null) return@run
            missingId = R.id.iv_second_order_type
            val secondOrderTypeIcon =
                ViewLookup.findChildViewById(R.id.iv_second_order_type, view) as ImageView? ?: return@run
            missingId = R.id.iv_third_order_type
            if (ViewLookup.findChildViewById(R.id.iv_third_order_type, view) as ImageView? == null) return@run
            missingId = R.id.second_order_type_container
            val secondOrderTypeContainer =
                ViewLookup.findChildViewById(R.id.second_order_type_container, view) as CardView? ?: return@run
            missingId = R.id.second_type_label
            val secondTypeLabel =
                ViewLookup.findChildViewById(R.id.second_type_label, view) as TextView? ?: return@run
            missingId = R.id.third_order_type_container
            if (ViewLookup.findChildViewById(R.id.third_order_type_container, view) as CardView? == null) return@run
            missingId = R.id.third_type_label
            if (ViewLookup.findChildViewById(R.id.third_type_label, view) as TextView? == null) return@run
            missingId = butterknife.R.id.title
            val title = ViewLookup.findChildViewById(butterknife.R.id.title, view) as TextView? ?: return@run
            // The binding keeps only the root, the title, and the first two cards' containers,
            // labels and icons. The other views checked above must exist but are not used
            // afterwards.
            binding = OrderTypeBinding(
                root,
                firstOrderTypeContainer,
                firstTypeLabel,
                firstOrderTypeIcon,
                secondOrderTypeIcon,
                secondOrderTypeContainer,
                secondTypeLabel,
                title
            )
            // Tapping outside or pressing back does not close the dialog. Within this class it
            // closes only on a card tap or through the recreation check in onCreate.
            isCancelable = false
            return binding.root
        }
        // Reached only when a lookup inside run failed; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // window is asserted non-null on each use. The dialog fills the screen, and its
            // default background is replaced by a transparent one.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The translated text, or the given default, is lowercased and then only its first
        // character is uppercased. For example, "SELECT ORDER TYPE" becomes "Select order type".
        val text = Translations.getInstance().getTranslation(
            "select_order_type",
            "Select Order Type"
        ).lowercase()
        val capitalized = text.replaceFirstChar { it.uppercase() }
        binding.title.text = capitalized

        // Only pickup and deliver entries get a card, the first and second cards respectively; any
        // other type, such as dinein, is skipped here. If the list holds the same type twice, the
        // later entry overwrites that card's label, icon and click listener.
        val orderTypeMenus = AppSessionStore.getInstance().application.attributes.orderTypeMenus
        if (orderTypeMenus.isNotEmpty()) {
            orderTypeMenus.forEachIndexed { index, menu ->
                if (menu.type == "pickup") {
                    binding.firstOrderTypeContainer.visibility = View.VISIBLE
                    binding.firstTypeLabel.text = menu.type?.let { getOrderTypeLabel(it) }
                    binding.firstOrderTypeIcon.setImageDrawable(menu.type?.let {
                        ContextCompat.getDrawable(
                            requireContext(),
                            getOrderTypeIcon(it)
                        )
                    })
                    binding.firstOrderTypeContainer.setOnClickListener {
                        // The callback runs before dismiss and receives the same OrderTypeMenus
                        // object taken from the list.
                        onOrderTypeSelected(menu)
                        dismiss()
                    }
                }
                if (menu.type == "deliver") {
                    binding.secondOrderTypeContainer.visibility = View.VISIBLE
                    binding.secondTypeLabel.text = getOrderTypeLabel(menu.type)
                    binding.secondOrderTypeIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            getOrderTypeIcon(menu.type)
                        )
                    )
                    binding.secondOrderTypeContainer.setOnClickListener {
                        onOrderTypeSelected(menu)
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Any type other than deliver, pickup or dinein, including an unknown one, gets the
         * elvetro label.
         */
        fun getOrderTypeLabel(type: String): String {
            // Each branch passes a translation key and a default string, then uppercases the
            // result. For example, "pickup" yields the store_pickup translation, or "STORE PICKUP"
            // from the default.
            return when (type) {
                "deliver" -> Translations.getInstance().getTranslation(
                    "delivery", "DELIVERY"
                ).uppercase()
                "pickup" -> Translations.getInstance().getTranslation(
                    "store_pickup", "STORE PICKUP"
                ).uppercase()
                "dinein" -> Translations.getInstance().getTranslation(
                    "dine_in", "DINE IN"
                ).uppercase()
                else -> Translations.getInstance().getTranslation(
                    "elvetro_pickup", "ELVETRO"
                ).uppercase()
            }
        }

        /**
         * Uses the same mapping as getOrderTypeLabel, so an unknown type shows the elvetro icon.
         */
        fun getOrderTypeIcon(menu: String): Int {
            // Returns a drawable resource id, which the dialog passes to
            // ContextCompat.getDrawable.
            return when (menu) {
                "deliver" -> R.drawable.ic_delivery_v2
                "pickup" -> R.drawable.ic_pickup_menu
                "dinein" -> R.drawable.ic_dinein
                else -> R.drawable.ic_elvetro
            }
        }
    }
}
