/*
 * Logs in with an email and password through an auth use case and returns its flow of data states
 * unchanged. Both modules are created lazily, the network module first, on the first login call.
 */
package com.peldalio.sdk.android.network

import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.di.AuthModule
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState

internal class LoginUseCase {
    private val networkModule: NetworkModule by lazy {
        NetworkModule(
            EnvironmentConstants.ENVIRONMENT,
            false,
            "1.0.2"
        )
    }

    /**
     * Each LoginUseCase instance holds its own network and auth modules.
     */
    private val authModule: AuthModule by lazy {
        AuthModule(networkModule)
    }

    fun login(
        email: String,
        password: String
    ): CommonFlow<DataState<AuthResponse>> {
        return authModule.authUseCase.login(
            email = email,
            password = password,
        )
    }
}
