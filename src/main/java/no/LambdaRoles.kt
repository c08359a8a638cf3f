// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package no

class k0_2(@JvmField val a: Part) {
    class Part(@JvmField val a: Any?, @JvmField val b: Any?)
}

class n_2(@JvmField val e: Loader) {
    /** Annotation and constant loader. */
    interface Loader {
        fun i(proto: vn.q0_2, nameResolver: xn.f_2): List<*>
        fun d(container: Any?, proto: vn.t_2): Iterable<*>
    }
}
