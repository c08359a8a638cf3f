package app.menuitem

import android.widget.Toast
import app.cart.AppSessionStore
import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * kind 0 (refreshItem, after the item was added): tells the user and closes the item screen.
 * kind 1 (displayMenuItem): the item becomes the screen's original and current item.
 */
class MenuItemFragmentLambda(
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        val baseActivity = activity as BaseActivity
        when (kind) {
            0 -> {
                baseActivity.dismissDialogs()
                Toast.makeText(baseActivity, AppSessionStore.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show()
                baseActivity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                fragment.originalItem = item
                fragment.currentItem = item
                fragment.showItemDetails(item)
            }
        }
    }
}
