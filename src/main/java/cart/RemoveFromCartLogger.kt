/*
 * Logs a Firebase Analytics "remove_from_cart" event from a captured MenuItem and cart total,
 * using the activity passed in as the analytics context. A null item logs nothing. Otherwise the
 * event carries one item bundle with id, localized name, price and quantity, plus the concept's
 * currency code.
 */
package cart

import android.os.Bundle
import android.os.Parcelable
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.Constants
import formatting.PriceFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Logs a Firebase "remove_from_cart" event for the captured item and total
 * when invoked with the current BaseActivity.
 */
class RemoveFromCartLogger(
    private val item: MenuItem?,
    private val total: Double,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val activity = p1 as BaseActivity
        item?.let {
            // The total is formatted once; VALUE carries the total as a number.
            val totalPrice= PriceFormatter.formatPrice(
                Constants.defaultPolicy,
                total, true,
                AppSessionStore.getInstance().hasCouponOrCampaign(),8).toString()


            // Inside this block the local Bundle shadows the item property; the MenuItem is
            // reached only through it.
            val item =Bundle()
            val eventParams = Bundle()

            item.putString(FirebaseAnalytics.Param.ITEM_ID, it.getId())
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, it.getName(AppHelper.getInstance().getLocaleTag()))
            item.putDouble(FirebaseAnalytics.Param.PRICE, it.getAttributes().getPrice())
            // The quantity is widened to Long because the QUANTITY parameter is stored as a long.
            item.putLong(FirebaseAnalytics.Param.QUANTITY, it.getAttributes().getQuantity().toLong())

            eventParams.putString(FirebaseAnalytics.Param.CURRENCY,
                AppSessionStore.getInstance().getConcept().currencyCode)
            eventParams.putDouble(FirebaseAnalytics.Param.VALUE, total)
            // ITEMS takes an array of Parcelable, so the single item bundle is wrapped in a
            // one-element array.
            eventParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf<Parcelable>(item))

            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            firebaseAnalytics.logEvent("remove_from_cart", eventParams)

        }
    }
}
