/*
 * Converts a list of LocationPrice objects to a JSON string and back with Gson, using a TypeToken
 * so the generic element type survives parsing.
 */
package com.ixravel.database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.LocationPrice

class LocationPriceListConverter {

    fun fromLocationPriceList(value: List<LocationPrice>): String {
        return Gson().toJson(value)
    }

    fun toLocationPriceList(value: String): List<LocationPrice> {
        return Gson().fromJson(value, object : TypeToken<List<LocationPrice>>() {}.type)
    }
}
