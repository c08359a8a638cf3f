/*
 * Wraps Class.getComponentType as a one-argument function object, shared through INSTANCE.
 */
package app.typeref

import kotlin.jvm.internal.m_2

/** Function reference to [Class.getComponentType]. */
class ComponentTypeFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    m_2(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Casts the argument to Class, so a null or non-Class argument throws; for a class that is not
     * an array, the result is null.
     */
    override fun invoke(p0: Any?): Any? {
        val type = p0 as Class<*>
        return type.componentType
    }

    companion object {
        @JvmField
        val INSTANCE = ComponentTypeFunction(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0)
    }
}
