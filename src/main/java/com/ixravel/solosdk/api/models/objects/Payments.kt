package com.ixravel.solosdk.api.models.objects

import java.io.Serializable

/** The payment state of an order. */
class Payments(
    @JvmField var status: String = "",
    @JvmField var statusDescription: String = ""
) : Serializable {
    fun getStatus(): String = status
    fun setStatus(value: String) { status = value }
    fun getStatusDescription(): String = statusDescription
    fun setStatusDescription(value: String) { statusDescription = value }
}
