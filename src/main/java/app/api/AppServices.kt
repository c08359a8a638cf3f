package app.api

class AppServices(
    val packageManagerProvider: PackageManagerProvider,
    val config: ServiceConfig,
    val handler: h.t0_2,
    val identifier: String,
    val storage: b4.j_2,
    val gateway: v5.b0_2,
    val registry: ServiceRegistry,
    val monitor: xi.c_2,
    val reporter: hb.c_2,
    val primaryStore: n5.q_2,
    val secondaryStore: n5.q_2,
    val infoProvider: t5.c_2,
    val primaryEnvironment: com.google.android.gms.internal.measurement.l3_2,
    val loader: n5.m_2,
    val cipher: n5.s_2,
    val scope: mj.q0_2,
    val secondaryEnvironment: com.google.android.gms.internal.measurement.l3_2,
    val settings: b3.b_2
) {
    val lazySetup: Lazy<Any?> = lazy(AppServicesInitializer(this, 0))
    val lazyClient: Lazy<Any?> = lazy(AppServicesInitializer(this, 1))

    fun client(): ServiceClient {
        val re = lazyClient.value as ServiceClient
        return re
    }

    fun readInfoValue(getter: (t5.a_2) -> String): String? {
        // Blocks until the callback has filled the latch
        val raw: Any? = try {
            val request = s.r0_2(this, 7)
            val result = ResultLatch()
            request.invoke(result)
            result.latch.await()
            check(result.latch.count == 0L)
            result.value as t5.a_2?
        } catch (e: Throwable) {
            t4.j_2.i(e)
        }
        var outcome = kotlin.jvm.internal.o_2.c(raw)
        if (outcome is Success) {
            val mapped = getter(outcome.value as t5.a_2)
            outcome = Success(mapped.ifEmpty { null })
        } else if (outcome !is Failure) {
            throw androidx.fragment.app.c0_2()
        }
        return kotlin.jvm.internal.o_2.f(outcome, null) as String?
    }

    fun readValue(request: x5.b_2): String? {
        val raw: Any? = try {
            val async = androidx.navigation.a0_2(4, this, request)
            val result = ResultLatch()
            async.invoke(result)
            result.latch.await()
            check(result.latch.count == 0L)
            result.value as String?
        } catch (e: Throwable) {
            t4.j_2.i(e)
        }
        var outcome = kotlin.jvm.internal.o_2.c(raw)
        if (outcome is Success) {
            val value = outcome.value as String
            outcome = Success(value.ifEmpty { null })
        } else if (outcome !is Failure) {
            throw androidx.fragment.app.c0_2()
        }
        return kotlin.jvm.internal.o_2.f(outcome, null) as String?
    }
}
