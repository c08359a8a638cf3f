package app.elvetro

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.jasmisbahrain.android.R
import com.ixravel.elvetro.ElvetroFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

class ElvetroExitHandler(val fragment: ElvetroFragment, val mode: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {

        // mode 0: hosted by MainActivity, otherwise by NavigationActivity
        when (mode) {

            0 -> {
                // The cast throws ClassCastException if the host does not match mode.
                val activity = value as MainActivity

                ElvetroFragment.openNextScreen(fragment)
            }
            else -> {
                val activity = value as NavigationActivity

                // When elvetro is the current destination, the activity closes with RESULT_OK
                // instead of opening the next screen.
                if (activity.currentDestinationId == R.id.nav_elvetro) {

                    activity.setResult(RESULT_OK, Intent())
                    activity.finish()
                }
                else {

                    ElvetroFragment.openNextScreen(fragment)
                }
            }
        }
    }

}
