package app.api

import kotlin.random.Random

class RandomPaddingCipher(
    val encryptor: n5.s_2,
    val decryptor: n5.s_2,
    val padded: Boolean
) : PayloadCodec {
    // Layout: seed, check byte, flag byte, padding length, random padding, 7-byte key, xor-masked payload.
    // Header bytes 1..3 are stored offset by the seed.
    override fun encode(raw: ByteArray): ByteArray {
        val encodedBytes = if (padded) {
            kotlin.jvm.internal.o_2.e(q5.c_2.j(ByteArrayTransform(0, raw))) as ByteArray?
        } else {
            raw
        }
        if (encodedBytes == null) return ByteArray(0)

        val serverVersion = t4.j_2.W(Random.Default).toByte()
        val padding = t4.j_2.W(Random.Default).toByte() % 128
        val keyStart = padding + 4
        val finalArray = ByteArray(padding + 11 + encodedBytes.size)

        finalArray[0] = serverVersion
        val offset = serverVersion.toInt() and 0xff
        finalArray[1] = (3 + offset).toByte()
        finalArray[2] = (((if (padded) 10 else 7) and 0xff) + offset).toByte()
        finalArray[3] = ((padding.toByte().toInt() and 0xff) + offset).toByte()

        val prefix = Random.nextBytes(padding)
        for (i in 0 until padding) {
            finalArray[4 + i] = prefix[i]
        }

        val keyLength = 7
        val rndm = Random.nextBytes(keyLength)
        for (i in 0 until keyLength) {
            finalArray[keyStart + i] = rndm[i]
        }

        val paddingStartIndex = padding + 11
        val range = 0 until encodedBytes.size
        for (bytePosition in range) {
            finalArray[paddingStartIndex + bytePosition] =
                (rndm[bytePosition % keyLength].toInt() xor encodedBytes[bytePosition].toInt()).toByte()
        }

        return finalArray
    }

    override fun decode(wrappedData: ByteArray): ByteArray {
        val unwrapCheck = {
            val functionStart = wrappedData[0]
            val check = wrappedData[1].toInt() and 0xff
            val offset = functionStart.toInt() and 0xff
            val version = ((wrappedData[2].toInt() and 0xff) - offset).toByte().toInt() and 0xff

            if (((check - offset).toByte().toInt() and 0xff) == 3 && version in listOf(7, 10)) {
                val padding = ((wrappedData[3].toInt() and 0xff) - offset).toByte().toInt() and 0xff
                val rndmEnd = padding + 11
                val rndm = am.u.l1(padding + 4, wrappedData, rndmEnd)
                val encBytes = ByteArray(wrappedData.size - rndmEnd)
                val range = 0 until encBytes.size
                val exemptString = wrappedData.size - encBytes.size

                for (bytePosition in range) {
                    encBytes[bytePosition] =
                        (wrappedData[exemptString + bytePosition].toInt() xor rndm[bytePosition % 7].toInt()).toByte()
                }

                Pair(encBytes, version == 10)
            } else {
                Pair(ByteArray(0), false)
            }
        }

        val tuple = unwrapCheck()
        val decodedBytes = tuple.first

        return if (decodedBytes.isNotEmpty() && tuple.second) {
            kotlin.jvm.internal.o_2.f(q5.c_2.j(ByteArrayTransform(1, decodedBytes)), ByteArray(0)) as ByteArray
        } else {
            decodedBytes
        }
    }
}
