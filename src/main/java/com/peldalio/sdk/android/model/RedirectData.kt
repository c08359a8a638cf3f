package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the provider sends the customer next (3-D Secure), when it does.
 */
@Parcelize
@Serializable
data class RedirectData(
    @SerialName("redirect_url") val redirectUrl: String? = null
) : Parcelable
