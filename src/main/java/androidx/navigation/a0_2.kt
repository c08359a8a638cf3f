package androidx.navigation

import android.view.View
import app.cart.AppSessionStore
import com.ixravel.newmenu.views.NewMenuFragment
import formatting.PriceFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

/**
 * kind 7 receives the cart total for a NewMenuFragment (MenuCallbackAction type 0; arg is the cart
 * quantity as an IntRef) and shows it in the total bar; kind 20 is a select's cancellation handler
 * that unlocks the Mutex owner for arg.
 */
class a0_2(private val kind: Int, private val owner: Any, private val arg: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            7 -> {
                val fragment = owner as NewMenuFragment
                val quantity = (arg as Ref.IntRef).element
                val text = PriceFormatter.formatPrice(value as Double).toString() + " " + AppSessionStore.getInstance().translateWithDefault("total", "TOTAL")
                fragment.activity?.runOnUiThread {
                    fragment.binding.totalPrice.setText(text)
                    fragment.binding.cartQuantity.setText(PriceFormatter.formatNumber(quantity.toString()))
                    fragment.binding.cartQuantity.setVisibility(View.VISIBLE)
                    fragment.binding.totalContainer.setVisibility(View.VISIBLE)
                }
            }
            else -> (owner as Mutex).unlock(arg)
        }
    }
}
