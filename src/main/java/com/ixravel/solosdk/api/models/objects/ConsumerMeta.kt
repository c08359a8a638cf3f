package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * * **Object**:*ConsumerMeta*
 */
data class ConsumerMeta(

    @Expose
    @SerializedName(value = "total-spent")
    var totalSpent: Double? = null,
    @Expose
    @SerializedName(value = "number-of-orders")
    var numberOfOrders: Int? = null,
    @Expose
    @SerializedName(value = "number-of-canceled-orders")
    var numberOfCanceledOrders: Int? = null

)
