package com.peldalio.shared.util

/**
 * Where the SDK's client sends its requests. The provider's servers can't be had here: every
 * environment reaches the provider stand-in on this machine, under the backend.url setting.
 */
enum class Environment {
    Production,
    Sandbox,
    Staging;

    /** Ends with a slash, as the services append their paths directly. */
    val baseUrl: String
        get() = System.getProperty("backend.url", "http://127.0.0.1:8765/").trimEnd('/') + "/peldalio/"
}
