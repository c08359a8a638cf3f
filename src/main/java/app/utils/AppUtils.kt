/*
 * Independent top-level helpers: shared Symbol markers and ConfigManager instances, a background
 * submit wrapper, float packing, a backward scan for a ZIP end record, route building from a
 * serializer descriptor, image header probes and continuation description. getOrientation and
 * getType follow the same steps. They return a fallback on a null stream, wrap a stream that lacks
 * mark support in a pooled buffer and mark it. Then they ask each parser in list order until one
 * gives a definite answer.
 */
package app.utils

import android.util.Log
import androidx.navigation.NavType
import app.api.BackgroundExecutor
import app.api.SafeInvoker
import app.dispatch.Symbol
import app.dispatch3.TaskOptions
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.measurement.l3_2
import continuations.SelfDescribingContinuation
import header.HeaderParser
import header.ImageTypeReader
import image.transform.PooledBufferedInputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.LinkedHashMap
import java.util.zip.ZipException
import kotlin.coroutines.Continuation
import lookup.SerializerLookup
import navroute.RoutePathBuilder
import pool.ByteArrayPool
import routing.ArgumentAppender
import routing.ArgumentEncoder
import serial.TypeSerializer
import work.RunnableTask

val RESUME_TOKEN: Symbol = Symbol("RESUME_TOKEN", 4)

val REMOVED_TASK: Symbol = Symbol("REMOVED_TASK", 4)

val CLOSED_EMPTY: Symbol = Symbol("CLOSED_EMPTY", 4)

val COMPLETING_ALREADY: Symbol = Symbol("COMPLETING_ALREADY", 4)

val COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN", 4)

val COMPLETING_RETRY: Symbol = Symbol("COMPLETING_RETRY", 4)

val TOO_LATE_TO_CANCEL: Symbol = Symbol("TOO_LATE_TO_CANCEL", 4)

val SEALED: Symbol = Symbol("SEALED", 4)

val FALSE: ConfigManager = ConfigManager(false)

val TRUE: ConfigManager = ConfigManager(true)

/**
 * Success only means submit did not throw. The returned Future is dropped, so the task's own
 * outcome never reaches this Result.
 */
fun tryProduceChecked(task: SafeInvoker): Result<Unit> = runCatching {
    BackgroundExecutor.executor.submit(RunnableTask(1, task))
    Unit
}

fun packTwoFloats(high: Float, low: Float): Long {
    val highBits = high.toRawBits()
    val lowBits = low.toRawBits()
    // The mask is needed because toLong sign-extends: -1.0f has raw bits 0xBF800000, which would
    // widen to 0xFFFFFFFFBF800000 and overwrite every bit of high.
    return (highBits.toLong() shl 32) or (lowBits.toLong() and 0xffffffffL)
}

fun onUnexpectedError(throwable: Throwable?) {
    Log.e(
        "FingerprintJS",
        "Unexpected error occurred. Feel free to create an issue on Github repository of the fingerprintjs-android library.",
        throwable
    )
}

/**
 * Scans backwards one byte at a time, starting at the last offset where the 22-byte minimum end
 * record fits. It goes no lower than 65558 bytes before the end, or the file start. For example, a
 * 100-byte file is probed at 78, 77, ... 0.
 */
fun findCentralDirectory(file: RandomAccessFile): TaskOptions {
    val fileLength = file.length()
    var scanBoundary = fileLength - 22L
    if (scanBoundary < 0L) {
        throw ZipException("File too short to be a zip file: ${file.length()}")
    }

    val minimumBoundary = fileLength - 65558L
    val actualBoundary = if (minimumBoundary >= 0) minimumBoundary else 0L
    // End of central directory signature, read as a big-endian int
    val requiredSignature = Integer.reverseBytes(101010256)

    do {
        file.seek(scanBoundary)
        if (file.readInt() == requiredSignature) {
            file.skipBytes(2)
            file.skipBytes(2)
            file.skipBytes(2)
            file.skipBytes(2)
            val options = TaskOptions()
            // Fields are little-endian but readInt is big-endian, hence reverseBytes. The mask
            // keeps values unsigned, so a stored 0xFFFFFFFF gives 4294967295, not -1.
            options.size = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
            options.offset = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
            return options
        }
        scanBoundary -= 1
    } while (scanBoundary >= actualBoundary)

    throw ZipException("End Of Central Directory signature not found")
}

