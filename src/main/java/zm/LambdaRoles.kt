// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package zm

interface k_2 {
    fun k(): cn.d0_2
    fun e(): Any?
    fun i(fqName: Any?): cn.g_2
    fun u(): Any?
    fun g(type: Any?, variance: Any?): Any?
}
