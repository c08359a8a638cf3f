package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body passed to the reward redemption endpoint
 *
 * @property type Type of redemption
 * @property items List of item ids to redeem the reward on
 */
data class RewardRedemptionBody(
    val type: Int,
    val items: ArrayList<String>
)
