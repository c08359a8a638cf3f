/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.tokenization.model

/** The token the provider made of a card, with the card's first digits (bin). */
data class TokenDetails(
    val token: String,
    val bin: String
)
