/*
 * Stand-in for the Shipbook logging SDK (io.shipbook:shipbooksdk, not served): its internal log.
 */
package ql

import android.util.Log

object c_2 {
    /** Whether the SDK's own log is on. */
    @JvmField
    var a: Boolean = true

    @JvmStatic
    fun b(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
