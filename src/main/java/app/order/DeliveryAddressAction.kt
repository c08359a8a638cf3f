/*
 * Performs one of three address steps on a BaseActivity, chosen by kind, which is 0 when the
 * two-argument constructor is used. Kind 0 logs the delivery address as an OrderTypeSelection
 * event and navigates back. Kind 1 and every other kind show the address text as an alert message;
 * the latter adds an ok button wired to OrderTypeDialogListener with kind 2.
 */
package app.order

import app.cart.AppSessionStore
import com.ixravel.base.BaseActivity
import com.ixravel.order.views.OrderTypeFragment
import java.util.HashMap

class DeliveryAddressAction @JvmOverloads constructor(
    val fragment: OrderTypeFragment,
    val address: String,
    val kind: Int = 0
) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        when (kind) {
            0 -> {
                activity.dismissDialogs()
                val params = HashMap<String, String>()
                // Caps the logged value at 100 characters: a 150-character address is sent as its
                // first 100, and one of 100 or fewer is sent whole.
                val trimmed = if (address.length > 100) {
                    address.substring(0, 100)
                } else {
                    address
                }
                params["Delivery"] = trimmed
                fragment.logEvent("OrderTypeSelection", params, "", 0.0)
                activity.onBackPressed()
            }

            1 -> {
                // If the activity is finishing or destroyed, nothing happens at all, not even
                // dismissing bookmarkDialog.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    fragment.bookmarkDialog?.dismissAllowingStateLoss()
                    activity.showAlertDialog("", address)
                }
            }

            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    fragment.bookmarkDialog?.dismissAllowingStateLoss()
                    activity.showAlertDialog(
                        "",
                        address,
                        AppSessionStore.instance.translate("ok"),
                        OrderTypeDialogListener(fragment, 2)
                    )
                }
            }
        }
    }
}
