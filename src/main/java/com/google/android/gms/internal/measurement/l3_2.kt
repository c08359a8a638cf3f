// Stand-in (R8-merged holder, not served: the real play-services classes are named differently): kind, context/source, service.
package com.google.android.gms.internal.measurement

class l3_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
