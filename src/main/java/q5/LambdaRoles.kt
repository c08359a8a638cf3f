// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package q5

object c_2 {
    /** Runs [block], catching what it throws. */
    fun g(block: () -> Any?): Result<Any?> = runCatching(block)

    fun j(block: () -> Any?): Result<Any?> = runCatching(block)

    /** Runs [read] (FacilityDao.readOrDefault's): what it returns as c5_2, what it throws as e1_2. */
    fun j(read: androidx.navigation.b0_2): app.api.e6_2 = try { app.api.c5_2(read()) } catch (error: Throwable) { app.api.e1_2(error) }

    fun Q(block: () -> Any?): Result<Any?> = runCatching(block)

    /** resolveAnnotations(context, annotationsOwner). */
    fun o(context: Any?, annotations: Any?): Any? = annotations
}
