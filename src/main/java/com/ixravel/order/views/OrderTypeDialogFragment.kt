/*
 * Shows a non-cancelable dialog that lists the application's order types as tappable cards, themed
 * by the session's main color. onCreateView picks a theme style from that color and inflates the
 * binding through a themed inflater. onStart widens the window and clears its background.
 * onViewCreated sets the title and adds one row per order type. Each row's container is tagged
 * with its OrderType and gets an ActionClickListener with action 5, the card, this fragment and
 * the container. The binding lives from onCreateView until onDestroy sets it to null.
 */
package com.ixravel.order.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.cart.AppSessionStore

import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import com.jasmisbahrain.android.databinding.FragmentDialogOrderTypeBinding
import com.ixravel.fulladdress.adapter.ActionClickListener
import com.ixravel.solosdk.api.models.objects.OrderType

import ui.DialogHostFragment

class OrderTypeDialogFragment : DialogHostFragment() {
    /**
     * Nullable so onDestroy can release it; the methods below throw Error if they find it null.
     */
    private var binding: FragmentDialogOrderTypeBinding? = null

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Full screen width, with height sized to the content.
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // When the keyboard appears, the window pans instead of resizing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The "#" is stripped so the color can become part of a resource name, which cannot
        // contain "#".
        val themeColor = AppSessionStore.getInstance().colorMain.replace("#", "")

        // The theme style is looked up by the main color, e.g. "T_" followed by its hex digits
        val contextThemeWrapper = ContextThemeWrapper(activity, requireContext().resources.getIdentifier("T_$themeColor", "style", requireContext().packageName))
        // The cloned inflater inflates views with the themed context instead of the original one.
        val layoutInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = FragmentDialogOrderTypeBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            // These settings run only when the dialog and its window already exist. Otherwise
            // isCancelable is not changed here either.
            dialog?.window?.also {
                isCancelable = false
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Lets the content draw behind the status bar, which is made transparent next.
                it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                it.statusBarColor = Color.TRANSPARENT
            }
            // This return leaves onCreateView from inside apply, so the throw below runs only if
            // binding is null.
            return root
        }
        throw Error("binding should not be null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: throw Error("binding should not be null")).apply {
            tvTitle.text = AppSessionStore.getInstance().translateWithDefault("select_order_type", "SELECT ORDER TYPE")

            // Rows are added in the same order as the list returned by getOrderTypes.
            for (orderType in AppSessionStore.getInstance().application.attributes.getOrderTypes()) {

                // If the fragment has no activity, this order type gets no row.
                activity?.also {
                    // Inflating with content as the parent gives the row the right layout params;
                    // attachToRoot is false because the row is added explicitly at the end.
                    val orderTypeSelectorView = LayoutInflater.from(it).inflate(R.layout.dialog_item_order_type, content, false)
                    val cardView: MaterialCardView = orderTypeSelectorView.findViewById(R.id.card)!!
                    val container = orderTypeSelectorView.findViewById<ConstraintLayout>(R.id.container)!!
                    // The tag carries the OrderType on the same view that is handed to the
                    // listener.
                    container.tag = orderType
                    container.setOnClickListener(ActionClickListener(5, cardView, this@OrderTypeDialogFragment, container))
                    val icon = orderTypeSelectorView.findViewById<ImageView>(R.id.icon)!!
                    val title = orderTypeSelectorView.findViewById<TextView>(R.id.label)!!
                    // parseColor throws IllegalArgumentException if colorMain is not a valid color
                    // string.
                    icon.setColorFilter(Color.parseColor(AppSessionStore.getInstance().colorMain))
                    // Delivery and pickup use plain translate; dine-in and elvetro fall back to
                    // English text when no translation exists.
                    when (orderType) {
                        // Order types other than these four still get a row, but it keeps the
                        // layout's default icon and label.
                        OrderType.DELIVERY -> {
                            icon.setImageResource(R.drawable.ic_order_type_delivery)
                            title.text = AppSessionStore.getInstance().translate("delivery")
                        }
                        OrderType.PICKUP -> {
                            icon.setImageResource(R.drawable.ic_order_type_pickup)
                            title.text = AppSessionStore.getInstance().translate("pickup")
                        }
                        OrderType.DINE_IN -> {
                            icon.setImageResource(R.drawable.ic_order_type_dinein)
                            title.text = AppSessionStore.getInstance().translateWithDefault("dine_in_tab_label", "Dine In")
                        }
                        OrderType.ELVETRO -> {
                            icon.setImageResource(R.drawable.ic_order_type_elvetro)
                            title.text = AppSessionStore.getInstance().translateWithDefault("elvetro_pickup_caps", "ELVETRO")
                        }
                        else -> {}
                    }
                    // The row is added only after its icon, text and listener are set.
                    content.addView(orderTypeSelectorView)
                }

            }
        }
    }
}
