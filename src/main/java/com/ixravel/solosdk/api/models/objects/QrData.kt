/*
 * Carries customer name, mobile number, numeric country code and reward code, read by Gson from
 * snake_case keys; all default to null.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class QrData(
    @SerializedName("customer_name")
    var customerName: String? = null,
    @SerializedName("customer_mobile_number")
    var customerMobileNumber: String? = null,
    @SerializedName("mobile_country_code")
    var mobileCountryCode: Int? = null,
    @SerializedName("reward_code")
    var rewardCode: String? = null
)
