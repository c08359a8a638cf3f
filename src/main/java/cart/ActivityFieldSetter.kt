/*
 * Picks one action from a fixed index and runs it on an activity passed in as Any, casting it
 * first to the type that case expects. Most cases copy the activity's currentNavId into the shared
 * ObjectRef holder. Indices 4, 7 and 8 read a String back from that holder to set the toolbar
 * subtitle, so they depend on a String having been stored there first. A receiver of the wrong
 * type, or a holder value that is not a String in those reading cases, throws ClassCastException.
 */
package cart

import app.cart.AppSessionStore
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import formatting.PriceFormatter
import app.tasks2.DispatchRunnable
import java.util.Locale

/** Per-index actions on the current activity that read or write the shared holder. */
class ActivityFieldSetter(private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val it = p1 as MainActivity
                holder.element= it.currentNavId
            }
            1 -> {
                val it = p1 as NavigationActivity
                holder.element=it.currentNavId
            }
            2 -> {
                val it = p1 as MainActivity
                holder.element = it.currentNavId
            }
            3 -> {
                val it = p1 as NavigationActivity
                holder.element = it.currentNavId
            }
            4 -> { val it= p1 as MainActivity
                // The "(x)" placeholder in the translated text is replaced by the localized holder
                // value, so the default "ORDER (x)" with a holder of "12" becomes "ORDER "
                // followed by PriceFormatter.localize("12").
                it.setToolbarSubtitle(AppSessionStore.getInstance().translateWithDefault("order_caps", "ORDER (x)").replace("(x)", PriceFormatter.localize(holder.element as String)))
            }
            5 -> {
                // The receiver type of this case is never instantiated, so the cast always fails.
                throw ClassCastException()
            }
            6 -> { val activity = p1 as BaseActivity
                // The runnable gets the same holder reference with code 18 and runs later on the
                // UI thread, not inside this call.
                activity.runOnUiThread(DispatchRunnable(activity, holder, 18))
            }
            7 -> {
                val it = p1 as MainActivity
                it.setToolbarSubtitle((holder.element as String).uppercase(Locale.getDefault()))
            }
            8 -> {
                val it = p1 as NavigationActivity
                it.setToolbarSubtitle((holder.element as String).uppercase(Locale.getDefault()))
            }
            9 -> {
                val it = p1 as MainActivity
                holder.element = it.currentNavId
            }
            else -> {
                // Any index above 9, or a negative one, ends up here and needs a
                // NavigationActivity.
                val it = p1 as NavigationActivity
                holder.element = it.currentNavId
            }
        }
    }
}
