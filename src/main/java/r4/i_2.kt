// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package r4

object i_2 {
    /** findNonGenericClassAcrossDependencies(module, classId, notFoundClasses). */
    fun w(module: Any?, classId: Any?, notFoundClasses: Any?): cn.g_2 = notFoundClasses as cn.g_2

    /** The JVM internal name of a descriptor's signature. */
    fun i(descriptor: fn.s0_2): Any? = descriptor.toString()

    /** [name] relative to [base]. */
    fun j0(name: ao.c_2, base: ao.c_2): ao.c_2 = name
}
