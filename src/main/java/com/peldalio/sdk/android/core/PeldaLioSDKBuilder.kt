package com.peldalio.sdk.android.core

import com.peldalio.sdk.android.common.DefaultPeldaLioSDK

/**
 * Hands out the SDK; each build starts its own Koin graph loading.
 */
object PeldaLioSDKBuilder {
    fun build(): PeldaLioSDK = DefaultPeldaLioSDK()
}
