/*
 * Holds a type, an id and attributes, the same shape as Neighborhood.
 */
package com.ixravel.solosdk.api.models.objects.address

data class Street(
    val type: String,
    val id: String,
    val attributes: StreetAttributes
)
