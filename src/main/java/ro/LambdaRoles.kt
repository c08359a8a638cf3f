// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package ro

interface c0_2 {
    fun t0(): List<*>
}
class e0_2(@JvmField val c: Function0<*>)
interface h0_2
interface h1_2 {
    val type: c0_2
    fun c(): Boolean
    fun a(): Any?
}
interface h_2
interface l_2 {
    fun b(): Collection<*>
}
interface u1_2 {
    fun A0(refiner: Any?): Any?
}
interface CartEntry {
    fun content(): Any?
}
