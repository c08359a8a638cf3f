/*
 * Holds a transaction's id, status, amount and currency. Gson reads amountCurrency from the
 * amount_currency key.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

data class PeldaLioTransaction(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amount_currency")
    val amountCurrency: String
)
