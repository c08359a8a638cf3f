/*
 * Combines a single-value subscription base with static helpers. The base wraps subscribeActual
 * with error handling, and blockingGet waits on it for the result. The helpers do several separate
 * jobs. They route deep-link URLs by substring into AppConstants. They fetch a key text from the
 * Facebook OpenID keys endpoint on the SDK executor, waiting a bounded time. They parse PEM RSA
 * keys and verify SHA256withRSA signatures. The rest register JSON-described entries, check enable
 * flags and convert times.
 */
package app.routing

import android.util.Base64
import config.AppConstants
import app.order.ActionOrderTypeToAuth
import com.ixravel.solosdk.api.models.objects.MenuItem
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver
import me.ErrorEvent
import app.menu2.MenuView
import io.reactivex.rxjava3.exceptions.Exceptions
import org.json.JSONObject
import pd.InvalidFormatException
import io.reactivex.rxjava3.core.SingleSource as Subscribable
import com.facebook.FacebookSdk
import s4.d_2
import io.reactivex.rxjava3.core.SingleObserver
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

abstract class DynamicLinks : Subscribable<Any> {
    /**
     * Subscribes and blocks until a success value or an error arrives.
     * An interruption disposes the upstream and is rethrown wrapped.
     *
     * @return the success value
     */
    fun blockingGet(): Any? {
        val observer = BlockingMultiObserver<Any>()
        subscribe(observer)
        // Waits unless the result arrived synchronously; an error takes precedence over any success value.
        return observer.blockingGet()
    }

    override fun subscribe(observer: SingleObserver<in Any>) {
        if (observer == null) throw NullPointerException("observer is null")

        // A NullPointerException from subscribeActual passes through unchanged, and throwIfFatal
        // rethrows fatal errors. Any other throwable becomes the cause of a new
        // NullPointerException.
        try {
            subscribeActual(observer)
        } catch (ex: NullPointerException) {
            throw ex
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(ex)
            throw npe
        }
    }

    abstract fun getState(): HashMap<String, Any>

    abstract fun onKey(s: String?)

    abstract fun onEvent(it: InvalidFormatException)

    abstract fun getHeaders(): HashMap<String, Any>

    abstract fun onError(e: ErrorEvent)

    abstract fun onStart()

    abstract fun subscribeActual(observer: SingleObserver<in Any>)

    abstract fun onStop()

    abstract fun onNext(menu: MenuView)

    abstract fun dispose()

