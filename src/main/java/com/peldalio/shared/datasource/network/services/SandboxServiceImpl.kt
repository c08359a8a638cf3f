/*
 * Fetches the sandbox demo intents with a GET authorized by a bearer token and decodes the body
 * into DemoIntentResponse, using the injected client and the environment's base URL.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url

internal class SandboxServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : SandboxService {
    override suspend fun getDemoIntents(
        accessToken: String
    ): DemoIntentResponse = httpClient.get {
        url("${environment.baseUrl}d/sandbox/demo-intents/")
        // The caller passes the raw access token; the Bearer prefix is added here.
        header("Authorization", "Bearer $accessToken")
    }.body()
}
