/*
 * Wraps ViewFinder.typeToString as a one-argument function object, shared through INSTANCE.
 */
package app.typeref

import java.lang.reflect.Type
import kotlin.jvm.internal.m_2

/** Function reference to [ViewFinder.typeToString]. */
class TypeToStringFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    m_2(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The argument must be a non-null java.lang.reflect.Type or the cast throws; the result is
     * whatever typeToString returns for that type.
     */
    override fun invoke(p0: Any?): Any? {
        val type = p0 as Type
        return ViewFinder.typeToString(type)
    }

    companion object {
        @JvmField
        val INSTANCE = TypeToStringFunction(
            1, ViewFinder::class.java, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1
        )
    }
}
