package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * * **Object**:*ConsumerData*
 */
data class ConsumerData(

    @Expose
    @SerializedName(value = "meta")
    var meta: ConsumerMeta = ConsumerMeta()

)
