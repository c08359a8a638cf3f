/*
 * Reacts to a fragment result for a CartFragment, with the index set at construction choosing the
 * branch. Index 0 logs and shows car details. Every other index reads a "checkout" flag from the
 * result bundle. When that flag is set and the cart has items, it marks the fragment as placing an
 * order and clicks the footer checkout button. The request key is never read, and only the
 * non-zero, non-1 branch checks login before clicking.
 */
package cart

import cartviews.CartFooterBinding
import app.cart.AppSessionStore
import app.cart.SessionStore
import com.ixravel.cart.views.CartFragment
import logging.ErrorLogger

/** Fragment result listener for the cart screen. */
class CartResultListener(private val fragment: CartFragment, private val index: Int) : Function2<String, android.os.Bundle, Unit> {
    /**
     * The result arrives as (key, bundle), and the arguments are swapped to match
     * onFragmentResult's (bundle, key) order.
     */
    override fun invoke(p1: String, p2: android.os.Bundle) = onFragmentResult(p2, p1)
    fun onFragmentResult(result: android.os.Bundle, requestKey: String) {
        when (index) {
            0 -> { val it = fragment
                ErrorLogger.logOut(it)
                it.showCarDetails()
            }
            1 -> { val cartFragment = fragment
                ErrorLogger.logOut(cartFragment)
                // A missing "checkout" key counts as false, so an empty bundle goes to the else
                // branch and clears isPlacingOrder.
                val checkout = if (result.containsKey("checkout")) result.getBoolean("checkout") else false
                cartFragment.isPlacingOrder = checkout
                if (checkout && AppSessionStore.getInstance().getCartMenuItems().isNotEmpty()) {
                    // isViewBinding is set before the click, so whatever the checkout button
                    // triggers already sees it as true.
                    cartFragment.isViewBinding = true
                    (cartFragment.binding.container as CartFooterBinding).checkoutButton.performClick()
                } else {
                    cartFragment.isPlacingOrder = false
                }
            }
            else -> { val cartFragment = fragment
                ErrorLogger.logOut(cartFragment)
                val checkout = if (result.containsKey("checkout")) result.getBoolean("checkout") else false
                cartFragment.isPlacingOrder = checkout
                if (checkout && AppSessionStore.getInstance().getCartMenuItems().isNotEmpty()) {
                    cartFragment.isViewBinding = true
                    // When the user is not logged in, no click happens, but isPlacingOrder and
                    // isViewBinding both stay true.
                    if (SessionStore.getInstance().isLoggedIn()) (cartFragment.binding.container as CartFooterBinding).checkoutButton.performClick()
                } else {
                    cartFragment.isPlacingOrder = false
                }
            }
        }
    }
}
