package app.api

import android.location.Location
import android.os.Build
import android.os.SystemClock

/**
 * Reads a property of [location]: its age in milliseconds for kind 0, otherwise whether it comes
 * from a mock provider.
 */
class LocationInfoProbe(
  val location: Location,
  val kind: Int,
) : () -> Any {

  @Suppress("DEPRECATION")
  override fun invoke(): Any = when (kind) {
    0 -> (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1000000
    else -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) location.isFromMockProvider else location.isMock
  }
}
