package com.ixravel.solosdk.api.models.objects

/**
 * Order status sequences, in the order an order goes through them.
 */
enum class OrderStatusType(val value: Int) {
    INITIATED(1),
    POSTED(2),
    IN_KITCHEN(3),
    DELIVERY_IN_PROGRESS(4),
    ARRIVED_AT_CUSTOMER(5),
    FINISHED(6),
    CANCELLED_BY_CUSTOMER(7)
}
