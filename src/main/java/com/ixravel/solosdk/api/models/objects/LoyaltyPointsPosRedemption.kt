/*
 * Immutable Gson model of a points redemption: points, value, a code with its expiry string and
 * optional QR data; every field carries @Expose, so Gson set to skip unexposed fields still maps
 * them.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyPointsPosRedemption(
    @Expose
    @SerializedName("points")
    val points : Int = 0,

    @Expose
    @SerializedName("value")
    val value : Double = 0.0,

    @Expose
    @SerializedName("code")
    val code : String = "",

    @Expose
    @SerializedName("expires-at")
    val expiresAt : String = "",

    @Expose
    @SerializedName("qr-data")
    val qrData: QrData? = null
)
