/*
 * Generic wrapper that holds a payload of type T in its data field.
 */
package com.ixravel.solosdk.api.models.kotlin

data class SoloResponse<T>(val data: T)
