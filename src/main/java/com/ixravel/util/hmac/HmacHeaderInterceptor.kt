/*
 * Adds a signature header to outgoing OkHttp requests whose method and path match the
 * application's HMAC endpoint list. intercept always strips the noHmac marker. Unless that marker
 * was "true", it checks the endpoint, builds an epoch-seconds string, and appends HmacUtil's
 * signature of the body text. The endpoint list and the signing key are both read from
 * AppSessionStore on each request.
 */
package com.ixravel.util.hmac

import com.ixravel.solosdk.api.models.objects.Application
import com.ixravel.solosdk.api.models.objects.endpoint.Endpoint

import okio.Buffer

import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import app.cart.AppSessionStore

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HmacHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request: Request = realChain.request()
        // Only the exact value "true" skips signing, and the marker is removed below in every
        // case, so it never reaches the server.
        val bypassHeader = request.header(NO_HMAC)?.takeIf { it == "true" } != null
        val builder = request.newBuilder()
        builder.removeHeader(NO_HMAC)
        if (!bypassHeader && isEndpointHmacProtected(request)) {
            var timeString = ""
            try {
                val df2: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                df2.timeZone = TimeZone.getTimeZone("UTC")
                // Formatting in UTC and parsing back gives the current instant to the second;
                // dividing its milliseconds by 1000 turns 12345678 ms into "12345".
                val currDateAsUtc = df2.parse(df2.format(Date()))
                val dateMsUtcSinceEpoch =
                    currDateAsUtc?.time?.div(1000)?.toString() ?: ""

                timeString = dateMsUtcSinceEpoch
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }

            // The header value is the seconds string followed directly by the Base64 signature, so
            // "12345" and "YWJj" give "12345YWJj", with any spaces removed.
            builder.addHeader(
                HEADER_SIGNATURE,
                (timeString +
                        "" + HmacUtil.encrypt(bodyToString(request.body))).trim()
                    .replace(" ", "")
            )
        }
        return realChain.proceed(
            builder.build()
        )
    }

    /**
     * A null body writes nothing and yields an empty string, and so does a write that fails.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    private fun isEndpointHmacProtected(request: Request): Boolean {
        // We need to find out if the endpoint is registered as HMAC protected so we can append the required header
        var isEndpointHmacProtected = false
        val requestMethod = request.method
        val requestEndpoint = request.url.toUri().path
        val application: Application? =
            AppSessionStore.getInstance().application
        val endpointsList: List<Endpoint> =
            application?.attributes?.hmacEndpoints
                ?: emptyList()
        // Method and URL path, which excludes the query, are compared without regard to case. The
        // loop stops at the first match, and a missing application gives an empty list and so
        // false.
        for (endpoint in endpointsList) {
            isEndpointHmacProtected =
                requestMethod.equals(endpoint.method, ignoreCase = true) &&
                        requestEndpoint.equals(endpoint.path, ignoreCase = true)
            if (isEndpointHmacProtected) {
                break
            }
        }
        return isEndpointHmacProtected
    }

    companion object {
        private const val NO_HMAC = "noHmac"
        const val HEADER_SIGNATURE = "X-FO-Signature"
    }
}
