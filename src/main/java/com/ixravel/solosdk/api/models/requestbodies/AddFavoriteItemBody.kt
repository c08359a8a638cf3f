package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.JsonObject
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Body of the endpoint that saves an item as a favourite
 */
class AddFavoriteItemBody {
    companion object {
        @JvmStatic
        fun getCdn(locale: String?, item: MenuItem): JsonObject {
            val body = JsonObject()
            body.addProperty("item-id", item.id)
            return body
        }
    }
}
