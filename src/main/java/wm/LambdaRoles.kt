// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package wm

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** RuntimeTypeMapper: the JVM signature of a function descriptor. */
object b2_2 {
    fun c(descriptor: cn.x_2): Signature = Signature(descriptor.toString())

    class Signature(private val text: String) {
        fun j(): String = text
    }
}

object b_2 {
    /** Renders a candidate member for the error message. */
    @JvmField val j: (Any?) -> CharSequence = { it.toString() }
}

/** A function reference: [f] its container, [g] its JVM signature. */
class j0_2(@JvmField val f: Container, @JvmField val g: String) {
    interface Container {
        fun j(): Collection<*>
        fun k(name: Any): Collection<*>
    }
}

/** Lazy Java types of a type's arguments. */
class p1_2(@JvmField val type: q1_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = type.javaType?.invoke()
}

/** A reflected type: [a] the Kotlin type, [javaType] computes its Java type. */
class q1_2(@JvmField val a: ro.c0_2, @JvmField val javaType: Function0<*>?) : KType {
    override val classifier: KClassifier? get() = null
    override val arguments: List<KTypeProjection> get() = emptyList()
    override val isMarkedNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()

    companion object {
        @JvmField val e: Any? = null
    }
}
