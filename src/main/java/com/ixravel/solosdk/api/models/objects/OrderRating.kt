package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The customer's rating of one topic of an order. */
class OrderRating(
    @JvmField @SerializedName("topic") var topic: String = "",
    @JvmField @SerializedName("rating") var rating: Int = 0
) : Serializable {
    fun getTopic(): String = topic
    fun setTopic(value: String) { topic = value }
    fun getRating(): Int = rating
    fun setRating(value: Int) { rating = value }
}
