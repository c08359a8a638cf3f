/*
 * Loads the image at imageUrl for LoyaltyQrActivity on the IO dispatcher, inside a coroutine the
 * caller supplies. It then posts the result to the main looper, or null if the result is not a
 * Drawable.
 */
package app.loyalty

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.cart.ContextHolder
import app.cart.OptionsRequest
import com.ixravel.fulladdress.view.ActionRunnable
import com.ixravel.loyalty.LoyaltyQrActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrActivityImageLoader(val context: LoyaltyQrActivity, val imageUrl: String) {
    suspend fun load() {
        val contextHolder = ContextHolder(this.context)
        val imageUrl = this.imageUrl
        val result = withContext(Dispatchers.IO) { OptionsRequest(imageUrl, contextHolder, null).invoke(this, null) } as? Drawable
        Handler(Looper.getMainLooper()).post(ActionRunnable(5, this.context, result))
    }
}