    companion object {
        fun fetchPublicKey(kid: String): String? {
            val host = "www." + FacebookSdk.getFacebookDomain()
            val path = "/.well-known/oauth/openid/keys/"
            val url = URL("https", host, path)
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            // Filled in by the background task before it signals the condition
            val result = Ref.ObjectRef<String?>()
            result.element = null
            FacebookSdk.getExecutor().execute(
                FetchPublicKeyTask(url, result, kid, lock, condition)
            )
            // await gives up after 5000 ms even without a signal, and its return value is not
            // checked. In that case result.element is still null and null is returned.
            lock.withLock {
                condition.await(5000, TimeUnit.MILLISECONDS)
            }
            return result.element
        }

        fun setCategoryRoute(url: String) {
            // The label is the text after the last slash: '/menu/categories/drinks' gives
            // 'drinks', and a trailing slash gives an empty label.
            val categories = url.split("/")
            val label = categories.last()
            AppConstants.lastCardType = "categories"
            AppConstants.lastCardLabel = label
        }

        fun setOrderRoute(url: String) {
            val orders = url.split("/")
            val order = orders.last()
            AppConstants.lastCardType = "order"
            AppConstants.lastCardLabel = order
        }

        // Flag bits 0x10 and 0x40 make the fifth and seventh options fall back to false
        fun createOptions(isDeterminate: Boolean, isEnterprise:Boolean, flags: Int): ActionOrderTypeToAuth {
            // Only the first option is always true, and apart from the two flag-controlled
            // positions the others are always false. Bits other than 0x10 and 0x40 are ignored.
            // For example, flags 0x50 turns off both isDeterminate and isEnterprise, while flags 0
            // passes both through.
            return ActionOrderTypeToAuth(
                true,
                false,
                false,
                false,
                if (flags and 0x10 != 0) false else isDeterminate, false, if (flags and 0x40 != 0) false else isEnterprise)
        }

        fun setItemRoute(url: String) {
            val items = url.split("/")
            val item = items.last()
            AppConstants.lastCardType = "items"
            AppConstants.lastCardLabel = item
        }

        fun requireMenuItem(menuItem: MenuItem) {
        }

        fun parsePublicKey(publicKey: String): PublicKey {
            var publicKeyPEM: String = publicKey
            // Removing line breaks and the PEM header and footer leaves the Base64 body. It
            // decodes to an X.509 SubjectPublicKeyInfo read as an RSA key. Malformed Base64 or key
            // bytes make this method throw instead of returning.
            publicKeyPEM = publicKeyPEM.replace("\n", "")
            publicKeyPEM = publicKeyPEM.replace("-----BEGIN PUBLIC KEY-----", "")
            publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----", "")
            val encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(encoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpec)
            return publicKey
        }

        fun allEnabled(
            list: List<String>, flags: HashMap<String, Boolean>, routeNames: HashMap<String, Boolean>, messages: HashMap<String, Boolean>
        ): Boolean {
            // A key fails only when one of the maps holds false for it. Keys absent from all three
            // maps count as enabled, an empty list returns true, and the first false ends the
            // scan.
            for (key in list) {
                val f = flags[key]
                if (f != null && !f) {
                    return false
                }
                val r = routeNames[key]
                if (r != null && !r) {
                    return false
                }
                val m = messages[key]
                if (m != null && !m) {
                    return false
                }
            }
            return true
        }

        fun verifySignature(
            publicKey: PublicKey?,
            value: String,
            signature: String
        ): Boolean {
            try {
                // The value is signed as UTF-8 bytes, and the signature is URL-safe Base64. Any
                // exception, such as a null key or malformed Base64, also yields false, so false
                // does not tell a bad signature apart from bad input.
                val publicSignature = Signature.getInstance("SHA256withRSA")
                publicSignature.initVerify(publicKey)
                publicSignature.update(value.toByteArray(Charsets.UTF_8))
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                return publicSignature.verify(signatureBytes)
            } catch (e: Exception) {
                return false
            }
        }

        fun registerParams(Object: JSONObject) {
            // Top-level values that are not objects, or whose 'k' is missing or empty, are
            // skipped. For example, {'a':{'k':'x,y','v':'z'}} adds an entry built from 'a', ['x',
            // 'y'] and 'z'.
            val keys = Object.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val obj = Object.optJSONObject(key) ?: continue
                val table = obj.optString("k")
                val columns = obj.optString("v")
                if (table.isEmpty()) {
                    continue
                }
                d_2.a().add(
                    d_2(
                        key,
                        table.split(","),
                        columns
                    )
                )
            }
        }

        @JvmStatic
        fun toMillis(numberOfSeconds: Double): Long {
            // Rounds to the nearest millisecond: 1.5 gives 1500 and 0.0004 gives 0.
            return Math.round(numberOfSeconds * 1000.0)
        }

        fun elapsedSeconds(startedAt: Long): Double {
            // Wall-clock seconds since startedAt, rounded to four decimals: 1234 ms gives 1.234.
            val elapsed = (System.currentTimeMillis() - startedAt).toDouble() / 1000.0
            return (Math.round(elapsed * 10000.0) / 10000.0)
        }

        @JvmStatic
        fun routeUrl(url: String) {
            // Only the first matching branch runs, and matching looks for the substring anywhere
            // in the URL. So a URL containing both 'category' and 'order' is routed as a category.
            when {
                url.contains("categories") || url.contains("category") -> {
                    setCategoryRoute(url)
                }
                url.contains("item") || url.contains("item") -> {
                    setItemRoute(url)
                }
                url.contains("digital-coupon") || url.contains("promotions") || url.contains("promo") -> {
                    setPromoRoute(url)
                }
                url.contains("shoppingcart") || url.contains("shopping-cart") -> {
                    // Only the type changes here; lastCardLabel keeps whatever an earlier route
                    // stored.
                    AppConstants.lastCardType = "cart"
                }
                else -> if (url.contains("order")) {
                    setOrderRoute(url)
                }
            }
        }

        fun setPromoRoute(url: String) {
            val promos = url.split("/")
            val promo = promos.last()
            AppConstants.lastCardType = "promos"
            AppConstants.lastCardLabel = promo
        }

    }
}
