/*
 * Builds the auth use case once, on first access, from the network module's auth service.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.auth.AuthUseCase

class AuthModule(
    private val networkModule: NetworkModule
) {

    internal val authUseCase: AuthUseCase by lazy {
        AuthUseCase(
            authService = networkModule.authService
        )
    }
}
