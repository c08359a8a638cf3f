package app.order

import android.os.Bundle
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.SessionStore
import app.location.StoreSelectionPresenter
import logging.ErrorLogger

class ElvetroBundleHandler(val fragment: OrderTypeFragment, val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // Both branches call handleResult, which checks kind again to choose between the elvetro
        // path and the address path.
        when (kind) {
            0 -> handleResult(bundle, key)
            else -> handleResult(bundle, key)
        }
    }

    fun handleResult(bundle: Bundle, key: String) {
        when (kind) {
            0 -> {
                ErrorLogger.hideKeyboard(fragment)
                // The order type becomes elvetro even when the user is logged out or the flag is
                // absent. Only opening the elvetro screen needs both.
                fragment.setOrderType(OrderType.ELVETRO)
                if (SessionStore.instance.isLoggedIn()) {
                    if (bundle.containsKey("elvetro") && bundle.getBoolean("elvetro") == true) {
                        fragment.openElvetroActivity()
                        (fragment.orderPresenter as StoreSelectionPresenter).checkElvetroSupport()
                    }
                }
            }

            else -> {
                ErrorLogger.hideKeyboard(fragment)
                // A missing key counts as false, so the address picker stays closed.
                if (SessionStore.instance.isLoggedIn() && bundle.containsKey("kuwait_address") && bundle.getBoolean("kuwait_address") == true) {
                    fragment.openAddressPicker()
                }
            }
        }
    }
}
