package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A saved card offered as a method; paying with it may ask for the CVV.
 */
@Parcelize
@Serializable
data class SavedCard(
    val id: String? = null,
    val brand: String? = null,
    val last4: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val country: String? = null,
    val logo: String? = null,
    val requiresCVV: Boolean = false,
    val cvvConfig: CvvConfig? = null,
    val type: MethodType? = MethodType.SAVE_CARD
) : Parcelable
