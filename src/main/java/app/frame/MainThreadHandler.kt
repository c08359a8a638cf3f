/*
 * Creates a main-thread Handler by calling the static Handler.createAsync method through
 * reflection. On first use the object tries this once for the main looper and wraps the handler as
 * a coroutine dispatcher. Any failure there becomes null instead of an error.
 */
package app.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    const val flags = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Because of runCatching, a missing method or a failed reflective call leaves the value null
     * and does not break object initialization.
     */
    init {
        // Wraps an async main-thread handler; the result is not kept.
        val completeListener: HandlerDispatcher? =
            runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * invoke gets a null receiver because createAsync is static. Reflection failures reach the
     * caller as the declared exceptions, and the result is cast to Handler.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        ).invoke(null, looper) as Handler
}
