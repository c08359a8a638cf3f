/*
 * One item of the list NeighborhoodResponse parses, holding a type, an id and attributes.
 */
package com.ixravel.solosdk.api.models.objects.address

data class Neighborhood(
    val type: String,
    val id: String,
    val attributes: NeighborhoodAttributes
)
