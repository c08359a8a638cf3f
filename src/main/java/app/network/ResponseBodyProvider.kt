package app.network

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull

// Mode 0 parses the cache-control headers of the response; any other mode parses its content type.
class ResponseBodyProvider(private val response: CachedResponse, private val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> return CacheControl.parse(response.responseHeaders)
            else -> {
                val contentType = response.responseHeaders["Content-Type"]
                // A response with no Content-Type header yields null instead of a parsed media
                // type.
                return if (contentType == null) null else contentType.toMediaTypeOrNull()
            }
        }
    }
}
