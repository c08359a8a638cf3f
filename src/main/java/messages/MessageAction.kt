package messages

import android.widget.Toast
import com.ixravel.base.BaseActivity

/** Shows a short message on the activity (kind 6: the item screen's "item updated / added" text). */
class MessageAction(private val message: String, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        Toast.makeText(activity as BaseActivity, message, Toast.LENGTH_SHORT).show()
    }
}
