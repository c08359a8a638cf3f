package com.peldalio.sdk.android.common

/**
 * Which kind of intent a call or screen is about.
 */
enum class IntentType {
    Payment,
    Payout
}
