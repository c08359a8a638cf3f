// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.lambda.LambdaWrapper / app.dispatch.DispatchLambda use.
package sn

interface c_2

object j_2 {
    @JvmField val b: c_2 = object : c_2 {}
}

interface q_2 {
    fun c(className: String, types: Array<c_2>)
}
