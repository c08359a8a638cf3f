package app.auth.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixravel.cart.views.CartFragment
import com.ixravel.favorites.FavoritesFragment
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.menu.views.MenuItemFragment

// Handles the IME "done" action for the screen selected by kind.
class EditorActionHandler(private val target: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Kinds 2 to 4 pick a screen and any other value falls to MenuItemFragment (0 and 1, the
        // auth screens, are AuthEditorActionHandler); target must match kind or the cast throws
        // ClassCastException.
        return when (kind) {
            2 -> { // CartFragment
                val fragment = target as CartFragment
                // No activity check and no keyboard hiding here; the soft keyboard stays open
                // after the click.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.container.applyButton.performClick()
                    true
                } else false
            }
            3 -> { // FavoritesFragment
                val fragment = target as FavoritesFragment
                // Unlike the other branches, nothing is clicked; "done" only dismisses the
                // keyboard.
                fragment.activity?.let { activity ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding.actionView.windowToken, 0)
                        true
                    } else false
                } ?: false
            }
            4 -> { // FeedbackActivity
                val activity = target as FeedbackActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.binding.sendButton.performClick()
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(activity.binding.messageInput.windowToken, 0)
                    true
                } else false
            }
            else -> { // MenuItemFragment
                // requireActivity throws when detached, unlike the null-safe branches above.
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
