// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package on

class i_2(@JvmField val k: bh.j_2, @JvmField val containing: Any, @JvmField val i: Any?, @JvmField val classifier: Any?) {
    @JvmField var j: Any? = null
    @JvmField var H: Any? = null

    fun h_4(): Any = containing

    companion object {
        @JvmField val V: Any? = null
    }
}

class r_2(@JvmField val context: Any?, @JvmField val javaPackage: Any?) {
    companion object {
        @JvmField val x: Any? = null
    }
}

class w_2(@JvmField val o: Fragment) {
    class Fragment(@JvmField val e: Any?)
}

class k0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int, @JvmField val d: Any?)

class a_2(@JvmField val b: Function1<Any?, Any?>)

class o_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Boolean, @JvmField val e: Any?)
