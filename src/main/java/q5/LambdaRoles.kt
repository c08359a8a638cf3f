// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package q5

object c_2 {
    /** Runs [block], catching what it throws. */
    fun g(block: () -> Any?): Result<Any?> = runCatching(block)

    fun j(block: () -> Any?): Result<Any?> = runCatching(block)

    fun Q(block: () -> Any?): Result<Any?> = runCatching(block)

    /** resolveAnnotations(context, annotationsOwner). */
    fun o(context: Any?, annotations: Any?): Any? = annotations
}
