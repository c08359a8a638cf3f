/*
 * Generic record pairing a type and an id with attributes of type T.
 */
package com.ixravel.solosdk.api.models.kotlin

data class SoloResponseData<T>(val type: String, val id: String, val attributes: T)
