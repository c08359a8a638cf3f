/*
 * Runs one of a fixed set of UI actions on the object passed to invoke, chosen by the actionId set
 * at construction. Each id casts the argument to the type it expects: a menu or cart fragment, an
 * activity, or an item animator. Passing the wrong type for an id therefore throws
 * ClassCastException. Several ids share the same effect, such as showing the loading dialog or
 * dismissing dialogs, and any unlisted id falls through to dismissing dialogs on a BaseActivity.
 * invoke returns Unit, so callers use it only for its side effects.
 */
package app.main.menu

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.checkout.CartItemsCallback
import app.checkout.CartPresenter
import app.elvetro.menu.MenuCategoryAdapter
import app.menuitem.VisibilityRunnable
import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import kotlin.jvm.internal.Lambda
import text.StringUtils
import config.AppConfig

/**
 * Implements a one-argument function so it can be passed wherever an (Any?) -> Unit callback is
 * expected; the arity given to the Lambda base is 1 to match.
 */
class ScreenActionHandler(val actionId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(param: Any?) {

        when (actionId) {

            0 -> {
                // NewMenuFragment
                val fragment = param as NewMenuFragment
                val adapter: MenuCategoryAdapter = fragment.menuAdapterDelegate
                // Every category row is rebound, since no changed position is known.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                // NewMenuHomePageFragment
                val fragment = param as NewMenuHomePageFragment
                // Each nullable adapter is skipped if absent. An exception from one adapter skips
                // the ones after it and is only printed, never rethrown.
                try {
                    fragment.favoritesAdapter?.notifyDataSetChanged()
                    fragment.popularAdapter?.notifyDataSetChanged()
                    fragment.recentOrdersAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                // CartFragment => get cartPresenter => execute task
                val fragment = param as CartFragment
                // The cast fails unless cartPresenter is a CartPresenter; the presenter is then
                // wrapped in a CartItemsCallback with the argument 0 and launched through
                // CartHelper.
                val presenter = fragment.cartPresenter as CartPresenter

                CartHelper.launchTask(CartItemsCallback(presenter, 0))
            }

            3 -> {
                // MainActivity => showPage(cart quantity)
                val activity = param as MainActivity
                // Ids 3 and 4 read the quantity from CartHelper, while ids 18 and 19 read
                // cartQuantity from AppSessionStore.
                val cartQty = CartHelper.getCartQuantity()
                activity.showPage(cartQty)
            }

            4 -> {
                // NavigationActivity => showPage(cart quantity)
                val activity = param as NavigationActivity
                val cartQty = CartHelper.getCartQuantity()
                activity.showPage(cartQty)
            }

            5 -> {
                // showLoadingDialog if the config value matches
                val baseActivity = param as BaseActivity
                val configVal = AppConfig.getConfigValue()
                // The loading dialog appears only when the configured value equals this fixed
                // string, ignoring case; any other value does nothing.
                if (StringUtils.equalsIgnoreCase(configVal, "SpeWD37HZx9Uqora", true)) {
                    baseActivity.showLoadingDialog()
                }
            }

            6 -> {
                // VisibilityRunnable
                val baseActivity = param as BaseActivity
                // The visibility work is posted to the UI thread, so this id can be invoked from a
                // background thread.
                baseActivity.runOnUiThread(VisibilityRunnable(baseActivity, 0))
            }

            7 -> {
                // RecyclerView itemAnimator => setSupportsChangeAnimations(false)
                val animator = param as SimpleItemAnimator
                // Disabling change animations stops updated items from cross-fading when their
                // data changes.
                animator.setSupportsChangeAnimations(false)
            }

            8 -> {
                // MainActivity => showLoadingDialog
                val activity = param as MainActivity
                activity.showLoadingDialog()
            }

            // Ids 9 and 14 share this path: refresh the language selector, then load through the
            // presenter; the load runs only if the cast to OnAction succeeds.
            9, 14 -> {
                // MainActivity => updateLanguageSelector + load
                val activity = param as MainActivity
                activity.updateLanguageSelector()
                val presenter = activity.mainPresenter as OnAction
                presenter.load()
            }

            10, 15 -> {
                // MainActivity => setForceLocation(false)
                val activity = param as MainActivity
                // Ids 10, 12 and 15 all do nothing but clear forceLocation.
                activity.forceLocation = false
            }

            11 -> {
                // BaseActivity => setCartExpiry()
                val baseActivity = param as BaseActivity
                baseActivity.setCartExpiry()
            }

            12 -> {
                // MainActivity => setForceLocation(false)
                val activity = param as MainActivity
                activity.forceLocation = false
            }

            13 -> {
                // MainActivity => no action
                val activity = param as MainActivity
            }

            16 -> {
                // MainActivity => setMenuButtonVisible(false)
                val activity = param as MainActivity
                activity.setMenuButtonVisible(false)
            }

            17 -> {
                // NavigationActivity => setMenuVisible(false)
                val activity = param as NavigationActivity
                activity.setMenuVisible(false)
            }

            18 -> {
                // MainActivity => showPage(getCartQuantity())
                val activity = param as MainActivity
                val cartQty = AppSessionStore.getInstance().cartQuantity
                activity.showPage(cartQty)
            }

            19 -> {
                // NavigationActivity => showPage(getCartQuantity())
                val activity = param as NavigationActivity
                val cartQty = AppSessionStore.getInstance().cartQuantity
                activity.showPage(cartQty)
            }

            20 -> {
                // BaseActivity => dismissDialogs
                val baseActivity = param as BaseActivity
                // Ids 20, 25, 26, 27 and the default case all dismiss dialogs, while ids 8, 21,
                // 23, 24 and 28 show the loading dialog.
                baseActivity.dismissDialogs()
            }

            21 -> {
                // BaseActivity => showLoadingDialog
                val baseActivity = param as BaseActivity
                baseActivity.showLoadingDialog()
            }

            22 -> {
                // NavigationActivity => binding.mainToolbar.back visibility = GONE
                val activity = param as NavigationActivity
                // Only the back button changes; the next destination change sets its visibility
                // again.
                activity.binding.mainToolbar.backButton.setVisibility(View.GONE)
            }

            23 -> {
                // BaseActivity => showLoadingDialog
                val baseActivity = param as BaseActivity
                baseActivity.showLoadingDialog()
            }

            24 -> {
                // BaseActivity => showLoadingDialog
                val baseActivity = param as BaseActivity
                baseActivity.showLoadingDialog()
            }

            25 -> {
                // BaseActivity => dismissDialogs
                val baseActivity = param as BaseActivity
                baseActivity.dismissDialogs()
            }

            26 -> {
                // BaseActivity => dismissDialogs
                val baseActivity = param as BaseActivity
                baseActivity.dismissDialogs()
            }

            27 -> {
                // BaseActivity => dismissDialogs
                val baseActivity = param as BaseActivity
                baseActivity.dismissDialogs()
            }

            28 -> {
                // BaseActivity => showLoadingDialog
                val baseActivity = param as BaseActivity
                baseActivity.showLoadingDialog()
            }

            else -> {
                // BaseActivity => dismissDialogs
                val baseActivity = param as BaseActivity
                // Any unlisted id, negative ones included, lands here and requires a BaseActivity
                // argument.
                baseActivity.dismissDialogs()
            }
        }
    }
}
