/*
 * Runs one of three actions for a note string, chosen by the action code. Code 0 posts a
 * DispatchTask on the UI thread. Code 1 works on a MainActivity and any other code on a
 * NavigationActivity. In both of these, a blank note hides an indicator, while a real note shows
 * it and sets the top bar's whatsappLayout click handler to a MenuActionListener.
 */
package app.history

import app.binding.TopBarBinding
import app.dispatch2.DispatchTask
import com.ixravel.base.BaseActivity
import com.ixravel.history.views.OrderFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

class OrderNoteAction(private val note: String?, private val fragment: OrderFragment, private val action: Int) : (Any?) -> Unit {

  override operator fun invoke(invoked: Any?) {
    when (action) {
      0 -> {
        val activity = invoked as BaseActivity
        activity.runOnUiThread(DispatchTask(16, activity, note, fragment))
      }
      1 -> {
        val activity = invoked as MainActivity
        // Trimming every char up to ' ' removes spaces and control characters, and the text "null"
        // in any case counts as absent, so " NULL " hides the indicator.
        if (note == null || note.trim { it <= ' ' }.isEmpty() || note.trim { it <= ' ' }.equals("null", true)) {
          activity.setSubscriptionVisible(false)
          return
        }
        activity.setSubscriptionVisible(true)
        (activity.binding.holderObject as TopBarBinding).whatsappLayout.setOnClickListener(MenuActionListener(activity, note, this.fragment, 0))
      }
      else -> {
        val activity = invoked as NavigationActivity
        if (note == null || note.trim { it <= ' ' }.isEmpty() || note.trim { it <= ' ' }.equals("null", true)) {
          activity.setCartBadgeVisible(false)
          return
        }
        activity.setCartBadgeVisible(true)
        (activity.binding.secondaryView as TopBarBinding).whatsappLayout.setOnClickListener(MenuActionListener(activity, note, this.fragment, 1))
      }
    }
  }
}
