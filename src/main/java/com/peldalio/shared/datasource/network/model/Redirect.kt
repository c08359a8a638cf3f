/*
 * Holds an optional redirect URL and strategy, read from JSON and parcelable.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case; missing keys decode to null.
 */
@Serializable
@Parcelize
data class Redirect(
    @SerialName("redirect_url") val redirectUrl: String? = null,
    @SerialName("redirect_strategy") val redirectStrategy: String? = null
) : Parcelable
