/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.frames.api

import com.checkout.tokenization.model.TokenDetails

/** What the card form reports while the customer pays. */
interface PaymentFlowHandler {
    fun onSubmit()
    fun onSuccess(tokenDetails: TokenDetails)
    fun onFailure(errorMessage: String)
    fun onBackPressed()
}
