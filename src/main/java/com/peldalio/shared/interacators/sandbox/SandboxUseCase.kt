/*
 * Fetches demo intents from the sandbox service with the caller's access token, as a cold flow
 * that emits loading, then the response or one error. Each collection repeats the request.
 * Exceptions are caught inside the flow and handed to the collector as DataState values, so
 * collecting it does not throw for a failed call.
 */
package com.peldalio.shared.interacators.sandbox

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

/**
 * Sandbox use case.
 *
 */
internal class SandboxUseCase(
    private val sandboxService: SandboxService
) {

    fun getDemoIntents(accessToken: String): CommonFlow<DataState<DemoIntentResponse>> {
        return flow {
            try {
                emit(DataState.loading())
                val response = sandboxService.getDemoIntents(accessToken)
                emit(DataState.data(response))
            } catch (exception: Throwable) {
                emit(
                    DataState.error(
                        if (exception is AppException) {
                            // An AppException is emitted as it is, while other throwables are
                            // first mapped through a new NetworkErrorMapper.
                            exception
                        } else {
                            NetworkErrorMapper().mapThrowable(exception)
                        }
                    )
                )
            }
        }.asCommonFlow()
    }

}
