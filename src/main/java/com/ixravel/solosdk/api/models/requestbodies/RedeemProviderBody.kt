package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.JsonObject

/**
 * Body of the endpoint that redeems loyalty-provider points
 */
data class RedeemProviderBody(
    val step: Int,
    val code: String,
    val amount: String,
    val extras: JsonObject?
)
