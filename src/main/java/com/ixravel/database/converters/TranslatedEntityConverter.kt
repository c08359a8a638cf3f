/*
 * Serializes a TranslatedEntity to JSON and parses it back with Gson; the type is not generic, so
 * its Class is enough.
 */
package com.ixravel.database.converters

import com.google.gson.Gson
import com.ixravel.database.entities.TranslatedEntity

class TranslatedEntityConverter {

    fun fromTranslated(value: TranslatedEntity): String {
        return Gson().toJson(value)
    }

    fun toTranslated(value: String): TranslatedEntity {
        return Gson().fromJson(value, TranslatedEntity::class.java)
    }
}
