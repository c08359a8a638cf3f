// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.dispatch.DispatchLambda uses.
package app.api

import android.content.Context

/** Device environment: system services [a]-[d], the other sources [e]-[s]. */
class x0_2(context: Context) {
    @JvmField val a: Any? = context.getSystemService(Context.USER_SERVICE)
    @JvmField val b: Any? = context.getSystemService(Context.SENSOR_SERVICE)
    @JvmField val c: Any? = context.packageManager
    @JvmField val d: Any? = context.contentResolver
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
    @JvmField val g: Any? = context.packageName
    @JvmField val h: Any? = null
    @JvmField val i: Any? = null
    @JvmField val j: Any? = null
    @JvmField val k: Any? = null
    @JvmField val l: Any? = null
    @JvmField val m: Any? = null
    @JvmField val n: Any? = null
    @JvmField val o: Any? = null
    @JvmField val p: Any? = null
    @JvmField val q: Any? = null
    @JvmField val r: Any? = null
    @JvmField val s: Any? = null

    companion object {
        @JvmField val t: Any? = null
    }
}

class v3_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
class o3_2(@JvmField val a: Any?, @JvmField val b: Any?)
class f3_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Boolean, @JvmField val f: Any?)
class d1_2(vararg values: Any?) {
    @JvmField val values: Array<out Any?> = values
}
class k4(@JvmField val a: Any?)
class u1_2(@JvmField val a: Any?)
class w5_2(@JvmField val a: Any?)
class f5_2(@JvmField val a: Any?) {
    /** Parses [bytes] into an l4_2 (FacilityDao.readOrDefault's); the parser is not in the sources. */
    fun a(bytes: ByteArray, fallback: c4_2): e6_2 = throw UnsupportedOperationException("not in the sources")
}
class f2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
/** Package reader holder: [a] the reader. */
class u4_2(@JvmField val a: Any) {
    @JvmField var e: Any? = null
    @JvmField var l: Any? = null
}
class m2_2(@JvmField val a: List<*>, @JvmField val b: List<*>)
class e4_2(@JvmField val a: Long)
class o4_2(@JvmField val a: String, @JvmField val b: m2_2, @JvmField val c: e4_2?)
/** Outcome: [c5_2] a value, [e1_2] an error. */
sealed class e6_2
class c5_2(@JvmField val a: Any?) : e6_2()
class e1_2(@JvmField val a: Throwable) : e6_2()
class d5_2(@JvmField val a: ByteArray, @JvmField val b: Boolean)

/** A parent request waiting for a value. */
class e2_2 {
    @JvmField var value: Any? = null
}

/** Sets the parent's value: kind 0 from the tracker, 1 from the task. */
class t1_2(@JvmField val parent: e2_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        parent.value = value
        return Unit
    }
}
