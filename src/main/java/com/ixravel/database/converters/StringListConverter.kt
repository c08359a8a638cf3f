/*
 * Round-trips a string list through a JSON array string with Gson, building a new Gson on every
 * call.
 */
package com.ixravel.database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    fun fromStringList(value: List<String>): String {
        return Gson().toJson(value)
    }

    fun toStringList(value: String): List<String> {
        return Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }
}
