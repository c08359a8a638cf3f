// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package ao

object g_2 {
    /** Name.identifier(name). */
    fun e(name: String): Any = name
}

/** A qualified name: [b] as text, [d] root, [e] its parent. */
interface c_2 {
    fun b(): String
    fun d(): Boolean
    fun e(): c_2?
}
