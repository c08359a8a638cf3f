/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.base.model

/** Which of the provider's servers the form talks to. */
enum class Environment {
    SANDBOX,
    PRODUCTION
}
