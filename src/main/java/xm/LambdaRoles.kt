// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package xm

object e_2 {
    /** Renders one annotation argument as "key=value". */
    @JvmField val b: (Any?) -> CharSequence = { entry ->
        val e = entry as Map.Entry<*, *>
        "${e.key}=${e.value}"
    }
}
