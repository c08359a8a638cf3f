/*
 * Reconfigures the host activity's top bar, header and drawer each time the navigation controller
 * moves to a new destination. The kind given at construction picks the branch: 0 casts the
 * activity to MainActivity, and any other value casts it to NavigationActivity, so a mismatched
 * kind throws ClassCastException on the first navigation. Each branch dismisses dialogs, swaps
 * currentNavId to the new destination id, and resets shared controls to hidden. It then turns the
 * title, back, menu, close, notification and cart controls on or off from fixed groups of
 * destination ids. Both branches end by hiding the schedule and whatsapp layouts.
 */
package app.main.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.cart.SessionStore
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

/**
 * Both the activity and the kind are fixed for the listener's lifetime, so one instance serves one
 * activity type only.
 */
class DestinationChangedListener(
    val activity: BaseActivity,
    val kind: Int,
) : NavController.OnDestinationChangedListener {

    /**
     * Works only through side effects on the activity's views and fields; it reads the previous
     * destination from currentNavId before overwriting it.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {

        when (kind) {

            0 -> {
                val act = activity as MainActivity
                act.dismissDialogs()

                // Coming from the auth or guest screen
                val last = act.currentNavId
                // This reads currentNavId before it is replaced below, so the sidebar refresh
                // fires whenever the previous destination was one of these two screens, including
                // a move from auth to guest.
                if (last == com.jasmisbahrain.android.R.id.nav_auth || last == com.jasmisbahrain.android.R.id.nav_guest) {
                    act.updateSidebar()
                }
                act.currentNavId = destination.id

                val layoutParams =
                    act.binding.headerView.layoutParams as CoordinatorLayout.LayoutParams

                // Auth and guest collapse the header to zero height; every other destination lets
                // it wrap its content.
                if (destination.id == com.jasmisbahrain.android.R.id.nav_auth ||
                    destination.id == com.jasmisbahrain.android.R.id.nav_guest
                ) {
                    layoutParams.height = 0
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Reassigning the mutated params makes the view request a new layout; changing the
                // height field alone would not be picked up.
                act.binding.headerView.setLayoutParams(layoutParams)
                // These activity-level toggles are reset to hidden on every change, before any
                // destination-specific handling.
                act.setToolbarTitleVisible(false)
                act.setSubscriptionVisible(false)
                act.setMenuButtonVisible(false)

                val top = act.topBar

                when (destination.id) {

                    // The popup dialog only locks the drawer and leaves the buttons as the screen
                    // beneath had them; the title update below also skips this id.
                    com.jasmisbahrain.android.R.id.nav_dialog_popup -> {
                        act.drawer
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }

                    // Home and subscriptions act as top-level screens: the drawer can open, the
                    // menu button replaces back, and the notification indicator is refreshed.
                    com.jasmisbahrain.android.R.id.nav_home,
                    com.jasmisbahrain.android.R.id.nav_subscriptions -> {

                        act.drawer
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                        top.menuButton.setVisibility(View.VISIBLE)
                        top.backButton.setVisibility(View.GONE)

                        act.updateNotificationIndicator()
                    }

                    // The menu screen is top-level only when isMenuHomeScreen is true; with false
                    // it gives LOCKED_CLOSED, menu GONE and back VISIBLE.
                    com.jasmisbahrain.android.R.id.nav_menu -> {

                        act.drawer.setDrawerLockMode(
                            if (act.isMenuHomeScreen) DrawerLayout.LOCK_MODE_UNLOCKED
                            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        )

                        top.menuButton.setVisibility(
                            if (act.isMenuHomeScreen) View.VISIBLE else View.GONE
                        )

                        top.backButton.setVisibility(
                            if (act.isMenuHomeScreen) View.GONE else View.VISIBLE
                        )

                        act.updateNotificationIndicator()
                    }

                    else -> {

                        // Every other destination is treated as a sub-screen, with the drawer
                        // closed and locked.
                        act.drawer
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

                        top.menuButton.setVisibility(View.GONE)

                        // nav_dialog_order_type leaves the back button untouched, so it keeps the
                        // state the screen beneath had.
                        if (destination.id != com.jasmisbahrain.android.R.id.nav_dialog_order_type) {

                            // Orders, favorites and countries hide back; nav_order_type hides it
                            // only while orderTypeNavigated is set, and the flag is cleared
                            // whenever this branch runs, so the next order-type visit shows back
                            // again.
                            if ((destination.id == com.jasmisbahrain.android.R.id.nav_order_type &&
                                        act.orderTypeNavigated) ||
                                destination.id == com.jasmisbahrain.android.R.id.nav_orders ||
                                destination.id == com.jasmisbahrain.android.R.id.nav_favorites ||
                                destination.id == com.jasmisbahrain.android.R.id.nav_fragment_countries
                            ) {

                                act.orderTypeNavigated = false
                                top.backButton.setVisibility(View.GONE)

                            } else {
                                top.backButton.setVisibility(View.VISIBLE)
                            }
                        }

                        // The notification layout is hidden on every sub-screen; the top-level
                        // cases do not set it here.
                        top.notifLayout.setVisibility(View.GONE)
                    }
                }

                // Close appears only for orders, favorites and countries, the same ids whose back
                // button is always hidden above.
                top.closeButton.setVisibility(
                    when (destination.id) {
                        com.jasmisbahrain.android.R.id.nav_orders,
                        com.jasmisbahrain.android.R.id.nav_favorites,
                        com.jasmisbahrain.android.R.id.nav_fragment_countries -> View.VISIBLE
                        else -> View.GONE
                    }
                )

                // Titles are upper-cased everywhere except the notifications list.
                top.titleView.setAllCaps(
                    destination.id != com.jasmisbahrain.android.R.id.nav_notifications
                )

                // The popup dialog keeps the title of the screen beneath. Other screens show the
                // graph label passed through translate, and a destination without a label yields
                // the text "null" from toString.
                if (destination.id != com.jasmisbahrain.android.R.id.nav_dialog_popup) {
                    top.titleView.setText(
                        AppSessionStore.getInstance().translate(
                            destination.label.toString()
                        )
                    )
                }

                // The cart icon is hidden on the cart itself and on ordering, promotion,
                // notification and dialog screens; any other destination shows it and refreshes
                // its badge.
                when (destination.id) {

                    com.jasmisbahrain.android.R.id.nav_cart,
                    com.jasmisbahrain.android.R.id.nav_home,
                    com.jasmisbahrain.android.R.id.nav_menu,
                    com.jasmisbahrain.android.R.id.nav_order,
                    com.jasmisbahrain.android.R.id.nav_upsell,
                    com.jasmisbahrain.android.R.id.nav_dialog_order_type,
                    com.jasmisbahrain.android.R.id.nav_elvetro,
                    com.jasmisbahrain.android.R.id.nav_promotions,
                    com.jasmisbahrain.android.R.id.nav_dialog_popup,
                    com.jasmisbahrain.android.R.id.nav_promotion,
                    com.jasmisbahrain.android.R.id.nav_notification,
                    com.jasmisbahrain.android.R.id.nav_notifications,
                    com.jasmisbahrain.android.R.id.nav_order_type,
                    com.jasmisbahrain.android.R.id.nav_orders,
                    com.jasmisbahrain.android.R.id.nav_fragment_countries -> {
                        top.cartLayout.setVisibility(View.GONE)
                    }

                    else -> {
                        top.cartLayout.setVisibility(View.VISIBLE)
                        act.updateCartBadge()
                    }
                }

                // Schedule and whatsapp controls are never shown by this listener, whatever the
                // destination.
                top.scheduleLayout.setVisibility(View.GONE)
                top.whatsappLayout.setVisibility(View.GONE)
            }

            else -> {
                // Any kind other than 0 requires a NavigationActivity.
                val navActivity = activity as NavigationActivity

                navActivity.dismissDialogs()
                // The previous id is kept because the notification logic below depends on where
                // the user came from.
                val last = navActivity.currentNavId
                navActivity.currentNavId = destination.id

                // Here auth and guest hide the whole toolbar rather than collapsing a header.
                if (destination.id == com.jasmisbahrain.android.R.id.nav_auth ||
                    destination.id == com.jasmisbahrain.android.R.id.nav_guest
                ) {
                    navActivity.binding.mainToolbar.root.visibility = View.GONE
                } else {
                    navActivity.binding.mainToolbar.root.visibility = View.VISIBLE
                }

                // Header, search and menu are reset to hidden before the destination-specific
                // settings.
                navActivity.setHeaderVisible(false)
                navActivity.setSearchVisible(false)
                navActivity.setMenuVisible(false)

                val top = navActivity.binding.mainToolbar

                // Unlike kind 0, this branch sets the title for every destination, the popup
                // dialog included.
                top.titleView.setText(
                    AppSessionStore.getInstance().translate(
                        destination.label.toString()
                    )
                )

                top.titleView.setAllCaps(
                    destination.id != com.jasmisbahrain.android.R.id.nav_notifications
                )

                top.menuButton.setVisibility(View.GONE)

                if (destination.id != com.jasmisbahrain.android.R.id.nav_dialog_order_type) {
                    // This branch has no orderTypeNavigated check, so nav_order_type always shows
                    // back here.
                    if (destination.id == com.jasmisbahrain.android.R.id.nav_orders ||
                        destination.id == com.jasmisbahrain.android.R.id.nav_favorites ||
                        destination.id == com.jasmisbahrain.android.R.id.nav_fragment_countries
                    ) {
                        top.backButton.setVisibility(View.GONE)
                    } else {
                        top.backButton.setVisibility(View.VISIBLE)
                    }
                }

                // Notifications icon
                if (destination.id == com.jasmisbahrain.android.R.id.nav_menu) {

                    // Notifications show on the menu screen only for a logged-in session with the
                    // notification center enabled, and only when arriving from home or from the
                    // menu itself; arriving from the cart, for example, hides the layout.
                    if (SessionStore.getInstance().isLoggedIn &&
                        AppSessionStore.getInstance()
                            .concept.isNotificationCenterEnabled
                    ) {

                        if (last == com.jasmisbahrain.android.R.id.nav_home ||
                            last == com.jasmisbahrain.android.R.id.nav_menu
                        ) {

                            top.notifLayout.setVisibility(View.VISIBLE)
                            top.notificationIcon.setVisibility(View.VISIBLE)

                            if (AppSessionStore.getInstance()
                                    .concept.isNotificationCenterEnabled
                            ) {

                                // A count of 0 or less hides the counter badge; a count of 3 shows
                                // "3".
                                if (navActivity.notificationCount > 0) {
                                    top.notifCounter.setText(
                                        navActivity.notificationCount.toString()
                                    )
                                    top.notifCounter.setVisibility(View.VISIBLE)
                                } else {
                                    top.notifCounter.setVisibility(View.GONE)
                                }

                                // onAction is optional and runs only after the counter has been
                                // updated.
                                navActivity.onAction?.perform()
                            }

                            // While the notification layout is shown, cart and schedule are
                            // hidden; the cart check below also hides the cart for nav_menu.
                            top.cartLayout.setVisibility(View.GONE)
                            top.scheduleLayout.setVisibility(View.GONE)

                        } else {
                            top.notifLayout.setVisibility(View.GONE)
                        }

                    } else {
                        // The counter is hidden together with the layout so that no old count
                        // stays on screen.
                        top.notifLayout.setVisibility(View.GONE)
                        top.notifCounter.setVisibility(View.GONE)
                    }

                } else {
                    top.notifLayout.setVisibility(View.GONE)
                }

                top.closeButton.setVisibility(
                    when (destination.id) {
                        com.jasmisbahrain.android.R.id.nav_orders,
                        com.jasmisbahrain.android.R.id.nav_favorites,
                        com.jasmisbahrain.android.R.id.nav_fragment_countries -> View.VISIBLE
                        else -> View.GONE
                    }
                )

                // The hidden-cart list matches kind 0 except that promotions and promotion are
                // absent, so those two show the cart here; the visible case calls showPage with
                // the current cart quantity instead of updateCartBadge.
                when (destination.id) {

                    com.jasmisbahrain.android.R.id.nav_cart,
                    com.jasmisbahrain.android.R.id.nav_fragment_countries,
                    com.jasmisbahrain.android.R.id.nav_home,
                    com.jasmisbahrain.android.R.id.nav_menu,
                    com.jasmisbahrain.android.R.id.nav_upsell,
                    com.jasmisbahrain.android.R.id.nav_elvetro,
                    com.jasmisbahrain.android.R.id.nav_dialog_order_type,
                    com.jasmisbahrain.android.R.id.nav_dialog_popup,
                    com.jasmisbahrain.android.R.id.nav_notification,
                    com.jasmisbahrain.android.R.id.nav_notifications,
                    com.jasmisbahrain.android.R.id.nav_order,
                    com.jasmisbahrain.android.R.id.nav_order_type,
                    com.jasmisbahrain.android.R.id.nav_orders -> {
                        top.cartLayout.setVisibility(View.GONE)
                    }

                    else -> {
                        top.cartLayout.setVisibility(View.VISIBLE)
                        navActivity.showPage(CartHelper.getCartQuantity())
                    }
                }

                top.scheduleLayout.setVisibility(View.GONE)
                top.whatsappLayout.setVisibility(View.GONE)
            }

        }

    }

}
