/*
 * Base view model that reacts to a redirect URL: if the URL's "status" query parameter is
 * non-empty, it sets the loading state to true and asks the subclass to fetch the status.
 */
package com.peldalio.sdk.android.base

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @suppress
 */
internal abstract class BaseViewModel : ViewModel() {

    abstract fun getStatus()

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    fun onStatusChanged(url: String?) {
        url?.let {
            val uri = Uri.parse(it)
            val status = uri.getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                _loadingState.value = true
                getStatus()
            }
        }
    }
}
