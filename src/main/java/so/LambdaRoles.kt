// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package so

interface i_2 {
    fun a(type: uo.f_2): Any?
}

object j_2 {
    @JvmField val a: Any? = null
}

class l_2(@JvmField val e: Lazy<*>)
