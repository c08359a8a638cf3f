/*
 * Computes request signatures with HMAC-SHA256. The key is read from preferences, falling back to
 * the revealed SHARED_STRING_CONFIG, and is Base64-decoded when not empty. The digest becomes
 * lowercase hex, and that hex text is then Base64-encoded.
 */
package com.ixravel.util.hmac

import android.util.Base64


import com.ixravel.util.obfuscator.Keychain
import com.ixravel.util.obfuscator.reveal

import java.nio.charset.StandardCharsets

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import app.cart.AppSessionStore

object HmacUtil {
    // Signs the data with HMAC-SHA256 and returns the hex digest encoded in Base64
    @JvmStatic
    fun encrypt(data: String?): String {
        var sharedStringConfig = AppSessionStore.getInstance().preferences
            .getString("SharedStringConfig", reveal(Keychain.SHARED_STRING_CONFIG))
        if (!sharedStringConfig.isNullOrEmpty()) sharedStringConfig =
            String(Base64.decode(sharedStringConfig, Base64.DEFAULT))
        val algorithm = "HmacSHA256"
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(sharedStringConfig!!.toByteArray(Charsets.UTF_8), algorithm))
        // Null input, or the text "null" in any case, is signed as an empty string.
        val rawHmac = mac.doFinal(
            (if (data != null && !data.equals(
                    "null",
                    ignoreCase = true
                )
            ) data else "").toByteArray(Charsets.UTF_8)
        )
        val transformedHmacHex: String = bytesToHex(rawHmac)

        // STEP 3: apply base64 to transformed hmac content
        val encoded: ByteArray = transformedHmacHex.toByteArray(StandardCharsets.UTF_8)
        // A 32-byte digest gives 64 hex characters, which encode to 88 Base64 characters on one
        // line.
        return Base64.encodeToString(encoded, Base64.NO_WRAP)
    }

    // Bytes to Hexadecimal Help
    private fun bytesToHex(bytes: ByteArray): String {
        val HEX_ARRAY = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF turns negative bytes positive, so byte -1 becomes 255 and writes
            // "ff", while 0x3A writes "3a", high nibble first.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)
    }
}
