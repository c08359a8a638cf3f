// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package q7

/** Builder of an API call: [d] features, [b] method key. */
class r_2 {
    @JvmField var d: Any? = null
    @JvmField var b: Int = 0

    fun a(): Any = this
}
