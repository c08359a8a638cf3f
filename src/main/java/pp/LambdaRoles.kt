// Stand-ins for kotlinx-serialization internals (R8-shortened names; internal in the library), only the members app.dispatch.DispatchLambda uses.
package pp

/** Enum serializer holder: [c] the values, [d] an overriding descriptor or null. */
class a0_2(@JvmField val c: Any?, @JvmField val d: Any?)

/** Cache entry of a computed serializer. */
class k_2(@JvmField val a: Any?)

/** Class-keyed serializer cache: [b] computes a serializer for a KClass. */
class q_2(@JvmField val b: Function1<Any?, Any?>)

/** Descriptor of an enum without @Serializable markers: its element names, in order. */
class z_2(@JvmField val serialName: String, elementsCount: Int) : np.g_2 {
    @JvmField val names = ArrayList<String>(elementsCount)

    fun k(name: String, isOptional: Boolean) {
        names.add(name)
    }
}
