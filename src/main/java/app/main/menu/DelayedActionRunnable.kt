/*
 * Runnable that, for typeId 0, hides the calendar view; for any other typeId it gives feedback
 * after an item is added to the cart: a vibration, closing the activity's dialogs, a translated
 * toast and a cart badge refresh.
 */
package app.main.menu

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.AppSessionStore
import com.ixravel.main.MainActivity

class DelayedActionRunnable(private val activity: MainActivity, private val typeId: Int) : java.lang.Runnable {
    override fun run() {
        when(typeId) {
            0 -> {
                (activity.binding.calendarView as ConstraintLayout).setVisibility(View.GONE)
            }
            else -> {
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // One-shot vibration of 500 ms at the device's default amplitude; VibrationEffect
                // needs API level 26.
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                activity.dismissDialogs()
                Toast.makeText(activity, AppSessionStore.getInstance().translateWithDefault("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show()
                activity.updateCartBadge()
            }
        }
    }
}
