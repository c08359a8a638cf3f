/*
 * Holds one express payment method as received from the network, decoded with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON key that is absent decodes to null, except type, which falls back to EXPRESS_METHOD. Only
 * confirmation_required uses a key that differs from its property name.
 */
@Parcelize
@Serializable
data class ExpressMethod(
    val id: String? = null,
    val title: String? = null,
    val isSelected: Boolean? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    val icons: List<String>? = null,
    val type: MethodType? = MethodType.EXPRESS_METHOD
) : Parcelable
