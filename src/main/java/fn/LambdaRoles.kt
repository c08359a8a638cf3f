// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package fn

class n_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) {
    @JvmField var scope: Any? = null

    /** initialize(memberScope, constructors, primaryConstructor). */
    fun t0(scope: Any?, constructors: Set<*>, primary: Any?) {
        this.scope = scope
    }
}

interface s0_2
