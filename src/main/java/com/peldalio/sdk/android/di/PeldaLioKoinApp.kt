/*
 * Holds a standalone Koin container rather than the global one started by startKoin, so SDK
 * dependencies come only from peldaLioModule, reached through app.
 */
package com.peldalio.sdk.android.di

import org.koin.core.Koin
import org.koin.core.KoinApplication

internal object PeldaLioKoinApp {

    private val koinApplication: KoinApplication = KoinApplication.init()

    internal val app: Koin
        get() = koinApplication.koin

    /**
     * Must run before app resolves anything from peldaLioModule.
     */
    internal fun init() {
        koinApplication.modules(listOf(peldaLioModule))
    }
}
