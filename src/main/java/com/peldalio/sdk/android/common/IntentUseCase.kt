package com.peldalio.sdk.android.common

import com.peldalio.shared.util.Type

// ===== Type Mapping Extension =====
internal fun IntentType.toKmmType(): Type = when (this) {
    // Exhaustive when: a new IntentType fails to compile until mapped here.
    IntentType.Payment -> Type.PAYMENT
    IntentType.Payout -> Type.PAYOUT
}
