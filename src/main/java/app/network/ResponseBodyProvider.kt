package app.network

import bn.c_2
import bn.i_2

// Mode 0 parses the cache-control headers of the response; any other mode parses its content type.
class ResponseBodyProvider(private val response: CachedResponse, private val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> return i_2.l(response.responseHeaders)
            else -> {
                val contentType = response.responseHeaders.j("Content-Type")
                // A response with no Content-Type header yields null instead of a parsed media
                // type.
                return if (contentType == null) null else c_2.j(contentType)
            }
        }
    }
}
