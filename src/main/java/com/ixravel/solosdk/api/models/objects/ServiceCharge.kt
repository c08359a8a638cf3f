package com.ixravel.solosdk.api.models.objects

import java.io.Serializable

/** A service charge or tax line of an order. */
class ServiceCharge(
    @JvmField var name: String = "",
    @JvmField var amount: Double = 0.0
) : Serializable {
    fun getName(): String = name
    fun setName(value: String) { name = value }
    fun getAmount(): Double = amount
    fun setAmount(value: Double) { amount = value }
}
