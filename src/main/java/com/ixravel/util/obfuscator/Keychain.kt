/*
 * Holds encoded byte arrays for project ids, config keys, passwords and logging settings, each
 * meant to be turned back into text with reveal.
 */
package com.ixravel.util.obfuscator

object Keychain {

    val SHARED_PROJECT_ID: ByteArray = byteArrayOf()
    val SHARED_PROJECT_REMOTE_CONFIG_KEY: ByteArray =
        byteArrayOf()
    val SHARED_PROJECT_REMOTE_CONFIG_MERCHANT_KEY: ByteArray =
        byteArrayOf()
    val SHARED_PROJECT_API_KEY: ByteArray = byteArrayOf()
    val SHARED_PROJECT_APPLICATION_ID: ByteArray =
        byteArrayOf()
    val SHARED_PROJECT_PACKAGE_NAME: ByteArray = byteArrayOf()
    /**
     * HmacUtil reveals this value and uses it as the signing key when no SharedStringConfig
     * preference is stored.
     */
    val SHARED_STRING_CONFIG: ByteArray = byteArrayOf()
    val SHARED_STRING_CONFIG_MERCHANT: ByteArray =
        byteArrayOf()

    val KOCHAVA_GUID: Map<String, ByteArray> = mapOf(
        Pair("", byteArrayOf()),
        Pair("", byteArrayOf()),
        Pair("", byteArrayOf())
    )
    val ENV_PASSWORD: ByteArray = byteArrayOf()

    // Shipbook config
    val SHIP_BOOK_APP_ID: ByteArray = byteArrayOf()
    val SHIP_BOOK_APP_KEY: ByteArray = byteArrayOf()
}
