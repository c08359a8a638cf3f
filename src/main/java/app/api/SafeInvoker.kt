package app.api

import javax.net.ssl.SSLPeerUnverifiedException

class SafeInvoker(val kind: Int, val function: () -> Any?) : () -> Any? {
    private fun invokeIterable(): Any? {
        return function().let { am.z_2.i2(it as Iterable<*>) }
    }

    private fun invokeMapped(): Any? {
        return (function() as ko.n_2?).let { if (it is ko.a_2) it.h() else it }
    }

    private fun invokeList(): Any? {
        return try {
            function() as List<*>?
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> {
                return function()
            }
            2 -> {
                function()
                return Unit
            }
            3 -> {
                return invokeMapped()
            }
            4 -> {
                return invokeIterable()
            }
            else -> {
                return invokeList()
            }
        }
    }
}
