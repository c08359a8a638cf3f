package com.beldedor.android.sdk

/** A payment the provider made, paid or failed, as it answered. */
data class Payment(val id: String, val status: String, val amount: Int, val currency: String, val message: String?)

/** A card the provider tokenized instead of charging. */
data class Token(val id: String, val status: String)

/** How the payment sheet ended. */
sealed class PaymentResult {
    class Completed(val payment: Payment) : PaymentResult()
    class CompletedToken(val token: Token) : PaymentResult()
    class Failed(val error: Throwable) : PaymentResult()
    object Canceled : PaymentResult()
}
