/*
 * Reports whether a VPN transport is present, casting holder's b to Context and c to
 * ConnectivityManager. Kind 0 checks only the active network; other kinds scan every known
 * network. Both return Success of a Boolean, or a Failure when the network state permission is
 * missing.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.l3_2

/**
 * Checks for a VPN transport: on the active network for kind 0, on any known network otherwise.
 * Fails when the network state permission is not granted.
 */
class NetworkTransportCheck(
  val holder: l3_2,
  val kind: Int,
) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0 -> {
      // checkSelfPermission returns 0 when granted; otherwise the manager is never queried.
      if (ContextCompat.checkSelfPermission(holder.b as Context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
        Failure(NoNetworkError.NONE)
      } else {
        val connectivity = holder.c as ConnectivityManager?
        val activeNetwork = connectivity!!.activeNetwork
        val capabilities = activeNetwork?.let { (holder.c as ConnectivityManager).getNetworkCapabilities(it) }
        // No active network or no capabilities gives null, which the == true check turns into
        // false.
        Success(capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true)
      }
    }
    else -> {
      if (ContextCompat.checkSelfPermission(holder.b as Context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
        Failure(NetworkListError.NONE)
      } else {
        val connectivity = holder.c as ConnectivityManager?
        val networks = connectivity!!.allNetworks!!
        val capabilities = networks
          .filterNotNull()
          .mapNotNull { (holder.c as ConnectivityManager).getNetworkCapabilities(it) }
        // An empty network list yields false.
        Success(capabilities.any { it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) })
      }
    }
  }
}
