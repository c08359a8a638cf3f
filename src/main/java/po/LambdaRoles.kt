// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package po

class j_2(@JvmField val l: bh.j_2, @JvmField val U: Any?)
