package app.itemflow

import app.cart.AppSessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import json.GsonHolder

/**
 * Given the saved bag (CartItemOperation), the line at requestCode becomes the item as changed on
 * its page and the bag is saved; then the action runs on the main thread.
 */
class AddItemCallback(
    private val requestCode: Int, private val menuItem: MenuItem, private val action: () -> Any?
) : (ArrayList<MenuItem>) -> Unit {
    override fun invoke(cartItems: ArrayList<MenuItem>) {
        cartItems[requestCode] = menuItem
        AppSessionStore.getInstance().setCartMenuItems(cartItems)
        GsonHolder.runOnMainThread(action)
    }
}
