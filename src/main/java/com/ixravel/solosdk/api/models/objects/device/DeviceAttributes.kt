/*
 * Gson-mapped device details, where @SerializedName maps each hyphenated JSON key to a camelCase
 * property.
 */
package com.ixravel.solosdk.api.models.objects.device

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so a key missing from the JSON leaves its property null.
 */
data class DeviceAttributes(
    @SerializedName("application-id")
    var applicationId : String?= null,
    @SerializedName("device-token")
    var deviceToken : String?= null,
    @SerializedName("device-id")
    var deviceId : String?= null,
    @SerializedName("current-language")
    var currentLanguage : String?= null,
    @SerializedName("token")
    var token : String?=  null
)
