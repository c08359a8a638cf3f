/*
 * Names the five kinds of payment option; each has a snake_case serial name for JSON and a
 * separate camelCase type string that from matches against.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class MethodType(val type: String): Parcelable {
    @SerialName("express_method")
    EXPRESS_METHOD(type = "expressMethod"),
    @SerialName("customer_balance")
    CUSTOMER_BALANCE(type = "customerBalance"),
    @SerialName("saved_card")
    SAVE_CARD(type = "savedCard"),
    @SerialName("payment_method")
    PAYMENT_METHOD(type = "paymentMethod"),
    @SerialName("payout_method")
    PAYOUT_METHOD(type = "payoutMethod");

    companion object {
        // Unknown names fall back to PAYMENT_METHOD
        fun from(methodName: String): MethodType {
            // Matches the camelCase type, not the serial name, and is case-sensitive, so
            // from("saved_card") returns PAYMENT_METHOD while from("savedCard") returns SAVE_CARD.
            return values().firstOrNull { it.type == methodName } ?: PAYMENT_METHOD
        }
    }
}
