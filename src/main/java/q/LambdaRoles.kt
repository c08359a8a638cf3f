// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.dispatch.DispatchLambda uses.
package q

/** Request configuration: [a] flag, [b] key, [d] name, [e] list. */
class c_2(@JvmField val a: Boolean, @JvmField val b: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
