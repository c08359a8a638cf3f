package app.api

import android.content.Context
import android.location.Location
import android.location.LocationManager

class LocationLoader(val context: com.google.android.gms.internal.measurement.l3_2, val kind: Int) : () -> Any? {
    private fun providerNames(): Any? {
        val lm = context.c as LocationManager
        val providers = lm.allProviders
        val names = am.z_2.u1(providers)
        return names
    }

    private fun lastKnownLocation(): Any? {
        val re = run {
            o8.c_2.a
            val fusedLocationProviderClient = l8.e_2(
                context.b as Context,
                null,
                l8.e_2.k,
                com.google.android.gms.common.api.b_2.o,
                com.google.android.gms.common.api.f_2.c
            )
            val request = s.r0_2(fusedLocationProviderClient, 8)
            val result = ResultLatch()
            request.invoke(result)
            result.latch.await()
            check(result.latch.count == 0L)
            result.value as Location?
        }
        return re
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val re = providerNames()
                return re
            }
            else -> {
                val re = lastKnownLocation()
                return re
            }
        }
    }
}
