/*
 * Login methods, named for Gson by their wire strings; get maps wire or short names to a value.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

enum class LoginOption {
    @SerializedName("mobile-number")
    MOBILE_NUMBER,

    @SerializedName("email-address")
    EMAIL;

    companion object {
        @JvmStatic
        fun get(value: String): LoginOption {
            // Matching is exact and case-sensitive; any other string, such as "Email", falls back
            // to MOBILE_NUMBER.
            return when (value) {
                "mobile-number", "mobile" -> MOBILE_NUMBER
                "email-address", "email" -> EMAIL
                else -> MOBILE_NUMBER
            }
        }
    }
}
