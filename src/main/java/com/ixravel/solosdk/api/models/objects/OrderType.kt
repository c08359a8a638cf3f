/*
 * Order types with int codes; the companion maps them to and from ints and strings, accepting
 * several string aliases per type.
 */
package com.ixravel.solosdk.api.models.objects

enum class OrderType(var value: Int) {
    NONE(0),
    PICKUP(1),
    DINE_IN(2),
    DELIVERY(3),
    ELVETRO(4),
    DRIVE_THRU(5);

    companion object {
        fun convertOrderTypeToString(orderType: OrderType): String {
            // NONE yields "", which fromString maps back to NONE.
            return when (orderType) {
                // ELVETRO and DRIVE_THRU share PICKUP's string, so passing "pickup" back through
                // fromString gives PICKUP.
                PICKUP, ELVETRO, DRIVE_THRU -> "pickup"
                DINE_IN -> "dineIn"
                DELIVERY -> "delivery"
                else -> ""
            }
        }

        /**
         * Throws NoSuchElementException for an unknown code, e.g. fromInt(6).
         */
        fun fromInt(value: Int) = values().first { it.value == value }

        fun fromString(name: String): OrderType {
            // Exact, case-sensitive match; unknown names such as "Delivery" give NONE.
            return  when(name){
                "eat-in", "dinein", "dine-in", "dineIn" -> DINE_IN
                "elvetro" -> ELVETRO
                "drive-thru" -> DRIVE_THRU
                "pickup", "to-go", "walk-in" -> PICKUP
                "delivery", "deliver" -> DELIVERY
                else -> NONE
            }
        }
    }
}
