/*
 * Holds an integer icon and a type string as a data class with value equality.
 */
package com.ixravel.fulladdress

data class AddressType(val icon: Int, val type: String)
