// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.dispatch.DispatchLambda uses.
package kc

/** Merged holder: (packageName, key, version, range) version info, or (storageManager, module) not-found classes. */
class u(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor(storageManager: Any?, module: Any?) : this(storageManager, module, null, null)
}
