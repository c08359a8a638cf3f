/*
 * Models a payment intent decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * through SerialName, and passable between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentStatus
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes, and callers must
 * null-check each field before use.
 */
@Parcelize
@Serializable
data class PaymentIntent(

	@SerialName("payment_methods")
	val paymentMethods: List<PaymentMethodsItem>? = null,

	val amount: String? = null,

	@SerialName("expiration_date")
	val expirationDate: String? = null,

	@SerialName("formatted_amount")
	val formattedAmount: Double? = null,

	@SerialName("amount_currency")
	val amountCurrency: String? = null,

	val secret: String? = null,

	@SerialName("is_live")
	val isLive: Boolean? = null,

	val id: String? = null,

	val status: IntentStatus? = null
): Parcelable
