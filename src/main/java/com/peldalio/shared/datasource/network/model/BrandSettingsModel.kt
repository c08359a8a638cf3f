/*
 * Carries optional branding and legal-link settings, decodable from JSON and passable between
 * Android components.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * JSON keys match property names; absent keys decode to null.
 */
@Serializable
@Parcelize
data class BrandSettingsModel(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null
) : Parcelable
