/*
 * Turns the keyboard's "done" action into screen-specific behaviour for six screens, picked by an
 * integer kind and an untyped target that is cast to the matching screen type. Each branch acts
 * only on IME_ACTION_DONE, may click that screen's submit button, and may hide the soft keyboard
 * through InputMethodManager using a view's window token. Returning true consumes the action;
 * returning false leaves it to the system.
 */
package app.auth.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixravel.auth.views.GuestFragment
import com.ixravel.cart.views.CartFragment
import com.ixravel.favorites.FavoritesFragment
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.menu.views.MenuItemFragment

// Handles the IME "done" action for the screen selected by kind.
class EditorActionHandler(private val target: Any, private val kind: Int) : TextView.OnEditorActionListener {
    /**
     * Every branch returns false for any actionId other than IME_ACTION_DONE.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Kind 0 is guest, 1 is sign-in, 2 is cart, 3 is favorites and 4 is feedback; any other
        // value falls to the menu item branch. If the target is not of the matching type, the cast
        // throws ClassCastException.
        return when (kind) {
            0 -> { // GuestFragment
                val fragment = target as GuestFragment
                // A detached fragment has a null activity, so the elvis returns false and nothing
                // is clicked.
                fragment.activity?.let {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        fragment.binding.backButton.performClick()
                        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding.titleView.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
            1 -> { // SignInFragment
                val fragment = target as SignInFragment
                fragment.activity?.let { activity ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The binding is nullable here, so with no view the click is skipped and a
                        // null token is passed to hideSoftInputFromWindow.
                        fragment.binding?.signIn?.performClick()
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding?.password?.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
            2 -> { // CartFragment
                val fragment = target as CartFragment
                // Here the apply button is clicked but the keyboard is left open.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.container.applyButton.performClick()
                    true
                } else false
            }
            3 -> { // FavoritesFragment
                val fragment = target as FavoritesFragment
                // This branch only hides the keyboard; no button is clicked.
                fragment.activity?.let { activity ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding.actionView.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
            4 -> { // FeedbackActivity
                // The activity supplies the input method service itself, so no attachment check is
                // needed.
                val activity = target as FeedbackActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.binding.sendButton.performClick()
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(activity.binding.messageInput.windowToken, 0)
                    true
                } else false
            }
            else -> { // MenuItemFragment
                val fragment = target as MenuItemFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(fragment.binding.etItemNotes.windowToken, 0)
                    true
                } else false
            }
        }
    }
}
