/*
 * Typed, identified address block whose names and coordinates sit in its attributes.
 */
package com.ixravel.solosdk.api.models.objects.address

data class Block(val type: String, val id: String, val attributes: BlockAttributes)
