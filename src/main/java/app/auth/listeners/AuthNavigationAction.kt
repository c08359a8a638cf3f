package app.auth.listeners

import com.ixravel.auth.views.AuthFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

/**
 * Receives the hosting activity ([MainActivity] in mode 0, [NavigationActivity] otherwise)
 * and continues the auth flow of [ownerfragment].
 */
class AuthNavigationAction(val ownerfragment: AuthFragment, val mode: Int): (Any?) -> kotlin.Unit {
    override operator fun invoke(it0: kotlin.Any?) {
        when (mode) {
            0 -> {
                // The cast only asserts the host type; another activity throws ClassCastException
                // before navigating. Both modes navigate identically.
                it0 as MainActivity
                AuthFragment.navigateAfterAuth(ownerfragment)
            }
            else -> {
                it0 as NavigationActivity
                AuthFragment.navigateAfterAuth(ownerfragment)
            }
        }
    }
}
