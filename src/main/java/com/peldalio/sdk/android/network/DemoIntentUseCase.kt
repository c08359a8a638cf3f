/*
 * Fetches demo intents for an access token through a sandbox use case and returns its flow of data
 * states unchanged. The network and sandbox modules are created lazily, in that order, on the
 * first call.
 */
package com.peldalio.sdk.android.network

import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.SandboxModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState

internal class DemoIntentUseCase {
    private val networkModule: NetworkModule by lazy {
        NetworkModule(
            EnvironmentConstants.ENVIRONMENT,
            false,
            "1.0.2"
        )
    }

    /**
     * Built from the lazy network module, so the first access here also creates that module.
     */
    private val sandboxModule: SandboxModule by lazy {
        SandboxModule(networkModule)
    }

    fun getDemoIntents(accessToken: String): CommonFlow<DataState<DemoIntentResponse>> {
        return sandboxModule.sandboxUseCase.getDemoIntents(
            accessToken = accessToken,
        )
    }
}
