// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package bh

/** Builder whose fields are set one by one before it is handed on. */
class f_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

/** Resolution context: components [a], type-parameter resolver [b], lazy defaults [c]/[d]. */
class j_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) {
    @JvmField val d: Any? = c

    /** The module of this context. */
    fun d(): cn.d0_2 = (a as nn.a_2).p as cn.d0_2
}
