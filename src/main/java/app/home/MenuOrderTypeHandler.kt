/*
 * Handles one-argument callbacks for a NewMenuFragment by kind. Kind 0 stores the MainActivity on
 * the fragment. Kind 1 handles an order-type choice: it records the menu state, clears the elvetro
 * car unless the session is already ELVETRO, and opens NavigationActivity at the order-type
 * screen. Any other kind posts a DispatchRunnable to the UI thread.
 */
package app.home

import android.content.Intent
import app.cart.AppSessionStore
import app.main.menu.ScreenActionHandler
import app.menu2.MenuPresenter
import app.tasks2.DispatchRunnable
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus

class MenuOrderTypeHandler(
    private val fragment: NewMenuFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (kind) {
            0 -> {
                val result = arg1 as MainActivity
                fragment.mainActivity = result
            }

            1 -> {
                // The order-type sheet hands on the tapped menu (pickup or deliver).
                val clickedType = OrderType.fromString((arg1 as OrderTypeMenus).type)
                // Records that the menu changed, the current store key, and the id of the category
                // at the selected tab position, or an empty string when no category is found
                // there.
                fragment.menuChanged = true
                fragment.lastStoreId = AppSessionStore.getStoreKey()
                val menuPresenter = fragment.menuPresenter as MenuPresenter
                val currentTab = menuPresenter.getCategoryAt(fragment.selectedMenuCategoryPosition)
                fragment.pendingSearchQuery = currentTab?.id ?: ""

                (fragment.activity as? MainActivity)?.also {
                    // Runs only when the fragment's activity is a MainActivity; otherwise this
                    // step is skipped.
                    ScreenActionHandler(10)(it)
                }

                // This checks the session's current order type, not clickedType. The elvetro car
                // is kept only while that type is ELVETRO.
                if (AppSessionStore.getInstance().orderType != OrderType.ELVETRO) {
                    AppSessionStore.getInstance().setElvetroCar(null)
                }

                // A null store key is passed as an empty-string extra.
                val storeId = AppSessionStore.getStoreKey() ?: ""
                val intent = Intent(fragment.activity, NavigationActivity::class.java).apply {
                    putExtra("navigation", R.id.nav_order_type)
                    putExtra("selectedOrderType", clickedType.value)
                    putExtra("fromCart", false)
                    putExtra("checkout", false)
                    putExtra("storeId", storeId)
                }
                fragment.activity?.startActivity(intent)
            }

            else -> {
                val activity = arg1 as BaseActivity
                activity.runOnUiThread(DispatchRunnable(activity, fragment, 19))
            }
        }
    }
}
