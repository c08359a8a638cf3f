package q4

import android.content.Context

/**
 * Start-up hook that BaseApplication calls first after Koin and Firebase. The code names no library
 * behind it and uses no result, so it only keeps the application context for later readers.
 */
object d0_2 {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun k(context: Context) {
        this.context = context.applicationContext
    }
}
