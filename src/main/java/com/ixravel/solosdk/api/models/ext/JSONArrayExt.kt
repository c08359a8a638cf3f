package com.ixravel.solosdk.api.models.ext

import org.json.JSONArray

/**
 * Static helpers that read a JSONArray slot and coerce it to a Kotlin type. An index past the end,
 * or a value of an unhandled type, yields a default instead of throwing.
 */
class JSONArrayExt {

    companion object {

        /**
         * Helper to get a JSONArray key as a Double
         */
        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int)= when(val value = obj.opt(index)) {
            is Double -> value
            is String -> value.toDouble()
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            else -> 0.0
        }

        /**
         * Helper to get a JSONArray key as an Int
         */
        @JvmStatic
        fun toInt(obj: JSONArray, index: Int)= when(val value = obj.opt(index)) {
            is Int -> value
            is Double -> value.toInt()
            is String -> value.toDouble().toInt()
            else -> 0
        }


        /**
         * Helper to get a JSONArray key as a String
         */
        @JvmStatic
        fun toString(obj: JSONArray, index: Int): String {
            val value = obj.opt(index)
            val stringVal = value?.toString() ?: ""
            // JSONObject.NULL prints as "null", so a JSON null comes back as "". A literal "null"
            // string does too.
            return if (stringVal != "null") stringVal else ""
        }


        /**
         * Helper to get a JSONArray key as a String
         */
        @JvmStatic
        fun toString(obj: JSONArray, index: Int, default: String = ""): String {
            val value = obj.opt(index)
            val stringVal = value?.toString() ?: default
            return if (stringVal != "null") stringVal else default
        }


        /**
         * Helper to get a JSONArray key as a Double
         */
        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int, default: Double = 0.0): Double {
            // A non-numeric string throws NumberFormatException here. Only absent or other-typed
            // values fall back to default.
            return when(val value = obj.opt(index)) {
                is Double -> value
                is String -> value.toDouble()
                is Int -> value.toDouble()
                is Long -> value.toDouble()
                else -> default
            }
        }


        /**
         * Helper to get a JSONArray key as an Int
         */
        @JvmStatic
        fun toInt(obj: JSONArray, index: Int, default: Int = 0): Int {
            return when(val value = obj.opt(index)) {
                is Int -> value
                is Double -> value.toInt()
                is String -> value.toDouble().toInt()
                else -> default
            }
        }


        /**
         * Helper to get a JSONArray key as a boolean
         */
        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, default: Boolean = false): Boolean {
            val value = obj.opt(index)
            // A string is true only for "true" in any case, so "1" is false. Numbers are true only
            // when at least 1 after truncation, so 0.5 is false.
            return when(value) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Int -> value > 0
                is Double -> value.toInt() > 0
                else -> default
            }
        }


        /**
         * Helper to get a JSONArray key as a boolean
         */
        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, key: String): Boolean {
            val value = obj.opt(index)
            return when(value) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Int -> value > 0
                is Double -> value.toInt() > 0
                else -> false
            }
        }
    }
}
