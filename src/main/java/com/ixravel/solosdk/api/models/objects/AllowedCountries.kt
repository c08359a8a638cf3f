/*
 * Describes a country by code, dial code and mobile format, read from hyphenated JSON keys. Each
 * field defaults to empty.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class AllowedCountries(

    @SerializedName(value = "code") var code: String = "",
    @SerializedName(value = "dial-code") var dialCode: String = "",
    @SerializedName(value = "mobile-format") var mobileFormat: String = ""

)