/**
 * The result depends on element order and overflow wraps: type hash t with elements "a" and "b"
 * gives (t*31 + 97)*31 + 98, and no elements give t.
 */
fun descriptorHashCode(serializer: TypeSerializer<*>): Int {
    var result = serializer.descriptor.typeName().hashCode()
    val elementCount = serializer.descriptor.elementCount()
    var index = 0
    while (index < elementCount) {
        result = result * 31 + serializer.descriptor.elementName(index).hashCode()
        index++
    }
    return result
}

fun buildAndSerialize(route: Any, typeMap: LinkedHashMap<String, NavType<*>>): String {
    val serializerResult = SerializerLookup.serializerFor(route::class)
    val argumentMap = ArgumentEncoder(serializerResult, typeMap).encodeArguments(route)

    val builder = RoutePathBuilder().apply {
        pathArgs = ""
        queryArgs = ""
        serializer = serializerResult
        path = serializerResult.descriptor.typeName()
    }
    val argumentInvoker = ArgumentAppender(builder, argumentMap)

    for (i in 0 until serializerResult.descriptor.elementCount()) {
        val elementName = serializerResult.descriptor.elementName(i)
        // Every descriptor element needs a NavType in typeMap. A missing one throws
        // IllegalStateException and no string is returned.
        val argValue = typeMap[elementName] ?: error("Cannot locate NavType for argument [$elementName]")
        argumentInvoker.invoke(i, elementName, argValue)
    }

    return buildString {
        append(builder.path as String)
        append(builder.pathArgs as String)
        append(builder.queryArgs as String)
    }
}

/**
 * Uses the identity hash and ignores any overridden hashCode. On null, identityHashCode returns 0,
 * giving "0".
 */
fun Any?.invokeSafe(): String = Integer.toHexString(System.identityHashCode(this))

fun getOrientation(outputStream: ByteArrayPool, imageHeaderParsers: InputStream?, parserList: List<HeaderParser>): Int {
    if (imageHeaderParsers == null) {
        return -1
    } else {
        var stream: InputStream = imageHeaderParsers

        if (!imageHeaderParsers.markSupported()) {
            stream = PooledBufferedInputStream(imageHeaderParsers, outputStream)
        }

        // The stream is marked once, before any parser reads, with a 5242880-byte read limit.
        // Every parser attempt shares this stream, and the first orientation other than -1 wins.
        stream.mark(5242880)
        val parser = l3_2(11, stream, outputStream)
        val size = parserList.size

        for (index in 0 until size) {
            val type = parserList[index]
            val orientation = parser.u(type)
            if (orientation != -1) {
                return orientation
            }
        }

        return -1
    }
}

fun getType(arrayPool: ByteArrayPool, header: InputStream?, parsers: List<HeaderParser>): ImageType {
    if (header == null) {
        return ImageType.UNKNOWN
    } else {
        var stream: InputStream = header

        if (!header.markSupported()) {
            stream = PooledBufferedInputStream(header, arrayPool)
        }

        stream.mark(5242880)
        val reader = ImageTypeReader(stream)
        val size = parsers.size

        for (index in 0 until size) {
            val parser = parsers[index]
            val type = reader.readType(parser)
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }

        return ImageType.UNKNOWN
    }
}

/**
 * Other continuations give toString, "@" and the hex identity hash, falling back to the class name
 * when toString throws.
 */
fun describeState(state: Continuation<*>): String = if (state is SelfDescribingContinuation) {
    state.toString()
} else {
    runCatching {
        "$state@${state.invokeSafe()}"
    }.getOrElse {
        "${state.javaClass.name}@${state.invokeSafe()}"
    }
}

/**
 * A StateBox holding null is returned as the box itself, not null. Values that are not a StateBox
 * pass through unchanged.
 */
fun unboxCompletedValue(result: Any?): Any? =
    if (result is StateBox && result.state != null) {
        result.state
    } else {
        result
    }
