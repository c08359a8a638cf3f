// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.lambda.LambdaWrapper / app.dispatch.DispatchLambda use.
package `do`

object e_2 {
    /** The fully qualified name of a class descriptor. */
    fun g(descriptor: Any?): Any? = descriptor.toString()
}
