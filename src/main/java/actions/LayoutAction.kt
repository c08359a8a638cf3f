package actions

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

/** Shows the new cart quantity on the host's top bar: kind 1 a MainActivity, else a NavigationActivity. */
class LayoutAction(val cartQuantity: Int, val kind: Int) : (Any?) -> Unit {
    override fun invoke(activity: Any?) {
        when (kind) {
            1 -> (activity as MainActivity).showPage(cartQuantity)
            else -> (activity as NavigationActivity).showPage(cartQuantity)
        }
    }
}
