package e5

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up hook that BaseApplication calls with the application and the scope its background
 * work runs in. The code names no library behind it.
 */
object d0_2 {
    @JvmStatic
    var scope: CoroutineScope? = null
        private set

    @JvmStatic
    fun a(context: Context, scope: CoroutineScope) {
        this.scope = scope
    }
}
