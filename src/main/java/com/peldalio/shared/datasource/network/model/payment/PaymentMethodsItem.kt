package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payment method the intent offers.
 */
@Parcelize
@Serializable
data class PaymentMethodsItem(
    @SerialName("payment_method")
    val paymentMethod: String? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    @SerialName("checkout_icons")
    val checkoutIcons: List<String>? = null,
    @SerialName("use_for_express_checkout")
    val useForExpressCheckout: Boolean? = null
) : Parcelable
