/*
 * Reacts to a call with a host activity by switching the screen's toolbar in or out of edit mode.
 * It casts the argument to MainActivity when mode is 0, or to NavigationActivity otherwise, and
 * then reads the top bar from that activity's binding. When enabled, it shows the toolbar title as
 * the translated "edit" word in upper case and lets the action button run an
 * ElvetroRefreshClickHandler for the fragment. When disabled, it hides the title and disables the
 * button.
 */
package app.elvetro

import app.binding.TopBarBinding
import app.cart.AppSessionStore
import com.ixravel.elvetro.ElvetroFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import java.util.Locale

/**
 * A mode that doesn't match the argument's real type throws ClassCastException at the cast.
 */
class ElvetroEditToggler(val enabled: Boolean, val fragment: ElvetroFragment, val mode: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {

        // mode 0: hosted by MainActivity, otherwise by NavigationActivity
        when (mode) {

            0 -> {

                val activity = value as MainActivity

                if (enabled) {

                    activity.toolbarTitleVisible = true
                    val session = AppSessionStore.getInstance()
                    // Uses "EDIT" when the session has no translation for the "edit" key, and
                    // upper-cases with the device's default locale.
                    val edit = session.getTranslation("edit", "EDIT")
                    val locale = Locale.getDefault()
                    activity.toolbarTitle = (edit.uppercase(locale))

                    // Passes 0 so the handler knows it runs under MainActivity, matching this
                    // branch.
                    val refreshClickHandler = ElvetroRefreshClickHandler(fragment, 0)

                    (activity.binding.holderObject as TopBarBinding).actionButton.setOnClickListener(refreshClickHandler)

                    (activity.binding.holderObject as TopBarBinding).actionButton.isEnabled = true
                }
                else {

                    // Clearing the listener as well as disabling the button means the button no
                    // longer holds a handler tied to this fragment.
                    activity.toolbarTitleVisible = false

                    (activity.binding.holderObject as TopBarBinding).actionButton.setOnClickListener(null)

                    (activity.binding.holderObject as TopBarBinding).actionButton.isEnabled = false
                }
            }
            else -> {

                val activity = value as NavigationActivity

                if (enabled) {

                    activity.toolbarTitleVisible = true
                    val session = AppSessionStore.getInstance()
                    val edit = session.getTranslation("edit", "EDIT")
                    val locale = Locale.getDefault()
                    activity.setToolbarTitle(edit.uppercase(locale))

                    // Passes a fixed 1 rather than mode, so every non-zero mode reaches the
                    // handler as 1.
                    val refreshClickHandler = ElvetroRefreshClickHandler(fragment, 1)

                    (activity.binding.secondaryView as TopBarBinding).actionButton.setOnClickListener(refreshClickHandler)

                    (activity.binding.secondaryView as TopBarBinding).actionButton.isEnabled = true
                }
                else {

                    activity.toolbarTitleVisible = false

                    (activity.binding.secondaryView as TopBarBinding).actionButton.setOnClickListener(null)

                    (activity.binding.secondaryView as TopBarBinding).actionButton.isEnabled = false
                }
            }
        }
    }

}
