package notify

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

/**
 * A notification's own screen on its host (kind 0 MainActivity, kind 1 NavigationActivity): the
 * list's "clear all" button is hidden while one notification is shown.
 */
class HostActivityAction(val fragment: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(host: Any) {
        when (kind) {
            0 -> (host as MainActivity).hideClearAllButton()
            else -> (host as NavigationActivity).hideClearAllButton()
        }
    }
}
