package com.ixravel.fulladdress.model

/**
 * The kind of an address label chip: home and work carry their own label, other takes typed text.
 */
enum class AddressLabelType {
    HOME,
    WORK,
    OTHER
}
