/*
 * Sends the login email and password as a JSON body in a POST to the environment's base URL and
 * returns the decoded AuthResponse. The shared HttpClient performs the call and deserializes the
 * reply.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.network.model.auth.LoginRequest
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

internal class AuthServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : AuthService {
    override suspend fun login(
        email: String,
        password: String
    ): AuthResponse = httpClient.post {
        header(HttpHeaders.ContentType, "application/json")
        // The base URL is joined directly to the path, so it must end with a slash for the URL to
        // be well formed.
        url("${environment.baseUrl}users/login/")
        setBody(LoginRequest(email = email, password = password))
    }.body()
}
