package com.peldalio.shared.errorhandling

/**
 * The SDK's one error: what the provider's server or the client reported, with the HTTP status
 * when there was one and the server's field errors.
 */
open class AppException(
    override val message: String? = null,
    val statusCode: Int? = null,
    val errors: List<String> = emptyList(),
    override val cause: Throwable? = null
) : Exception(message, cause)
