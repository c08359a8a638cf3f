/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.threedsecure.model

/** How the 3-D Secure check ended. */
sealed class ThreeDSResult {
    class Success(val token: String) : ThreeDSResult()
    object Failure : ThreeDSResult()
    class Error(val error: Throwable) : ThreeDSResult()
}
