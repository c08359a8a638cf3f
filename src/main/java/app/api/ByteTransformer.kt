package app.api

import kotlin.jvm.internal.o_2
import safety.safeOutcome
import support.BufferHolder
import support.SourceHolder

/**
 * Decodes received payloads and decompresses those flagged as compressed. If decoding fails, an
 * empty array is returned. Encoding is not implemented.
 */
class ByteTransformer(val source: SourceHolder) : ByteCodec {

  val buffer = BufferHolder(21)
  override fun encode(bytes: ByteArray): ByteArray = TODO()

  override fun decode(bytes: ByteArray): ByteArray {
    var result: Outcome<*, *> = o_2.b(safeOutcome { buffer.decodePayload(bytes) })
    if (result is Success<*>) {
      val payload = result.value as DecodedPayload
      result = if (!payload.isCompressed) {
        Success(payload.bytes)
      } else {
        safeOutcome { source.decompress(payload.bytes) }
      }
    }
    return when (result) {
      is Success<*> -> result.value as ByteArray
      else -> ByteArray(0)
    }
  }
}
