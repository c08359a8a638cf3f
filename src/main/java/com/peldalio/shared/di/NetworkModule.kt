/*
 * Creates one HttpClient per module and lazily builds the payment, auth and sandbox services on
 * top of it, each bound to the same environment. The use-case modules read these services, so
 * every service built from one NetworkModule shares that client.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.services.AuthServiceImpl
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.datasource.network.services.SandboxServiceImpl
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient

class NetworkModule(
    private val environment: Environment,
    enableLogs: Boolean,
    sdkVersion: String
) {
    private val httpClient: HttpClient = KtorClientFactory().build(
        enableLogs = environment == Environment.Staging || enableLogs,
        sdkVersion = sdkVersion
    )

    /**
     * Lazy, so each implementation is built on first access and then reused.
     */
    val paymentService: PaymentService by lazy {
        PaymentServiceImpl(
            environment = environment,
            httpClient = httpClient
        )
    }

    val authService: AuthService by lazy {
        AuthServiceImpl(
            environment = environment,
            httpClient = httpClient
        )
    }

    val sandboxService: SandboxService by lazy {
        SandboxServiceImpl(
            environment = environment,
            httpClient = httpClient
        )
    }
}
