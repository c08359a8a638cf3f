// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.dispatch.DispatchLambda uses.
package w5

/** An installed app: [a] its package name. */
class t_2(@JvmField val a: String)
