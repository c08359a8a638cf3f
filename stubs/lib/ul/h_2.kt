/*
 * Stand-in for the Shipbook logging SDK (io.shipbook:shipbooksdk, which no registry here serves):
 * its session holder, under the short name BaseApplication calls. It keeps the context, the config
 * and the login it is given; it sends nothing (the Shipbook servers can't be had).
 */
package ul

import android.content.Context
import org.json.JSONObject
import java.io.File

object h_2 {
    @JvmStatic
    val a: h_2
        get() = this

    /** Log tag. */
    @JvmField
    var c: String = "SessionManager"

    @JvmField
    var d: Context? = null

    @JvmField
    var f: String? = null

    @JvmField
    var g: String? = null

    @JvmField
    var h: tl.n_2? = null

    @JvmField
    var i: File? = null

    @JvmField
    var config: JSONObject? = null

    @JvmField
    var loggedIn: Boolean = false

    /** The application context. */
    @JvmStatic
    fun a(): Context? = d

    /** Reads the SDK config (JSON text). */
    @JvmStatic
    fun c(text: String) {
        config = JSONObject(text)
    }

    /** Logs in with the stored login request. */
    @JvmStatic
    fun b() {
        loggedIn = h != null
    }
}
