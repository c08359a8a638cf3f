package com.peldalio.shared.errorhandling

import io.ktor.client.plugins.ResponseException
import java.io.IOException

/**
 * Turns what the HTTP client threw into an AppException.
 */
class NetworkErrorMapper {

    /** An error answer of the server: its status code, message and field errors as sent. */
    fun mapServerError(statusCode: Int?, message: String?, errors: List<String>, e: Throwable): AppException =
        AppException(
            message = message ?: errors.firstOrNull() ?: e.message,
            statusCode = statusCode,
            errors = errors,
            cause = e
        )

    /** Anything else: an HTTP error without a readable body keeps its status; no connection says so. */
    fun mapThrowable(e: Throwable): AppException = when (e) {
        is AppException -> e
        is ResponseException -> AppException(message = e.message, statusCode = e.response.status.value, cause = e)
        is IOException -> AppException(message = "No connection to the payment server", cause = e)
        else -> AppException(message = e.message ?: e.toString(), cause = e)
    }
}
