/*
 * Runs one of two jobs chosen by kind when invoked, casting its untyped constructor arguments to
 * what that job needs. For kind 0 it sends a request through the client held in a lazy Outcome and
 * ends in exactly one callback: a result goes to onSuccess, while a missing body, a reported error
 * or a thrown exception becomes a FingerprintError for onError. Any other kind resolves a
 * declaration with options rebuilt from the owner's scope and the handler's type.
 */
package app.api

import android.util.Log
import com.google.android.gms.internal.measurement.l3_2
import declarations.Declaration
import kotlin.jvm.internal.o_2
import model.FingerprintError
import model.FingerprintResult
import model.UnknownError
import resolution.OwnerProvider
import session.ResolveOptions
import session.ResolveSession
import types.TypeHolder

/**
 * For kind 0, sends a fingerprint request and passes the result or the error to the callbacks;
 * otherwise resolves a declaration with adjusted options.
 */
class FingerprintRequestTask(
  val holder: Any?,
  val input: Any?,
  val label: Any?,
  val provider: Any?,
  val handler: Any?,
  val kind: Int,
) : () -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    0 -> {
      // Reading value forces the lazy, so the client is created on the first invoke that needs it.
      val value = ((holder as l3_2).c as Lazy<*>).value as Outcome<*, *>
      val params = input as Map<String, Any>
      val tag = label as String
      val onSuccess = provider as (FingerprintResult) -> Unit
      val onError = handler as (FingerprintError) -> Unit

      if (value is Success<*>) {
        val client = value.value as FingerprintClient
        var outcome: Outcome<*, *> = try {
          val config = client.configProvider.current()
          val sender = client.sender
          val builder = client.builder
          // The config is read fresh on each invoke and set on the builder before build, so the
          // request uses the current config.
          builder.config = config
          val response = sender.send(builder.build(), params, tag)
          val body = response.body
          try {
            // No body means the request ID is unknown, so a fixed network message is logged and
            // returned as the error.
            val result = if (body == null) {
              val error = UnknownError("Unknown", "Network error. Check your connection or the endpoint URL")
              for (line in (FingerprintClient::class.java.canonicalName +
                ": Error: Network error. Check your connection or the endpoint URL Request ID: Unknown")
                .split(*charArrayOf())) {
                Log.e("FingerprintJS", line)
              }
              Failure(error)
            } else {
              var error: FingerprintError? = response.error
              val data = response.result
              if (error == null && data != null) {
                Success(data)
              } else {
                // Covers a body with neither error nor result, so onError still receives an
                // UnknownError.
                if (error == null) {
                  error = UnknownError()
                }
                val message = "Error: ${error.description} Request ID: ${error.requestId}"
                for (line in (FingerprintClient::class.java.canonicalName + ": " + message).split(*charArrayOf())) {
                  Log.e("FingerprintJS", line)
                }
                Failure(error)
              }
            }
            // Wraps the inner Success or Failure, so outcome is a Success even when the server
            // reported an error; only thrown exceptions make it a Failure.
            Success(result)
          } catch (e: Throwable) {
            Failure(e)
          }
        } catch (e: Throwable) {
          Failure(e)
        }

        // Any thrown exception is turned into an UnknownError whose description is the exception's
        // toString.
        if (outcome !is Success<*>) {
          val error = (outcome as Failure<*>).error as Throwable
          outcome = Failure(UnknownError(description = error.toString()))
        }
        // The casts below expect either a Success holding a FingerprintResult or a Failure holding
        // a FingerprintError.
        val flattened = o_2.b(outcome)
        if (flattened is Success<*>) {
          onSuccess(flattened.value as FingerprintResult)
        } else {
          onError((flattened as Failure<*>).error as FingerprintError)
        }
      }

      if (value is Failure<*>) {
        val error = value.error as Throwable
        // Reading the trace is guarded; if it throws, an empty trace is used, and each frame is
        // printed on its own line indented by four spaces.
        val stackTrace = runCatching { error.stackTrace }.getOrNull()
        val message = "Internal unexpected error occurred. Please contact support.\n$error\n" +
          (stackTrace ?: arrayOf<StackTraceElement>()).filterNotNull().joinToString("\n") { "    $it" } + "\n"
        onError(UnknownError(description = message))
      }
      Unit
    }
    else -> {
      // The owner's scope, or null when there is no owner, goes into the first copy, and the
      // handler's type into the second.
      val resolver = (holder as ResolveSession).resolver
      val declaration = input as Declaration
      val options = label as ResolveOptions
      val owner = (provider as OwnerProvider).owner()
      val scope = owner?.scope()
      resolver.resolve(
        declaration,
        ResolveOptions.copy(
          ResolveOptions.copy(options, null, false, null, scope, 31),
          null,
          (handler as TypeHolder).type(),
          null,
          null,
          59,
        ),
      )
    }
  }
}
