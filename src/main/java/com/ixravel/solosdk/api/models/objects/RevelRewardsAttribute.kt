/*
 * Gson model for hyphenated JSON keys holding creation and update timestamps as strings plus
 * purchase points.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class RevelRewardsAttribute(
    @SerializedName("created-at")
    val createdAt: String? = null,
    @SerializedName("updated-at")
    val updatedAt: String? = null,
    @SerializedName("points-by-purchases")
    val pointsByPurchase: Double? = 0.0
)
