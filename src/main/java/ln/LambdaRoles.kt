// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package ln

interface b_2 {
    val a: Any?
}

object c_2 {
    /** mapOrResolveJavaAnnotation(annotation, context, isFreshlySupertype). */
    fun b(context: Any?, annotation: Any?, flag: Boolean): Any? = null
}
