package com.ixravel.solosdk.api.models.objects

/**
 * Payment types by the names the backend uses for them.
 */
enum class PaymentType(val value: String) {
    NONE(""),
    CASH("cash"),
    CARD("card"),
    CARD_ON_DELIVERY("card-on-delivery"),
    CARD_ON_PICKUP("card-on-pickup"),
    LOYALTY("loyalty"),
    ALRAJHI("alrajhi"),
    APPLE_PAY("apple-pay");

    companion object {
        /** The type with this name, NONE when there is none. */
        @JvmStatic
        fun get(value: String?): PaymentType = values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}
