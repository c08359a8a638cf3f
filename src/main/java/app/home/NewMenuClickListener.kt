/*
 * Handles clicks for NewMenuFragment, and the action given at construction picks what a click
 * does. Action 0 stores the menu state, runs a screen action on MainActivity and opens the order
 * type screen. Action 1 closes the search UI. Action 2 opens the search UI. Any other value opens
 * the cart. Every branch reads or writes the fragment's fields and the shared AppSessionStore.
 */
package app.home

import android.content.Intent
import android.view.View
import com.jasmisbahrain.android.R
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.AppSessionStore
import app.main.menu.ScreenActionHandler
import app.menu2.MenuPresenter

class NewMenuClickListener(
    private val fragment: NewMenuFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = fragment
        when (action) {
            0 -> {
                f.menuChanged = true
                // The store id at the time of the click is kept in lastStoreId.
                f.lastStoreId = AppSessionStore.retrieveStoreID()
                val categoryAt = (f.menuPresenter as MenuPresenter).getCategoryAt(f.selectedMenuCategoryPosition)
                val categoryId: String? = categoryAt?.id
                // The query becomes the selected category's id, or an empty string when there is
                // no category at that position or its id is null.
                f.pendingSearchQuery = categoryId ?: ""

                val activity = f.activity
                if (activity != null) {
                    val mainActivity = activity as? MainActivity
                    // The handler runs only when the host activity is a MainActivity.
                    val actionHandler = ScreenActionHandler(12)
                    if (mainActivity != null) {
                        actionHandler.invoke(mainActivity)
                    }
                }

                // The elvetro car is kept only while the order type is ELVETRO.
                if (AppSessionStore.getInstance().getOrderType() != OrderType.ELVETRO) {
                    AppSessionStore.getInstance().setElvetroCar(null)
                }

                val num: String? = AppSessionStore.retrieveStoreID()
                // A null store id is sent as an empty string.
                val num2: String = if (num == null) "" else num
                val intent = Intent(f.activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_order_type)
                // The current order type is sent only when the fragment has order type menus.
                if (f.hasOrderTypeMenus) {
                    intent.putExtra(
                        "selectedOrderType",
                        AppSessionStore.getInstance().getOrderType().value
                    )
                }
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", num2)
                val activity2 = f.activity
                // Without an activity no screen starts, but the session changes above have already
                // been made.
                activity2?.startActivity(intent)
            }
            1 -> {
                // Action 1 does nothing unless the close card is visible, which is when search is
                // shown.
                if (f.binding.cardClose.visibility == View.VISIBLE) {
                    f.setAppBarDraggable(true)
                    f.binding.menuItemsSearchList.visibility = View.GONE
                    f.binding.searchEmptyLayout.visibility = View.GONE
                    f.binding.menuContent.visibility = View.VISIBLE
                    // When isSearchVisible is already false, the app bar is also re-expanded, the
                    // search views are hidden, the overlay fades out, the indicator shrinks and
                    // the text is cleared.
                    if (!f.isSearchVisible) {
                        f.binding.appBarLayout.setExpanded(true, true)
                        f.binding.cardClose.visibility = View.GONE
                        f.binding.searchText.visibility = View.GONE
                        f.fadeOverlay(false)
                        // Any exception from the resource lookup or the animation is printed, and
                        // the close steps go on.
                        try {
                            val activity = f.activity
                            if (activity != null) {
                                f.animateTabIndicator(
                                    activity.resources.getDimensionPixelSize(R.dimen.search_bar_start_width),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        f.binding.searchText.setText("")
                    }
                    f.animateBottomBar(false)
                    // The flag is cleared whichever branch ran.
                    f.isSearchVisible = false
                }
            }
            // The guard keeps a second tap from resetting a search that is already open.
            2 -> if (f.binding.cardClose.visibility != View.VISIBLE) {
                f.binding.searchText.setText("")
                f.binding.cardClose.visibility = View.VISIBLE
                f.binding.searchText.visibility = View.VISIBLE
                f.binding.appBarLayout.setExpanded(false, true)
                f.animateTabIndicator(
                    (f.binding.cardSearchContainer.parent as View).measuredWidth,
                    true
                )
                f.fadeOverlay(true)
            }
            else -> if (AppSessionStore.getInstance().appConfig.attributes.menuOnly) {
                return
            } else {
                val intent2 = Intent(f.activity, NavigationActivity::class.java)
                intent2.putExtra("navigation", R.id.nav_cart)
                intent2.putExtra(
                    "isBranchPreselected", (f.menuPresenter as MenuPresenter).hasStore
                )
                f.activity?.startActivity(intent2)
            }
        }
    }
}
