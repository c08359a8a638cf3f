/*
 * Wraps a result of type T with an optional AppException and a loading flag. The companion
 * factories build states in which at most one of data, error or loading is set.
 */
package com.peldalio.shared.domain.util

import com.peldalio.shared.errorhandling.AppException

data class DataState<out T>(
    val data: T? = null,
    val error: AppException? = null,
    val isLoading: Boolean = false
) {

    companion object {
        /**
         * Calling data() with no argument gives the same empty state as DataState().
         */
        fun <T> data(
            data: T? = null
        ): DataState<T> {
            return DataState(
                data = data,
                error = null,
                isLoading = false,
            )
        }

        fun <T> error(
            error: AppException
        ): DataState<T> {
            return DataState(
                data = null,
                error = error,
                isLoading = false
            )
        }

        fun <T> loading(): DataState<T> {
            return DataState(
                data = null,
                error = null,
                isLoading = true
            )
        }
    }
}
