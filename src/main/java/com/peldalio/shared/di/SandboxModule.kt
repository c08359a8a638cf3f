/*
 * Lazily creates a single sandbox use case, wired to the sandbox service of the given network
 * module.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.sandbox.SandboxUseCase

class SandboxModule(
    private val networkModule: NetworkModule
) {

    internal val sandboxUseCase: SandboxUseCase by lazy {
        SandboxUseCase(
            sandboxService = networkModule.sandboxService
        )
    }
}
