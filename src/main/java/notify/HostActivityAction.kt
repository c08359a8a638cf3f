package notify

import android.view.View
import app.cart.AppSessionStore
import app.notification.NotificationFragmentClickListener
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.notification.views.NotificationFragment

/**
 * A notification's own screen on its host (kind 0 MainActivity, kind 1 NavigationActivity): the
 * toolbar's action button, the list's "clear all" there, deletes the notification shown.
 */
class HostActivityAction(val fragment: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(host: Any) {
        val button = when (kind) {
            0 -> (host as MainActivity).topBar.customActionButton
            else -> (host as NavigationActivity).binding.mainToolbar.customActionButton
        }
        button.text = AppSessionStore.getInstance().translateWithDefault("delete", "Delete")
        button.visibility = View.VISIBLE
        button.setOnClickListener(NotificationFragmentClickListener(fragment as NotificationFragment, kind))
    }
}
