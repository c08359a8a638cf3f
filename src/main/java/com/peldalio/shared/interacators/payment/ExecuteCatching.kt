package com.peldalio.shared.interacators.payment

import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

/**
 * Cold flow like the auth and sandbox use cases: loading, then the block's result or one error
 * state (an AppException as it is, anything else through the mapper).
 */
internal fun <T> executeCatching(block: suspend () -> T): CommonFlow<DataState<T>> = flow {
    emit(DataState.loading())
    try {
        emit(DataState.data(block()))
    } catch (exception: Throwable) {
        emit(DataState.error(NetworkErrorMapper().mapThrowable(exception)))
    }
}.asCommonFlow()
