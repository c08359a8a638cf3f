package com.peldalio.sdk.android.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The merchant's branding as the SDK hands it to callers in results.
 */
@Parcelize
@Serializable
data class BrandSettings(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null
) : Parcelable

internal fun BrandSettingsModel.toBrandSettings() = BrandSettings(
    brandPrimaryColor = brandPrimaryColor,
    brandAccentColor = brandAccentColor,
    icon = icon,
    privacyPolicy = privacyPolicy,
    termsOfService = termsOfService,
    hideHeader = hideHeader,
    hideAmountSidebar = hideAmountSidebar
)
