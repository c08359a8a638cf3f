// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.dispatch.DispatchLambda uses.
package n5

class q_2(@JvmField val kind: Int)

class m_2
