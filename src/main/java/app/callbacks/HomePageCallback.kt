package app.callbacks

import app.cart.AppHelper
import app.cart.AppSessionStore
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import formatting.PriceFormatter

/**
 * Receives the cart total (MenuCallbackAction type 0) for the home page's total bar. Kind 1 writes
 * "TOTAL <price>", kind 2 "<price> TOTAL", kind 3 picks by language (label first in Arabic).
 * The text is set on the main thread.
 */
class HomePageCallback(
    private val fragment: NewMenuHomePageFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(total: Any?) {
        val price = PriceFormatter.formatPrice(total as Double)
        val label = AppSessionStore.getInstance().getTranslationOrDefault("total", "TOTAL")
        val labelFirst = when (kind) {
            1 -> true
            2 -> false
            else -> AppHelper.getInstance().isArabic()
        }
        val text = if (labelFirst) "$label $price" else "$price $label"
        fragment.activity?.runOnUiThread { fragment.binding.totalPrice.text = text }
    }
}
