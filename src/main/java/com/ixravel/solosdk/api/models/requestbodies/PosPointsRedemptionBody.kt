package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that redeems points at the store counter
 */
data class PosPointsRedemptionBody(
    val points: Int
)
