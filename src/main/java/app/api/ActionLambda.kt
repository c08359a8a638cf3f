package app.api

import androidx.fragment.app.FragmentActivity
import com.ixravel.base.BaseActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.solosdk.api.models.objects.Address
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Type
import java.security.cert.X509Certificate

class ActionLambda(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) : () -> Any? {
    // kind 4: certificate chain for a host, cleaned when the pinner has a cleaner
    constructor(pinner: tp.g_2, certificates: List<*>, host: String) : this(4, pinner, host, certificates)

    private fun invokeInputStream(): Any? {
        val deserializer = arg1 as bo.b0_2
        val `is` = arg2 as ByteArrayInputStream
        val source = arg3 as po.q_2
        val registry = (source.b.a as no.n_2).p
        return (deserializer as bo.c_2).a(`is`, registry)
    }

    private fun invokeIterable(): Any {
        val pinner = arg1 as tp.g_2
        val host = arg2 as String
        val certificates = arg3 as List<*>
        val resolved = pinner.b?.S(host, certificates) ?: certificates
        val re = resolved.map { it as X509Certificate }
        return re
    }

    private fun invokeDefault(): Any? {
        val cleaner = (arg1 as tp.g_2).b!!
        val handshake = arg2 as tp.q_2
        val address = arg3 as tp.a_2
        val certificates = handshake.a()
        return cleaner.S(address.i.d, certificates)
    }

    private fun invokeBytes(): Any {
        val me = arg1 as FileStorage
        val directory = File(me.path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(me.path + "/" + arg2 as String)
        if (!file.exists()) {
            file.createNewFile()
        }
        val byteArray = arg3 as ByteArray
        n5.g0_2.M0(file, byteArray)
        return Unit
    }

    private fun invokeHideDialog(): Any {
        val parent = arg1 as FragmentActivity
        if (!parent.isDestroyed && !parent.isFinishing) {
            val orderTypeFragment = arg2 as OrderTypeFragment
            orderTypeFragment.bookmarkDialog?.dismissAllowingStateLoss()
            orderTypeFragment.activity?.let {
                val address = arg3 as Address
                val baseActivity = it as? BaseActivity
                val action = androidx.navigation.a0_2(10, orderTypeFragment, address)
                if (baseActivity != null) {
                    action.invoke(baseActivity)
                }
            }
        }
        return Unit
    }

    private fun invokeProbe(): Any {
        val kc = arg1 as ro.c0_2
        val supertypeClassifier = kc.v0().a()
        val supertypeClass = supertypeClassifier as? cn.g_2
            ?: throw lm.a_2("Supertype not a class: $supertypeClassifier")
        val supertypeJava = wm.d2_2.j(supertypeClass)
            ?: throw lm.a_2("Unsupported superclass of ${arg2 as wm.y_2}: $supertypeClassifier")
        val classImpl = arg3 as wm.b0_2
        val superType: Type = if (classImpl.b.superclass == supertypeJava) {
            classImpl.b.genericSuperclass
        } else {
            val index = am.u.A1(classImpl.b.interfaces, supertypeJava)
            if (index >= 0) {
                classImpl.b.genericInterfaces[index]
            } else {
                throw lm.a_2(
                    "No superclass of ${arg2 as wm.y_2} in Java reflection for $supertypeClassifier"
                )
            }
        }
        return superType
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return invokeBytes()
            }
            1 -> {
                return invokeHideDialog()
            }
            2 -> {
                return invokeProbe()
            }
            3 -> {
                return invokeInputStream()
            }
            4 -> {
                return invokeIterable()
            }
            else -> {
                return invokeDefault()
            }
        }
    }
}
