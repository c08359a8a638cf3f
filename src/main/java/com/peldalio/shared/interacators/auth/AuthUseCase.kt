/*
 * Runs a login against the auth service as a cold flow of DataState values: loading first, then
 * either the response or one error. Nothing is sent until the flow is collected, and each new
 * collection sends the request again. Failures are caught inside the flow, so the collector gets
 * them as emitted values rather than thrown exceptions.
 */
package com.peldalio.shared.interacators.auth

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

/**
 * Auth use case.
 *
 */
internal class AuthUseCase(
    private val authService: AuthService
) {

    fun login(email: String, password: String): CommonFlow<DataState<AuthResponse>> {
        return flow {
            try {
                emit(DataState.loading())
                val response = authService.login(email, password)
                emit(DataState.data(response))
            } catch (exception: Throwable) {
                emit(
                    DataState.error(
                        if (exception is AppException) {
                            exception
                        } else {
                            // Errors already of type AppException pass through unchanged, and any
                            // other throwable is converted by a new NetworkErrorMapper.
                            NetworkErrorMapper().mapThrowable(exception)
                        }
                    )
                )
            }
        }.asCommonFlow()
    }

}
