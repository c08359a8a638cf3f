/*
 * Read-only Gson model pairing a method string with a path; both default to null.
 */
package com.ixravel.solosdk.api.models.objects.endpoint

import com.google.gson.annotations.SerializedName

data class Endpoint (
    @SerializedName("method")
    val method : String?= null,
    @SerializedName("path")
    val path : String?= null
)
