@file:JvmName("KtorClientFactoryKt")

package com.peldalio.shared.datasource.network

import io.ktor.client.plugins.DefaultRequest

/**
 * Adds the x-sdk-version header to every request.
 */
fun DefaultRequest.DefaultRequestBuilder.handleSdkVersionHeaderHeader(sdkVersion: String) {
    // Appends the header, so a value set elsewhere is kept too.
    this.headers.append("x-sdk-version", sdkVersion)
}
