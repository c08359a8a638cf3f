package com.ixravel.solosdk.api.models.requestbodies

import com.ixravel.solosdk.api.models.objects.Rating

/**
 * Feedback on an order: who sends it, about what, and the ratings given
 */
data class OrderFeedbackBody(
    val name: String,
    val email: String,
    val telephone: String,
    val subject: String,
    val body: String,
    val ratings: List<Rating>
)
