package com.peldalio.sdk.android.result

/**
 * How a finished flow reports back: with the SDK's own result screen and then the caller's
 * callback, or straight to the callback.
 */
enum class ResultType {
    RESULT_SCREEN_WITH_CALLBACK,
    CALLBACK
}
