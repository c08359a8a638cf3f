// Holders of names the code hides (hash and cipher algorithm names). Their classes are not in the
// sources: the value can't be had, so a() throws. Not among the app's jobs (device fingerprint).
package e6

class r_2 {
    fun a(): String = throw IllegalStateException("hidden value, not in the sources")

    companion object {
        @JvmField val c = r_2()
    }
}

class k_2 {
    fun a(): String = throw IllegalStateException("hidden value, not in the sources")

    companion object {
        @JvmField val c = k_2()
    }
}

class w_2 {
    fun a(): String = throw IllegalStateException("hidden value, not in the sources")

    companion object {
        @JvmField val c = w_2()
    }
}

class p_2 {
    fun a(): String = throw IllegalStateException("hidden value, not in the sources")

    companion object {
        @JvmField val c = p_2()
    }
}

/** Package lookup run later: [kind] 1 = signing details, 2 = package info. */
class l3_2(@JvmField val reader: Any, @JvmField val packageName: String, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("device-signal SDK reader, not in the sources")
}
