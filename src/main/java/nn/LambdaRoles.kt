// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package nn

/** Java resolver components, copied field by field. */
class a_2(
    @JvmField val a: Any?, @JvmField val b: Any, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?,
    @JvmField val n: Any?, @JvmField val o: Any?, @JvmField val p: Any?, @JvmField val q: QualifierResolver,
    @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: Any?, @JvmField val u: Any?,
    @JvmField val v: Any?, @JvmField val w: Any?,
) {
    /** Extracts default type qualifiers with additional annotations. */
    interface QualifierResolver {
        fun b(defaults: kn.z_2, annotations: Any?): kn.z_2
    }
}

interface e_2 {
    val a: Any?
}

interface h_2

interface d_2 {
    val a: Any?
    val c: Boolean
}

class f_2(@JvmField val a: bh.j_2, @JvmField val b: cn.i_2, @JvmField val c: Int, @JvmField val d: Map<Any?, Any?>)
