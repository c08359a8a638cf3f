/*
 * Works as a one-argument callback that, depending on the kind fixed at construction, either
 * recolours the fragment's action button or shows a confirmation dialog on the activity it is
 * given.
 */
package app.dialog

import androidx.core.content.ContextCompat
import common.DialogButtonListener
import app.cart.AppSessionStore
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.promotions.views.PromotionFragment
import java.util.Locale

// kind 0 greys out the action button; any other kind asks before replacing the applied discount
class PromotionActionHandler(private val fragment: PromotionFragment, private val kind: Int) : (Any) -> Unit {
    /**
     * The target must be a BaseActivity, because both branches cast it and any other argument
     * throws ClassCastException.
     */
    override fun invoke(target: Any): Unit {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                (fragment.binding.actionButton as MaterialButton).backgroundTintList = ContextCompat.getColorStateList(activity, R.color.disabled)
            }
            else -> {
                val activity = target as BaseActivity
                // OK is wired to a DialogButtonListener built with this fragment and code 5.
                // Cancel runs an empty lambda, so that button only closes the dialog.
                activity.showAlertDialog(
                    "",
                    AppSessionStore.getInstance().translateWithDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"),
                    AppSessionStore.getInstance().translate("ok").uppercase(Locale.ROOT),
                    DialogButtonListener(fragment, 5),
                    AppSessionStore.getInstance().translate("cancel").uppercase(Locale.ROOT),
                    { _, _ -> },
                )
            }
        }
    }
}
