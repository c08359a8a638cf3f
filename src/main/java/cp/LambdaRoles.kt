// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package cp

object e0_2 {
    /** Passes the error on. */
    fun c(error: Throwable): Nothing = throw error

    fun f(target: Any?, values: Map<*, *>): Any? = throw UnsupportedOperationException("not in the sources")
}
