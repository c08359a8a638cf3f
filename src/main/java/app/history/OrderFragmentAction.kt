/*
 * Acts as a one-argument callback whose action code, fixed at construction, chooses what it does.
 * Every branch casts the argument to BaseActivity. Code 0 logs a Firebase refund event built from
 * the presenter's cart items and the fragment's total. Code 1 runs a DispatchRunnable with code 16
 * on the UI thread. Codes 2, 3 and 4 recolour the countdown's secondValue view red, amber and
 * green. Any other code falls back to the red styling.
 */
package app.history

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.order2.OrderPresenter
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.tasks2.DispatchRunnable
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.history.views.OrderFragment

class OrderFragmentAction(private val fragment: OrderFragment, private val action: Int) : (Any?) -> Unit {

  override operator fun invoke(invoked: Any?) {
    when (action) {
      0 -> {
        val activity = invoked as BaseActivity
        // Both casts assume the presenter is an OrderPresenter and that its cartItems is an
        // ArrayList; otherwise this throws ClassCastException.
        val items = (fragment.ordersPresenter as OrderPresenter).cartItems as ArrayList<MenuItem>
        val itemsList = ArrayList<Bundle>()
        val amount = fragment.totalAmount
        // One Bundle is built per cart item, so two items give an ITEMS list of two bundles.
        items.forEach {
          val item = Bundle()
          item.putString(FirebaseAnalytics.Param.ITEM_ID, it.id)
          item.putString(FirebaseAnalytics.Param.ITEM_NAME, it.getName(AppHelper.getInstance().localeTag))
          item.putDouble(FirebaseAnalytics.Param.PRICE, it.attributes.price)
          // Firebase's QUANTITY parameter is a long, so the item quantity is widened here.
          item.putLong(FirebaseAnalytics.Param.QUANTITY, it.attributes.quantity.toLong())
          itemsList.add(item)
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, AppSessionStore.getInstance().concept.currencyCode)
        // VALUE is the fragment's totalAmount as it stands; it is not recomputed from the item
        // prices.
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsList)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REFUND, params)
      }
      1 -> {
        val activity = invoked as BaseActivity
        // runOnUiThread runs the task at once if already on the UI thread and otherwise posts it.
        activity.runOnUiThread(DispatchRunnable(activity, fragment, 16))
      }
      2 -> {
        val activity = invoked as BaseActivity
        this.fragment.binding.apply {
          secondValue.setTextColor(ContextCompat.getColor(activity, R.color.red))
          secondValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_red)
        }
      }
      3 -> {
        val activity = invoked as BaseActivity
        this.fragment.binding.apply {
          secondValue.setTextColor(ContextCompat.getColor(activity, R.color.amber))
          secondValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_amber)
        }
      }
      4 -> {
        val activity = invoked as BaseActivity
        this.fragment.binding.apply {
          secondValue.setTextColor(ContextCompat.getColor(activity, R.color.green))
          secondValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_green)
        }
      }
      else -> {
        val activity = invoked as BaseActivity
        this.fragment.binding.apply {
          secondValue.setTextColor(ContextCompat.getColor(activity, R.color.red))
          secondValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_red)
        }
      }
    }
  }
}
