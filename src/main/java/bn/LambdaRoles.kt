// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package bn

class j_2(@JvmField val a: cn.d0_2, @JvmField val b: Any?) {
    companion object {
        @JvmField val d: Any = Any()
        @JvmField val g: Any? = null
        @JvmField val h: Any? = null
    }
}

class b_2(@JvmField val a: Any?, @JvmField val b: Any?)

abstract class n_2 : zm.k_2

class u(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) {
    fun g(): u = this

    companion object {
        @JvmField val h: Any? = null
    }
}

object f_2 {
    @JvmField val j: Map<Any?, Any?> = emptyMap()
}
