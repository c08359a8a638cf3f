package com.ixravel.solosdk.api.models.objects.reward

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.QrData

/**
 * Reward redemption
 *
 * @property type Type of reward redemption
 * @property value Value of the redemption
 * @property code Redemption code
 * @property expiresAt Expiry of the redemption
 * @property qrData QR data of the redemption
 */
data class RewardRedemption(

    // TYPE
    @SerializedName("type")
    var type: Int = 0,

    // VALUE
    @SerializedName("value")
    var value: Double = 0.0,

    // CODE
    @SerializedName("code")
    var code: String = "",

    // EXPIRES AT
    @SerializedName("expires-at")
    var expiresAt: String = "",

	// QR DATA
    @SerializedName("qr-data")
    var qrData: QrData? = null
)
