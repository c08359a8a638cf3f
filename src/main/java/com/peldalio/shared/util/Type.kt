/*
 * Pairs each intent kind string with a URL path suffix.
 */
package com.peldalio.shared.util

internal enum class Type(val type: String, val resultSuffix: String) {
    PAYMENT(type = "payment", resultSuffix = "client/payments/intents/"),
    PAYOUT(type = "payout", resultSuffix = "client/payout/intents/"),
    CARDS(type = "card", resultSuffix = "client/tokens/intents/");

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown value such as "refund" falls back to
         * PAYMENT.
         */
        fun from(type: String) = values().firstOrNull { it.type == type } ?: PAYMENT
    }
}
