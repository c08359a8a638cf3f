// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package og

/** Java type of argument [index] of [type], read from the lazily computed list. */
class x_2(@JvmField val type: Any?, @JvmField val index: Int, @JvmField val arguments: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? = (arguments.value as List<*>)[index]
}
