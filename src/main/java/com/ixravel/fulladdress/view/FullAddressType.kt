package com.ixravel.fulladdress.view

/** The level whose choice changed; the levels below it are reset. */
enum class FullAddressType { CITY, NEIGHBORHOOD, BLOCKS }
