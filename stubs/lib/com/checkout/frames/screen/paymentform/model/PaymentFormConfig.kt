/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.frames.screen.paymentform.model

import android.content.Context
import com.checkout.base.model.Environment
import com.checkout.frames.api.PaymentFlowHandler

/** The card form's settings: the merchant's public key, the provider's server and who hears the outcome. */
data class PaymentFormConfig(
    val publicKey: String,
    val context: Context,
    val environment: Environment,
    val paymentFlowHandler: PaymentFlowHandler
)
