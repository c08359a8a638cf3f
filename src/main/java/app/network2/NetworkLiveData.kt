/*
 * Publishes whether the device has a connected network as a LiveData Boolean. onActive posts the
 * current state and registers a fresh NetworkCallback for the default network, which receives this
 * object and pushes updates through post. onInactive unregisters it, and callbackRegistered keeps
 * unregister from acting twice.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

import app.network.NetworkCallback

class NetworkLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager
    private lateinit var networkConnectionCallback: NetworkCallback
    /**
     * Guards unregister so that calling it again, or with nothing registered, does nothing.
     */
    private var callbackRegistered: Boolean = false

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkConnectionCallback = NetworkCallback(this)
    }

    override fun onActive() {
        super.onActive()
        // Null network info counts as disconnected and posts false.
        connectivityManager.let { connectivityManager ->
            val value = connectivityManager.activeNetworkInfo?.let {
                it.isConnected == true
            } == true
            postValue(value)

            // Any earlier callback is released before a new instance is registered, so repeated
            // activations leave only one callback registered.
            unregister()

            callbackRegistered = true
            networkConnectionCallback = NetworkCallback(this)
            connectivityManager.registerDefaultNetworkCallback(networkConnectionCallback)
        }
    }


    /**
     * postValue delivers on the main thread, so this can be called from the callback's thread.
     */
    fun post(connected: Boolean) = postValue(connected)

    override fun onInactive() {
        super.onInactive()
        unregister()
    }

    private fun unregister() {
        if (callbackRegistered) {
            // Any failure is printed and the flag is still cleared, so the next activation
            // registers again.
            try {
                connectivityManager.unregisterNetworkCallback(networkConnectionCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callbackRegistered = false
        }
    }
}
