package com.ixravel.util.obfuscator

import com.ixravel.base.BaseApplication

import java.util.Arrays

// The text of this array is the XOR key used by obfuscate and reveal
private val salt = arrayOf<Any>(
    BaseApplication::class.java,
    String::class,
    Int::class
)

fun obfuscate(string: String): ByteArray {
    val bytes = string.toByteArray(Charsets.UTF_8)
    // The key text depends on the class names in salt, so renaming or moving those classes changes
    // every decoded value.
    val saltText = salt.contentToString()
    val saltBytes = saltText.toByteArray(Charsets.UTF_8)
    val saltBytesSize = saltBytes.size
    val obfuscated = ByteArray(bytes.size)
    for (j in bytes.indices) {
        // Key bytes repeat by index modulo the key length, so the output is as long as the input;
        // for example, 0x41 xor 0x20 gives 0x61, and a second xor with 0x20 gives 0x41 back.
        obfuscated[j] = (bytes[j].toInt() xor saltBytes[j % saltBytesSize].toInt()).toByte()
    }
    Arrays.toString(obfuscated)
    return obfuscated
}

fun reveal(key: ByteArray): String {
    val saltText = salt.contentToString()
    val saltBytes = saltText.toByteArray(Charsets.UTF_8)
    val saltBytesSize = saltBytes.size
    val converted = ByteArray(key.size)
    for (j in key.indices) {
        converted[j] = (key[j].toInt() xor saltBytes[j % saltBytesSize].toInt()).toByte()
    }
    return String(converted, Charsets.UTF_8)
}
