/*
 * Maps the id, embed_url and status of an intent through Gson.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * Unlike the driver models, these fields are non-null and have no defaults.
 */
data class PeldaLioIntent (
    @SerializedName("id") val id: String,
    @SerializedName("embed_url") val embedUrl: String,
    @SerializedName("status") val status: String,
)
