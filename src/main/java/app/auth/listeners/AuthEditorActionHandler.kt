package app.auth.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixravel.auth.views.GuestFragment

// Handles the IME "done" action of the auth screens: kind 0 the guest form, any other the sign-in form.
class AuthEditorActionHandler(private val target: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> { // GuestFragment
                val fragment = target as GuestFragment
                // A detached fragment has no activity, so the action is left unconsumed (false)
                // rather than handled.
                fragment.activity?.let {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        fragment.binding.backButton.performClick()
                        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding.titleView.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
            else -> { // SignInFragment
                val fragment = target as SignInFragment
                fragment.activity?.let { activity ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // With a null binding nothing is clicked, yet the action is still reported
                        // as handled.
                        fragment.binding?.signIn?.performClick()
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding?.password?.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
        }
    }
}
