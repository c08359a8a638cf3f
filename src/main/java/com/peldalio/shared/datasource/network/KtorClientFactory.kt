/*
 * Builds the shared HttpClient on the Android engine with optional full logging, a default
 * x-sdk-version header of the form android@<version>, JSON content negotiation and response
 * validation. The validator turns any status of 300 or above into a Ktor ResponseException
 * subtype. The exception handler then reads that response body into the error model with the same
 * serializer and throws whatever NetworkErrorMapper.mapServerError builds. Statuses below 300
 * reach callers unchanged.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.NetworkApiErrorResponseModel
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class KtorClientFactory {
    fun build(enableLogs: Boolean, sdkVersion: String): HttpClient {
        // The converter and the error-body decode both use this serializer, so both ignore unknown
        // keys and accept lenient input. coerceInputValues turns nulls or unknown enum values for
        // non-nullable fields into their defaults.
        val jsonSerializer = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
            coerceInputValues = true
            explicitNulls = true
            prettyPrint = false
            allowStructuredMapKeys = false
        }

        return HttpClient(Android) {
            if (enableLogs) {
                install(Logging) {
                    // ALL logs headers and bodies, which is why it depends on enableLogs.
                    level = LogLevel.ALL
                }
            }

            install(DefaultRequest) {
                handleSdkVersionHeaderHeader("android@$sdkVersion")
            }
            install(ContentNegotiation) {
                register(
                    ContentType.Application.Json,
                    KotlinxSerializationConverter(jsonSerializer)
                )
            }
            install(ContentNegotiation) {
                json()
            }

            HttpResponseValidator {
                // Statuses below 300 return normally. Each higher range throws its exception with
                // the body text, and the last range covers everything from 600 up.
                validateResponse { response ->
                    when (response.status.value) {
                        in 300..399 -> throw RedirectResponseException(
                            response,
                            response.bodyAsText()
                        )

                        in 400..499 -> throw ClientRequestException(
                            response,
                            response.bodyAsText()
                        )

                        in 500..599 -> throw ServerResponseException(
                            response,
                            response.bodyAsText()
                        )

                        in 600..Int.MAX_VALUE -> throw ResponseException(response, response.bodyAsText())
                    }
                }
                // Only ResponseException is mapped; any other cause is left as it is. A body that
                // is not valid error JSON is mapped with the response status and no details.
                handleResponseExceptionWithRequest { cause, _ ->

                    if (cause is ResponseException) {
                        val response = cause.response

                        // Only a SerializationException is caught here. Any other failure while
                        // reading the body escapes the handler instead of being mapped.
                        val errorResponse = try {
                            jsonSerializer.decodeFromString(
                                NetworkApiErrorResponseModel.serializer(),
                                response.call.body<ByteArray>().decodeToString()
                            )
                        } catch (e: SerializationException) {
                            null
                        }

                        // When decoding succeeds, the code comes from the body's error.code, not
                        // the HTTP status. Each JSON-object error becomes its string values joined
                        // with commas, so {"field":"email","reason":"taken","n":3} gives "email,
                        // taken". Non-object entries are dropped, and an object with no string
                        // values still yields an empty string.
                        throw NetworkErrorMapper()
                            .mapServerError(
                                statusCode = if (errorResponse == null) response.status.value else errorResponse.error?.code?.toInt(),
                                message = errorResponse?.error?.message,
                                errors = errorResponse?.error?.errors?.map { error ->
                                    when (error) {
                                        is JsonObject -> error.entries.map { (_, value) ->
                                            if (value is JsonPrimitive && value.isString) {
                                                value.content
                                            } else {
                                                null
                                            }
                                        }.filterNotNull().joinToString()

                                        else -> null
                                    }
                                }?.filterNotNull() ?: listOf(),
                                e = cause
                            )
                    }
                }
            }
        }
    }

}
