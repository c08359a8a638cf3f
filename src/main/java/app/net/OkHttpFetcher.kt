/*
 * Fetches the bytes behind a URL as an InputStream for an image-loading pipeline. f builds an
 * OkHttp request from the URL and its headers and enqueues it through the Firebase Performance
 * wrapper. The client then calls back into b with an error or into c with the response, and both
 * forward the outcome to the stored callback. d closes the stream and body and drops the callback
 * when the caller is done, and cancel stops the call in flight. f must run first, because b and c
 * dereference the stored callback.
 */
package app.net

import android.util.Log
import com.bumptech.glide.Priority
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import h4.c_2
import java.io.IOException
import java.io.InputStream
import n3.a_2
import tp.d0_2
import tp.f_2
import tp.g0_2
import tp.n0_2
import tp.q0_2
import u3.m_2
import xp.h_2

/**
 * Loads the data behind a URL as an InputStream through an OkHttp call.
 */
class OkHttpFetcher(val client: tp.d_2, val glideUrl: m_2) : o3.e_2<InputStream>, f_2 {
    var stream: c_2? = null
    var responseBody: q0_2? = null
    var callback: o3.d_2<in InputStream>? = null

    @Volatile
    var call: h_2? = null

    override fun a(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun e(): a_2 {
        return a_2.REMOTE
    }

    override fun f(priority: Priority, callback: o3.d_2<in InputStream>) {
        val requestBuilder = g0_2()
        requestBuilder.g(glideUrl.d())
        for ((key, value) in glideUrl.b.a()) {
            requestBuilder.a(key, value)
        }
        val request = requestBuilder.b()
        // Stored before the call is enqueued, so a response arriving on the client's thread
        // already finds it.
        this.callback = callback
        call = (client as d0_2).a(request)
        FirebasePerfOkHttpClient.enqueue(call!!, this)
    }

    override fun d() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody!!.close()
        }
        callback = null
    }

    override fun cancel() {
        // Copying to a local lets the null check and the cancel use the same reference even if the
        // field changes meanwhile.
        val local = call
        local?.cancel()
    }

    override fun b(call: h_2, e: IOException) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e)
        }
        callback!!.b(e)
    }

    override fun c(call: h_2, response: n0_2) {
        // Kept in a field on both branches, so d can close the body later.
        responseBody = response.g
        if (response.s()) {
            val contentLength = responseBody!!.n()
            val bodyStream = responseBody!!.s().a0()
            stream = c_2(bodyStream, contentLength)
            callback!!.h(stream)
        } else {
            callback!!.b(n3.e_2(response.c, null))
        }
    }

    companion object {
        private const val TAG = "OkHttpFetcher"
    }
}
