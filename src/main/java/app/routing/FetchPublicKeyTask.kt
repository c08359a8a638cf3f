package app.routing

import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** Reads the keys document at url and stores the key named kid in result, then signals the waiting caller. */
class FetchPublicKeyTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition
) : Runnable {
    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val data = connection.inputStream.bufferedReader().use { it.readText() }
            result.element = JSONObject(data).optString(kid).ifEmpty { null }
        } catch (e: Exception) {
            result.element = null
        } finally {
            connection.disconnect()
            lock.withLock { condition.signal() }
        }
    }
}
