/*
 * Typed, identified governorate whose details are carried in its attributes.
 */
package com.ixravel.solosdk.api.models.objects.address

data class Governorate(val type: String, val id: String, val attributes: GovernorateAttributes)
