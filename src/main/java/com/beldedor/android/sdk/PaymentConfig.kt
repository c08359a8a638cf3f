package com.beldedor.android.sdk

/**
 * What the payment sheet charges: the amount in minor units (1250 = 12.50), its currency, and
 * what the merchant sends along. The sheet reaches the provider at apiURL.
 */
data class PaymentConfig(
    val publishableApiKey: String,
    val amount: Int,
    val currency: String,
    val description: String?,
    val metadata: Map<String, String> = emptyMap(),
    val apiURL: String,
    val manual: Boolean = false,
    val saveCard: Boolean = false
)
