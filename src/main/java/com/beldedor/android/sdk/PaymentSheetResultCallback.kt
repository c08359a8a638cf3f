package com.beldedor.android.sdk

/** Receives the payment sheet's outcome, on the main thread. */
interface PaymentSheetResultCallback {
    fun onResult(result: PaymentResult)
}
