/*
 * Runs one fixed UI action, chosen by the constructor index, on the object passed in, after
 * casting it to the activity or fragment type that case needs. The actions fall into groups:
 * showing or dismissing BaseActivity dialogs, showing a page for the cart quantity, setting
 * translated toolbar texts, hiding the subscription view and switching menu loading on. Many
 * indices come in pairs that do the same thing on MainActivity and then NavigationActivity. The
 * caller must pick the index matching the concrete activity, or the cast throws
 * ClassCastException.
 */
package cart

import app.cart.AppSessionStore
import app.cart.CartHelper
import app.menu.MenuUiAction
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import java.util.Locale

/** Per-index UI actions run against the current activity or fragment. */
class UiActionLambda(private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            // Indices 0, 6, 16 and 20 all dismiss dialogs and behave identically.
            0 -> { val receiver = p1 as BaseActivity
                receiver.dismissDialogs()
            }
            1 -> { val receiver = p1 as MainActivity
                // Here the quantity comes from CartHelper, while indices 14 and 15 read it from
                // AppSessionStore instead.
                receiver.showPage(CartHelper.getCartQuantity())
            }
            2 -> { val receiver = p1 as NavigationActivity
                receiver.showPage(CartHelper.getCartQuantity())
            }
            3 -> { val receiver = p1 as BaseActivity
                // Indices 3 to 5, 7 to 9, 17 to 19 and 21 all show the loading dialog with no
                // difference between them.
                receiver.showLoadingDialog()
            }
            4 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            5 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            6 -> { val receiver = p1 as BaseActivity
                receiver.dismissDialogs()
            }
            7 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            8 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            9 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            10 -> { val it = p1 as MainActivity
                // Only the subtitle is uppercased with the default locale, and the "edit_caps"
                // title is used as translated. Indices 12 and 13 uppercase both texts.
                it.setToolbarSubtitle(AppSessionStore.getInstance().translateWithDefault("choose_car", "CHOOSE CAR").uppercase(Locale.getDefault()))
                it.setToolbarTitle(AppSessionStore.getInstance().translateWithDefault("edit_caps", "EDIT"))
            }
            11 -> { val it = p1 as NavigationActivity
                it.setToolbarSubtitle(AppSessionStore.getInstance().translateWithDefault("choose_car", "CHOOSE CAR").uppercase(Locale.getDefault()))
                it.setToolbarTitle(AppSessionStore.getInstance().translateWithDefault("edit_caps", "EDIT"))
            }
            12 -> { val it = p1 as MainActivity
                it.setToolbarSubtitle(AppSessionStore.getInstance().translateWithDefault("edit_cars", "EDIT CARS").uppercase(Locale.getDefault()))
                // The title default "DONE" is already uppercase, but a translated value is
                // uppercased with the device locale too.
                it.setToolbarTitle(AppSessionStore.getInstance().translateWithDefault("done_caps", "DONE").uppercase(Locale.getDefault()))
            }
            13 -> { val it = p1 as NavigationActivity
                it.setToolbarSubtitle(AppSessionStore.getInstance().translateWithDefault("edit_cars", "EDIT CARS").uppercase(Locale.getDefault()))
                it.setToolbarTitle(AppSessionStore.getInstance().translateWithDefault("done_caps", "DONE").uppercase(Locale.getDefault()))
            }
            14 -> { val it = p1 as MainActivity
                // The cart quantity is read at the moment this runs, not when the instance was
                // created.
                it.showPage(AppSessionStore.getInstance().getCartQuantity())
            }
            15 -> { val it = p1 as NavigationActivity
                it.showPage(AppSessionStore.getInstance().getCartQuantity())
            }
            16 -> { val receiver = p1 as BaseActivity
                receiver.dismissDialogs()
            }
            17 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            18 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            19 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            20 -> { val receiver = p1 as BaseActivity
                receiver.dismissDialogs()
            }
            21 -> { val receiver = p1 as BaseActivity
                receiver.showLoadingDialog()
            }
            22 -> { val receiver = p1 as MainActivity
                // Indices 22 to 27 all hide the subscription view, with even ones expecting
                // MainActivity and odd ones NavigationActivity.
                receiver.setSubscriptionVisible(false)
            }
            23 -> { val receiver = p1 as NavigationActivity
                receiver.setSubscriptionVisible(false)
            }
            24 -> { val receiver = p1 as MainActivity
                receiver.setSubscriptionVisible(false)
            }
            25 -> { val receiver = p1 as NavigationActivity
                receiver.setSubscriptionVisible(false)
            }
            26 -> { val nm = p1 as MainActivity
                nm.setSubscriptionVisible(false)
            }
            27 -> { val nav = p1 as NavigationActivity
                nav.setSubscriptionVisible(false)
            }
            28 -> { val it = p1 as NewMenuFragment
                // Index 28 is the only case that takes a NewMenuFragment rather than an activity.
                it.setLoading(true)
            }
            else -> { val receiver = p1 as NewMenuHomePageFragment
                // activity is null while the fragment is not attached, and then nothing is posted.
                val act = receiver.activity
                // The MenuUiAction is posted to the UI thread and runs later, so the fragment may
                // have changed state by the time it executes.
                if (act != null) act.runOnUiThread(MenuUiAction(2, true, receiver))
            }
        }
    }
}
