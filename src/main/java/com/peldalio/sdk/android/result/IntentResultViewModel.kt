package com.peldalio.sdk.android.result

import androidx.lifecycle.ViewModel

/**
 * Holds the result a finished flow shows on its result screen.
 */
internal class IntentResultViewModel : ViewModel() {
    var result: IntentResult? = null
}
