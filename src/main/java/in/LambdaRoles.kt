// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.lambda.LambdaWrapper / app.dispatch.DispatchLambda use.
package `in`

interface b0_2

interface r_2 {
    val a: Class<*>
    fun d(): ao.c_2
}

interface a0_2 {
    fun b(): Any
    fun d(): ao.c_2
    fun g(): Any
}

interface f0_2
interface g0_2 {
    val a: Any?
}
interface t_2 {
    val b: Any?
}
