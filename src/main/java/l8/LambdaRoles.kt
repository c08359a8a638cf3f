// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package l8

import com.google.android.gms.tasks.Task

/** The SDK's API client: [c] runs a call and gives its task. */
abstract class e_2 : o8.a_2 {
    abstract fun c(kind: Int, call: Any?): Task<Any?>?
}

object b_2 {
    @JvmField val c: Any? = null
}
