package rc

import android.content.Context

/**
 * Start-up hook that BaseApplication calls with the application and no callback. The code names
 * no library behind it; a given callback runs once the hook has the context.
 */
object b_2 {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun r(context: Context, callback: Runnable?) {
        this.context = context.applicationContext
        callback?.run()
    }
}
