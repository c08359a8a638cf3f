package app.network

import android.net.ConnectivityManager
import android.net.Network

import app.network2.NetworkLiveData

/**
 * Default-network callback of NetworkLiveData: posts true when a network is available and false
 * when it is lost.
 */
class NetworkCallback(private val liveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        liveData.post(true)
    }

    override fun onLost(network: Network) {
        liveData.post(false)
    }
}
