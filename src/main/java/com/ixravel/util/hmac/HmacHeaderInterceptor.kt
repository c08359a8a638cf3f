package com.ixravel.util.hmac

import com.ixravel.solosdk.api.models.objects.Application
import com.ixravel.solosdk.api.models.objects.endpoint.Endpoint

import gq.h_2

import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import app.cart.AppSessionStore

import tp.h0_2
import tp.l0_2
import tp.n0_2
import tp.u
import tp.v

import yp.f_2

class HmacHeaderInterceptor : v {
    override fun intercept(chain: u): n0_2 {
        val realChain = chain as f_2
        val request: h0_2 = realChain.e
        val bypassHeader = request.c.j(NO_HMAC)?.takeIf { it == "true" } != null
        val builder = request.b()
        builder.c.g(NO_HMAC)
        if (!bypassHeader && isEndpointHmacProtected(request)) {
            var timeString = ""
            try {
                val df2: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                df2.timeZone = TimeZone.getTimeZone("UTC")
                val currDateAsUtc = df2.parse(df2.format(Date()))
                val dateMsUtcSinceEpoch =
                    currDateAsUtc?.time?.div(1000)?.toString() ?: ""

                timeString = dateMsUtcSinceEpoch
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }

            builder.a(
                HEADER_SIGNATURE,
                (timeString +
                        "" + HmacUtil.encrypt(bodyToString(request.d))).trim()
                    .replace(" ", "")
            )
        }
        return realChain.b(
            builder.b()
        )
    }

    private fun bodyToString(request: l0_2?): String {
        return try {
            val buffer = h_2()
            request?.d(buffer)
            buffer.l0()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    private fun isEndpointHmacProtected(request: h0_2): Boolean {
        // We need to find out if the endpoint is registered as HMAC protected so we can append the required header
        var isEndpointHmacProtected = false
        val requestMethod = request.b
        val requestEndpoint = request.a.i().path
        val application: Application? =
            AppSessionStore.getInstance().application
        val endpointsList: List<Endpoint> =
            application?.attributes?.hmacEndpoints
                ?: emptyList()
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
