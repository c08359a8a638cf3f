/*
 * Runs one of three no-argument jobs chosen by kind. Kind 0 may reset the cart expiry through the
 * presenter's view and then posts a ComboMealUiTask to that activity's UI thread. Kind 1 resolves
 * the Java type of the argument at index of a KType, reading the argument list lazily. Other kinds
 * build an array of object serial descriptors, and the second constructor always creates kind 1.
 */
package app.combo

import com.ixravel.combo.ComboMealActivity
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * No-argument task whose behaviour is chosen by [kind].
 */
class ComboMealTask : () -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val index: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(index: Int, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.index = index
        this.first = first
        this.second = second
    }

    constructor(type: KType, index: Int, arguments: Lazy<*>) {
        kind = 1
        first = type
        this.index = index
        second = arguments
    }

    /**
     * Kind 0 needs a ComboMealPresenter in first. Kind 1 needs a KType and a Lazy. Any other kind
     * needs a String and an array of entry names, with index used as a count.
     */
    @OptIn(ExperimentalStdlibApi::class, InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val presenter = first as ComboMealPresenter
                // Only index 0 calls setCartExpiry; in every case the view must be a
                // ComboMealActivity for the cast below.
                if (index == 0) presenter.view.setCartExpiry()

                val activity = presenter.view as ComboMealActivity
                // An exception from posting the UI task is printed and not rethrown, so the job
                // still returns Unit.
                try {
                    activity.runOnUiThread(ComboMealUiTask(activity, 2))
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                return Unit
            }
            1 -> {
                val kType = first as KType
                val type: Type? = kType.javaType
                val componentType: Type
                // For a plain class, an array yields its element class and anything else yields
                // Any's Java class; for example String[] gives String.
                if (type is Class<*>) {
                    componentType = if (type.isArray) type.componentType else Any::class.java
                } else if (type is GenericArrayType) {
                    // A generic array has a single argument, so only index 0 is accepted.
                    if (index != 0) {
                        throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $kType")
                    }
                    componentType = type.genericComponentType
                } else {
                    if (type !is ParameterizedType) {
                        throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $kType")
                    }
                    // The lazy argument list is read only for parameterized types, and index must
                    // lie within it.
                    var argument = ((second as Lazy<*>).value as List<*>)[index] as Type
                    if (argument is WildcardType) {
                        // A wildcard resolves to its first lower bound, or its first upper bound
                        // when it has none; for example ? extends Number gives Number and ? super
                        // Integer gives Integer.
                        argument = argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                    }
                    componentType = argument
                }
                return componentType
            }
            else -> {
                // index is the number of descriptors. second must have at least index entries,
                // and each name is first + "." + e[i].
                val descriptors = arrayOfNulls<SerialDescriptor>(index)
                // For example first "Size", second ["SMALL", "LARGE"] and index 2 give two
                // descriptors named Size.SMALL and Size.LARGE, each with no child descriptors.
                for (i in 0 until index) {
                    descriptors[i] = buildSerialDescriptor(
                        (first as String) + "." + (second as Array<*>)[i],
                        StructureKind.OBJECT,
                        *arrayOf<SerialDescriptor>()
                    )
                }
                return descriptors
            }
        }
    }
}
