/*
 * Turns decoded brand settings into a BrandSettingsModel, copying the five strings unchanged.
 */
package com.peldalio.shared.datasource.network.model

/**
 * The two display flags come from the caller, not from the decoded data.
 */
fun BrandSettingsData.toModel(hideHeader: Boolean?, hideAmountSidebar: Boolean?) =
    BrandSettingsModel(
        brandPrimaryColor = brandPrimaryColor,
        brandAccentColor = brandAccentColor,
        icon = icon,
        privacyPolicy = privacyPolicy,
        termsOfService = termsOfService,
        hideHeader = hideHeader,
        hideAmountSidebar = hideAmountSidebar
    )
