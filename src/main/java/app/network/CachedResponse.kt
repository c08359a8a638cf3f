package app.network

import okhttp3.Headers

/**
 * A response kept in the HTTP cache: its headers, from which [ResponseBodyProvider] parses the
 * cache control and the content type.
 */
class CachedResponse(val responseHeaders: Headers)
