// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package kn

interface z_2

class g0_2(@JvmField val b: Map<*, *>)

object q0_2 {
    @JvmField val j: Map<Any?, Any?> = emptyMap()
}
