/*
 * Serializable, parcelable model of one payment method. Every field has a default, so a JSON
 * object missing any key still decodes. The type falls back to PAYMENT_METHOD, and icons uses its
 * property name as its JSON key.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentMethod(
    @SerialName(value = "id")
    val id: String? = null,

    @SerialName(value = "title")
    val title: String? = null,

    @SerialName("isSelected")
    val isSelected: Boolean? = null,

    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,

    val icons: List<String>? = null,

    val type : MethodType? = MethodType.PAYMENT_METHOD

) : Parcelable
