package dg

import android.content.Context

/**
 * Created once by BaseApplication with the application context; `b` is its shared state, read
 * first so the class is loaded.
 */
class d_2(context: Context) {
    init {
        Companion.context = context
    }

    companion object {
        @JvmField
        val b = Any()

        @JvmStatic
        var context: Context? = null
    }
}
