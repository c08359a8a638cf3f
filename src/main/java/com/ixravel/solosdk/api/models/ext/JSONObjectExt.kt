package com.ixravel.solosdk.api.models.ext

import org.json.JSONObject

/**
 * Same coercion rules as JSONArrayExt, looked up by key. opt returns null for an absent key, which
 * lands in the default branch.
 */
class JSONObjectExt {

    companion object {

        /**
         * Helper to get a JSONObject key as a Double
         */
        @JvmStatic
        fun toDouble(obj: JSONObject, key: String)= when(val value = obj.opt(key)) {
            is Double -> value
            is String -> value.toDouble()
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            else -> 0.0
        }

        /**
         * Helper to get a JSONObject key as an Int
         */
        @JvmStatic
        fun toInt(obj: JSONObject, key: String)= when(val value = obj.opt(key)) {
            is Int -> value
            is Double -> value.toInt()
            is String -> value.toDouble().toInt()
            else -> 0
        }


        /**
         * Helper to get a JSONObject key as a String
         */
        @JvmStatic
        fun toString(obj: JSONObject, key: String): String {
            val value = obj.opt(key)
            val stringVal = value?.toString() ?: ""
            // A JSON null is JSONObject.NULL, whose text is "null". Both it and a literal "null"
            // string map to "".
            return if (stringVal != "null") stringVal else ""
        }


        /**
         * Helper to get a JSONObject key as a String
         */
        @JvmStatic
        fun toString(obj: JSONObject, key: String, default: String = ""): String {
            // Kotlin resolves a two-argument call to the overload above, which has no defaults.
            // This one is reached only when a default is passed.
            val value = obj.opt(key)
            val stringVal = value?.toString() ?: default
            return if (stringVal != "null") stringVal else default
        }


        /**
         * Helper to get a JSONObject key as a Double
         */
        @JvmStatic
        fun toDouble(obj: JSONObject, key: String, default: Double = 0.0): Double {
            // An unparsable string throws NumberFormatException instead of returning default.
            return when(val value = obj.opt(key)) {
                is Double -> value
                is String -> value.toDouble()
                is Int -> value.toDouble()
                is Long -> value.toDouble()
                else -> default
            }
        }


        /**
         * Helper to get a JSONObject key as an Int
         */
        @JvmStatic
        fun toInt(obj: JSONObject, key: String, default: Int = 0): Int {
            return when(val value = obj.opt(key)) {
                is Int -> value
                is Double -> value.toInt()
                is String -> value.toDouble().toInt()
                else -> default
            }
        }


        /**
         * Helper to get a JSONObject key as a boolean
         */
        @JvmStatic
        fun toBoolean(obj: JSONObject, key: String, default: Boolean = false): Boolean {
            val value = obj.opt(key)
            // A string counts as true only for "true", ignoring case. Int and Double values must
            // be at least 1 after truncation, so 0.9 is false.
            return when(value) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Int -> value > 0
                is Double -> value.toInt() > 0
                else -> default
            }
        }


        /**
         * Helper to get a JSONObject key as a boolean
         */
        @JvmStatic
        fun toBoolean(obj: JSONObject, key: String): Boolean {
            val value = obj.opt(key)
            return when(value) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Int -> value > 0
                is Double -> value.toInt() > 0
                else -> false
            }
        }



        /**
         * Helper to get a JSONObject key as a long int
         */
        @JvmStatic
        fun toInt(obj: JSONObject, key: String, default: Long = 0L): Long {
            // Despite its name this returns Long, and passing a Long default selects it over the
            // Int overload. Strings parse via Double, so "12.7" gives 12.
            val value = obj.opt(key)
            return when(value) {
                is Long -> value
                is String -> value.toDouble().toLong()
                is Int -> value.toLong()
                is Double -> value.toLong()
                else -> default
            }
        }


        /**
         * Helper to get a JSONObject key as a long int
         */
        @JvmStatic
        fun toLong(obj: JSONObject, key: String): Long {
            val value = obj.opt(key)
            return when(value) {
                is Long -> value
                is String -> value.toDouble().toLong()
                is Int -> value.toLong()
                is Double -> value.toLong()
                else -> 0L
            }
        }

        /**
         * The helpers above as extensions, for `obj.toString("key")` style calls
         */
        @JvmName("stringOf")
        fun JSONObject.toString(key: String): String = toString(this, key)

        @JvmName("intOf")
        fun JSONObject.toInt(key: String): Int = toInt(this, key)

        @JvmName("doubleOf")
        fun JSONObject.toDouble(key: String): Double = toDouble(this, key)

        @JvmName("booleanOf")
        fun JSONObject.toBoolean(key: String): Boolean = toBoolean(this, key)

        @JvmName("longOf")
        fun JSONObject.toLong(key: String): Long = toLong(this, key)
    }
}
