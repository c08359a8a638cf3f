// Stand-ins for navigation internals of newer versions (R8-shortened names; NavDeepLink's fields are private), as app.lambda.LambdaWrapper uses them.
package androidx.navigation

/** A deep link: [d] path argument names, [h] query parameters by name, [k] fragment argument names. */
class j0_2(@JvmField val d: List<String>, @JvmField val h: Lazy<Map<String, g0_2>>, @JvmField val k: Lazy<List<String>>)

/** A query parameter: [b] its argument names. */
class g0_2(@JvmField val b: List<String>)
