// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package si

class e_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = a
}
