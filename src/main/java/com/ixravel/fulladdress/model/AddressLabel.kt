/*
 * Immutable value holding one address label's text, icon value and type.
 */
package com.ixravel.fulladdress.model

data class AddressLabel(
    val label: String,
    val icon: Int,
    val type: AddressLabelType
)
