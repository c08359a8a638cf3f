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

/**
 * action selects the behaviour: 0 opens order type, 1 closes search, 2 opens search, and any other
 * value opens the cart.
 */
class NewMenuClickListener(
    private val fragment: NewMenuFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = fragment
        when (action) {
            0 -> {
                f.menuChanged = true
                f.lastStoreId = AppSessionStore.retrieveStoreID()
                val categoryAt = (f.menuPresenter as MenuPresenter).getCategoryAt(f.currentTabPosition)
                val categoryId: String? = categoryAt?.id
                // A missing category is saved as an empty string.
                f.lastCategoryId = categoryId ?: ""

                val activity = f.activity
                if (activity != null) {
                    // The handler runs only when the host is a MainActivity.
                    val mainActivity = activity as? MainActivity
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
                // selectedOrderType is added only when includeOrderType is set.
                if (f.includeOrderType) {
                    intent.putExtra(
                        "selectedOrderType",
                        AppSessionStore.getInstance().getOrderType().value
                    )
                }
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", num2)
                val activity2 = f.activity
                activity2?.startActivity(intent)
            }
            1 -> {
                if (f.binding.searchContainer.visibility == View.VISIBLE) {
                    f.setAppBarDraggable(true)
                    f.binding.searchResultsList.visibility = View.GONE
                    f.binding.searchEmptyView.visibility = View.GONE
                    f.binding.menuContainer.visibility = View.VISIBLE
                    // The app bar, field and indicator reset runs only when isSearchVisible is
                    // already false. Results hide and the bottom bar animates either way.
                    if (!f.isSearchVisible) {
                        f.binding.appBarLayout.f(true, true, true)
                        f.binding.searchContainer.visibility = View.GONE
                        f.binding.searchEditText.visibility = View.GONE
                        f.fadeOverlay(false)
                        // An error from the indicator animation is printed and does not stop the
                        // text being cleared.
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
                        f.binding.searchEditText.setText("")
                    }
                    f.animateBottomBar(false)
                    f.isSearchVisible = false
                }
            }
            // Ignored while search is already visible, so typed text is not cleared by another
            // tap.
            2 -> if (f.binding.searchContainer.visibility != View.VISIBLE) {
                f.binding.searchEditText.setText("")
                f.binding.searchContainer.visibility = View.VISIBLE
                f.binding.searchEditText.visibility = View.VISIBLE
                f.binding.appBarLayout.f(false, true, true)
                f.animateTabIndicator(
                    (f.binding.searchIcon.parent as View).measuredWidth,
                    true
                )
                f.fadeOverlay(true)
            }
            else -> if (AppSessionStore.getInstance().getAppConfig().getAttributes().menuOnly) {
                return
            } else {
                val intent2 = Intent(f.activity, NavigationActivity::class.java)
                intent2.putExtra("navigation", R.id.nav_cart)
                intent2.putExtra(
                    "isBranchPreselected", (f.menuPresenter as MenuPresenter).isBranchPreselected
                )
                f.activity?.startActivity(intent2)
            }
        }
    }
}
