package app.auth.listeners

import com.ixravel.auth.views.GuestFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

// Called with the host activity; the activity must be of the type selected by kind.
class GuestNavigationCallback(private val fragment: GuestFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The cast asserts the host type and throws ClassCastException on a mismatch before
        // navigating; both kinds otherwise navigate identically.
        when (kind) {
            0 -> {
                it as MainActivity
                GuestFragment.navigateWithCheckout(fragment)
            }
            else -> {
                it as NavigationActivity
                GuestFragment.navigateWithCheckout(fragment)
            }
        }
    }
}
