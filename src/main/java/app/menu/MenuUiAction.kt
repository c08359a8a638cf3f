/*
 * Runs one of three UI actions chosen by runnableType on the object in contextReference. Type 0
 * shows the soft keyboard for a view, type 1 refreshes the cart summary of NewMenuFragment, and
 * any other type refreshes it on NewMenuHomePageFragment. passedByReference enables the
 * insets-controller path for the keyboard and forces a zero count in both cart branches.
 * contextReference must match the type, otherwise its cast throws.
 */
package app.menu

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.a0_2
import app.callbacks.HomePageCallback
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.menu2.MenuCallbackAction
import app.menu2.MenuPresenter
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import kotlin.jvm.internal.Ref
import formatting.PriceFormatter
import text.StringUtils

class MenuUiAction(val runnableType: Int, val passedByReference: Boolean, val contextReference: Any) : Runnable {
    override fun run() {
        when (this.runnableType) {
            0 -> {
                val editTextToFocus1 = this.contextReference as View
                if (this.passedByReference) {
                    // With the flag set, the insets controller is tried first and a success
                    // returns; without the flag, or without a controller, the input-method service
                    // is used.
                    val controllerCompat = ViewCompat.getWindowInsetsController(editTextToFocus1)
                    if (controllerCompat != null) {
                        controllerCompat.show(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // The !! throws if no InputMethodManager service is available.
                ContextCompat.getSystemService(editTextToFocus1.context, InputMethodManager::class.java)!!.showSoftInput(editTextToFocus1, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val newMenuFragment = this.contextReference as NewMenuFragment
                val layout = (newMenuFragment.menuPresenter as MenuPresenter).layoutType
                // Shared with the presenter callback below, so it is held in a reference
                val dv = Ref.IntRef()
                // A set flag forces 0 whatever layoutType holds; for example, flag false and
                // layoutType 3 gives 3.
                dv.element = if (this.passedByReference) 0 else layout
                newMenuFragment.binding.cartQuantity.setVisibility(View.GONE)
                newMenuFragment.binding.totalContainer.setVisibility(View.GONE)
                // With 0, both cart views stay hidden and the total text shows a formatted zero
                // price followed by the translated total label.
                if (dv.element == 0) {
                    newMenuFragment.binding.cartQuantity.setVisibility(View.GONE)
                    newMenuFragment.binding.totalContainer.setVisibility(View.GONE)
                    newMenuFragment.binding.totalPrice.setText(PriceFormatter.formatPrice(0.0).toString() + " " + AppSessionStore.getInstance().translateWithDefault("total", "TOTAL"))
                    return
                }
                val function1 = a0_2(7, newMenuFragment, dv)
                val menuPresenter = newMenuFragment.menuPresenter as MenuPresenter
                // For a non-zero value the views stay hidden here, and the presenter task is
                // launched with a0_2 holding the fragment and dv.
                CartHelper.launchTask(MenuCallbackAction(menuPresenter, function1, 0))
                return
            }
            else -> {
                val newMenuHomePageFragment = this.contextReference as NewMenuHomePageFragment
                var dv = (newMenuHomePageFragment.menuPresenter as MenuPresenter).layoutType
                var dv2 = if (this.passedByReference) 0 else dv
                newMenuHomePageFragment.binding.cartQuantity.setVisibility(View.GONE)
                newMenuHomePageFragment.binding.totalContainer.setVisibility(View.GONE)
                // A menuOnly application also shows the zero total, whatever dv2 is; Arabic puts
                // the label before the price, and other locales put it after.
                if (AppSessionStore.getInstance().application.attributes.menuOnly || dv2 == 0) {
                    newMenuHomePageFragment.binding.cartQuantity.setVisibility(View.GONE)
                    newMenuHomePageFragment.binding.totalContainer.setVisibility(View.GONE)
                    val str = if (AppHelper.getInstance().isArabic()) AppSessionStore.getInstance().translateWithDefault("total", "TOTAL") + " " + PriceFormatter.formatPrice(0.0) else PriceFormatter.formatPrice(0.0).toString() + " " + AppSessionStore.getInstance().translateWithDefault("total", "TOTAL")
                    newMenuHomePageFragment.binding.totalPrice.setText(str)
                    return
                }
                // When the cart icon is not visible, nothing more happens and both cart views stay
                // hidden.
                if (newMenuHomePageFragment.binding.cartIcon.getVisibility() == View.VISIBLE) {
                    val menuPresenter2 = newMenuHomePageFragment.menuPresenter as MenuPresenter
                    val function12 = HomePageCallback(newMenuHomePageFragment, 3)
                    CartHelper.launchTask(MenuCallbackAction(menuPresenter2, function12, 0))
                    // The badge shows dv2 formatted; with flag false and layoutType 3, it reads
                    // the formatted 3.
                    newMenuHomePageFragment.binding.cartQuantity.setText(PriceFormatter.formatNumber(dv2.toString()))
                    newMenuHomePageFragment.binding.cartQuantity.setVisibility(View.VISIBLE)
                    // The total container stays hidden for the option-4 home design and is shown
                    // otherwise.
                    if (StringUtils.equals(AppSessionStore.getInstance().application.attributes.homeScreenDesign, "option-4", true)) {
                        return
                    }
                    newMenuHomePageFragment.binding.totalContainer.setVisibility(View.VISIBLE)
                    return
                }
                return
            }
        }
    }
}
