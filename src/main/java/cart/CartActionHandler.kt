/*
 * Runs one cart screen action, chosen by the integer tag fixed at construction, against the
 * activity passed to invoke. The cart state comes from the fragment: its presenter's items,
 * pendingTotal, scheduledDay, scheduledDate and isDefaultDate. Shared state is read through the
 * AppSessionStore and AppHelper singletons. Depending on the tag, the outcome is an alert, an
 * analytics event, a top-bar adjustment, a promised-time dialog, or a move to payment or upsell.
 * Every branch except 4 and 5 casts the argument to BaseActivity. Branches 4 and 5 need
 * MainActivity and NavigationActivity, so a wrong activity type for a tag fails with
 * ClassCastException.
 */
package cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import app.analytics.CheckoutCallback
import cartviews.CartFooterBinding
import app.binding.TopBarBinding
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.checkout.CartPresenter
import app.config.RemoteConfig
import app.dialogs.PromisedTimeDialog
import app.main.menu.DeferredActionRunnable
import app.main.menu.DelayedActionRunnable
import app.typeref.ViewFinder
import json.GsonHolder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.payment.views.PaymentActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Runs one of the cart screen's actions, selected by [tag], against the activity it is invoked with.
 */
class CartActionHandler(val fragment: CartFragment, val tag: Int) : Lambda<Unit>(1), Function1<Any, Unit> {

    /**
     * The argument is typed Any so the handler can be passed wherever a one-argument function is
     * expected. Each branch casts it first, and the smart cast then applies for the rest of that
     * branch.
     */
    override fun invoke(it: Any) {
        when(tag) {
            // Asks for confirmation before removing an item, using translated strings for the
            // message and the yes and no buttons. The confirm action goes to
            // CartDialogClickListener with mode 0, and the negative button uses the shared
            // checkedDismiss listener.
            0 -> {
                it as BaseActivity
                it.showDeleteAlertDialog("", AppSessionStore.getInstance().translate("prompt_remove_item"), AppSessionStore.getInstance().translate("yes_caps"),
                    CartDialogClickListener(fragment, 0), AppSessionStore.getInstance().translate("no_caps"),
                    DismissDialogListener.checkedDismiss)
            }
            // Logs the begin_checkout event, then continues only once the remote config task
            // completes. Because of that, checkout work in CheckoutCallback never runs before
            // config is available, even if the fetch finishes long after this returns.
            1 -> {
                it as BaseActivity
                val cartItems: List<MenuItem> = (fragment.cartPresenter as CartPresenter).cartItems as List<MenuItem>
                val cartTotal: Double = fragment.pendingTotal
                val itemBundles = ArrayList<Bundle>()
                // Builds one bundle per cart line. The name is in the current locale, and quantity
                // is widened to Long, so a line with quantity 3 at price 1.5 is logged as quantity
                // 3L and price 1.5.
                for(cartItem in cartItems) {
                    val bundle = Bundle()
                    bundle.putString("item_id", cartItem.id)
                    bundle.putString("item_name",  cartItem.getName(AppHelper.getInstance().getLocaleTag()))
                    bundle.putDouble("price",  cartItem.attributes.getPrice())
                    bundle.putLong("quantity",  cartItem.attributes.quantity.toLong())
                    itemBundles.add(bundle)
                }
                val eventBundle = Bundle()
                // The event value is the fragment's pending total, not a sum of price times
                // quantity over the bundles. If the two differ, the value field reflects
                // pendingTotal.
                eventBundle.putString("currency",  AppSessionStore.getInstance().getConcept().currencyCode)
                eventBundle.putDouble("value",  cartTotal)
                eventBundle.putParcelableArrayList("items", itemBundles)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                firebaseAnalytics.logEvent("begin_checkout", eventBundle)
                val remoteConfig = RemoteConfig.getInstance()
                // The items and total are read again here and passed to CheckoutCallback, together
                // with the activity and the mode value 1.
                val menuItems = (fragment.cartPresenter as CartPresenter).cartItems as List<MenuItem>
                val pendingTotal: Double = fragment.pendingTotal
                remoteConfig.getTask().addOnCompleteListener(CheckoutCallback(remoteConfig, menuItems,
                    it, pendingTotal, 1))
            }
            // Logs view_cart with the same payload shape as begin_checkout: currency, value and
            // per-item bundles. No further action is taken.
            2 -> {
                it as BaseActivity
                val cartItems: List<MenuItem> = (fragment.cartPresenter as CartPresenter).cartItems as List<MenuItem>
                val cartTotal: Double = fragment.pendingTotal
                val itemBundles = ArrayList<Bundle>()
                for(cartItem in cartItems) {
                    val bundle = Bundle()
                    bundle.putString("item_id", cartItem.id)
                    bundle.putString("item_name",  cartItem.getName(AppHelper.getInstance().getLocaleTag()))
                    bundle.putDouble("price",  cartItem.attributes.getPrice())
                    bundle.putLong("quantity",  cartItem.attributes.quantity.toLong())
                    itemBundles.add(bundle)
                }
                val eventBundle = Bundle()
                eventBundle.putString("currency",  AppSessionStore.getInstance().getConcept().currencyCode)
                eventBundle.putDouble("value",  cartTotal)
                eventBundle.putParcelableArrayList("items", itemBundles)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                firebaseAnalytics.logEvent("view_cart", eventBundle)
            }
            3 -> {
                it as BaseActivity
                // Hides the soft keyboard before any dialog appears. The window token comes from
                // the footer binding's root view, and it stays null when that view is null.
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var iBinder: IBinder? = null
                val view = (fragment.binding.root as CartFooterBinding).rootView
                if (view != null) {
                    iBinder = view.windowToken
                }
                // The flags value 0 passes no extra hide options.
                inputMethodManager.hideSoftInputFromWindow(iBinder, 0)
                // Only one discount may be applied at a time, so confirm before replacing the current one
                if (AppSessionStore.getInstance().getCampaignPromotion() != null) {
                    it.showPromptAlertDialog("", AppSessionStore.getInstance().translateWithDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppSessionStore.getInstance().translate("ok").uppercase(Locale.ROOT), CartDialogClickListener(fragment, 1),
                        AppSessionStore.getInstance().translate("cancel").uppercase(Locale.ROOT),
                        DismissDialogListener.checkedDismissSecond)
                } else {
                    // No campaign promotion is active, so the code entered in the fragment is
                    // applied at once without a prompt.
                    CartFragment.applyPromoCode(fragment)
                }
            }
            // Adjusts the MainActivity top bar for the cart. The top-bar binding is reached
            // through binding.holderObject.
            4 -> {
                it as MainActivity
                val onClickListener = CartClickListener(fragment, 0)
                // The cart icon is hidden and the schedule entry is shown only if the concept
                // allows advance orders. Failures in these casts or views are printed and
                // swallowed, so the step below still runs.
                if (it.currentNavId == R.id.nav_cart) {
                    try {
                        (it.binding.holderObject as TopBarBinding).cartLayout.visibility = View.GONE
                        (it.binding.holderObject as TopBarBinding).scheduleLayout.visibility = if (AppSessionStore.getInstance().getConcept().allowAdvanceOrder) View.VISIBLE else View.GONE
                        (it.binding.holderObject as TopBarBinding).scheduleIcon.setOnClickListener(onClickListener)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                // The calendar hint appears only if four conditions all hold: no day is scheduled
                // yet, advance ordering is allowed, the cart is the current destination, and the
                // schedule entry ended up visible. The visibility check here sits outside the try,
                // so a failing cast there reaches the caller.
                if (fragment.scheduledDay == null) {
                    if (AppSessionStore.getInstance().getConcept().allowAdvanceOrder) {
                        if (it.currentNavId == R.id.nav_cart) {
                            if ((it.binding.holderObject as TopBarBinding).scheduleLayout.visibility == View.VISIBLE) {
                                // DelayedActionRunnable is posted on the calendar view and runs
                                // 3000 ms after it is shown.
                                try {
                                    (it.binding.calendarView as ConstraintLayout).visibility = View.VISIBLE
                                    (it.binding.calendarView as ConstraintLayout).postDelayed(DelayedActionRunnable(it, 0), 3000L)
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // Does the same as branch 4 for NavigationActivity. There the toolbar binding is
            // binding.mainToolbar, the hint view is bubbleOrderLayout, and the delayed task is
            // DeferredActionRunnable.
            5 -> {
                it as NavigationActivity
                val onClickListener = CartClickListener(fragment, 1)
                if (it.currentNavId == R.id.nav_cart) {
                    try {
                        (it.binding.mainToolbar as TopBarBinding).cartLayout.visibility = View.GONE
                        (it.binding.mainToolbar as TopBarBinding).scheduleLayout.visibility = if (AppSessionStore.getInstance().getConcept().allowAdvanceOrder) View.VISIBLE else View.GONE
                        (it.binding.mainToolbar as TopBarBinding).scheduleIcon.setOnClickListener(onClickListener)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                if (fragment.scheduledDay == null) {
                    if (AppSessionStore.getInstance().getConcept().allowAdvanceOrder) {
                        if (it.currentNavId == R.id.nav_cart) {
                            if ((it.binding.mainToolbar as TopBarBinding).scheduleLayout.visibility == View.VISIBLE) {
                                try {
                                    (it.binding.bubbleOrderLayout as ConstraintLayout).visibility = View.VISIBLE
                                    (it.binding.bubbleOrderLayout as ConstraintLayout).postDelayed(DeferredActionRunnable(it, 0), 3000L)
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // Opens the promised-time dialog for the current order store after closing any open
            // dialogs. The dialog receives the store's coordinates, localized branch name, image
            // and pickup promised-time delta in minutes.
            6 -> {
                it as BaseActivity
                it.dismissDialogs()
                val storeLat: Double = AppSessionStore.getInstance().getOrderStore().getAttributes().lat
                val storeLng: Double = AppSessionStore.getInstance().getOrderStore().getAttributes().lng
                val branchName = AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag())
                val storeLatLng = LatLng(storeLat, storeLng)
                val branchImageUrl = AppSessionStore.getInstance().getOrderStore().getAttributes().image
                val promisedTime: Int = AppSessionStore.getInstance().getOrderStore().getAttributes().getPromisedTimeDelta().getPickup()
                val orderType = AppSessionStore.getInstance().getOrderType()
                // CartEnabler receives the dialog's result and holds both the fragment and the
                // activity.
                val promisedTimeDialogCallback = CartEnabler(fragment, it)
                val promisedTimeDialog = PromisedTimeDialog()
                promisedTimeDialog.callback = promisedTimeDialogCallback
                promisedTimeDialog.orderType = orderType
                promisedTimeDialog.location = storeLatLng
                promisedTimeDialog.minutes = promisedTime
                promisedTimeDialog.address = branchName
                promisedTimeDialog.branchImageUrl = branchImageUrl
                // The dialog is kept on the fragment so later code can reach it. Setting
                // isCancelable to false stops back presses and outside touches from dismissing it.
                fragment.scheduleDialog = promisedTimeDialog
                promisedTimeDialog.isCancelable = false
                // Read the hosting activity's current navigation id; the dialog is only shown on the cart screen
                val currentNavId = Ref.ObjectRef<Any?>()
                val fragmentActivity = fragment.activity
                if (fragmentActivity != null) {
                    val mainActivity = fragmentActivity as? MainActivity
                    // ActivityFieldSetter is invoked only when the fragment's activity casts to
                    // MainActivity. If neither activity type matches, or the fragment is detached,
                    // the reference stays null and no dialog is shown.
                    val navIdReader = ActivityFieldSetter(currentNavId, 2)
                    if (mainActivity != null) {
                        navIdReader.invoke(mainActivity)
                    }
                }
                val fragmentActivity2 = fragment.activity
                if (fragmentActivity2 != null) {
                    val navigationActivity = fragmentActivity2 as? NavigationActivity
                    val navIdReader = ActivityFieldSetter(currentNavId, 3)
                    if (navigationActivity != null) {
                        navIdReader.invoke(navigationActivity)
                    }
                }
                // The compare is between a boxed value and an Int resource id. The dialog is shown
                // only when the stored value equals nav_cart, and its fragment tag is the dialog
                // class's toString text.
                val navId = currentNavId.element
                if (navId != null) {
                    if (navId == R.id.nav_cart) {
                        fragment.scheduleDialog?.show(it.supportFragmentManager, PromisedTimeDialog::class.java.toString())
                    }
                }
            }
            // Starts PaymentActivity after closing dialogs.
            7 -> {
                it as BaseActivity
                it.dismissDialogs()
                val intent = Intent(it, PaymentActivity::class.java)
                // Schedule extras are added only for a non-default date. scheduledDate is
                // serialized to a JSON string, and scheduledDay is added as is, so a default-date
                // order carries totalPrice alone.
                if (!fragment.isDefaultDate) {
                    intent.putExtra("isScheduled", true)
                    intent.putExtra("goodSelectedDate", GsonHolder.toJson(fragment.scheduledDate))
                    intent.putExtra("goodDaySelected", fragment.scheduledDay)
                }
                // The total is sent here as a Double extra, whereas the upsell branch below sends
                // a Float.
                intent.putExtra("totalPrice", fragment.pendingTotal)
                it.startActivity(intent)
            }
            else -> {
                it as BaseActivity
                it.dismissDialogs()
                if (!fragment.isDefaultDate) {
                    val navController = ViewFinder.findNavController(fragment)
                    val json = GsonHolder.toJson(fragment.scheduledDate)
                    val scheduledDay = fragment.scheduledDay
                    // The total is narrowed to Float for the navigation bundle, so 12.345 becomes
                    // 12.345f and may lose precision on large values.
                    val totalPrice = fragment.pendingTotal.toFloat()
                    if (navController != null) {
                        val currentDestination = navController.currentDestination
                        if (currentDestination != null) {
                            val action = currentDestination.getAction(R.id.action_cart_to_upsell)
                            // A missing action gives a destination id of 0, which blocks
                            // navigation.
                            val destinationId = action?.destinationId ?: 0
                            // The action's target is looked up in the current destination if that
                            // is itself a graph, and otherwise in its parent graph.
                            val navGraph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                            // Navigate only when the upsell destination exists in the graph
                            if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null) {
                                val bundle = Bundle()
                                bundle.putBoolean("isScheduled", true)
                                bundle.putString("goodSelectedDate", json)
                                bundle.putString("goodDaySelected", scheduledDay)
                                bundle.putFloat("totalPrice", totalPrice)
                                navController.navigate(R.id.action_cart_to_upsell, bundle, null)
                            }
                        }
                    }
                } else {
                    val navController = ViewFinder.findNavController(fragment)
                    val totalPrice = fragment.pendingTotal.toFloat()
                    if (navController != null) {
                        val currentDestination = navController.currentDestination
                        if (currentDestination != null) {
                            val action = currentDestination.getAction(R.id.action_cart_to_upsell)
                            val destinationId = action?.destinationId ?: 0
                            val navGraph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                            // Uses the same existence check as the scheduled path, so navigation
                            // from an unexpected destination is a silent no-op.
                            if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null) {
                                val bundle = Bundle()
                                bundle.putBoolean("isScheduled", false)
                                bundle.putString("goodSelectedDate", null)
                                bundle.putString("goodDaySelected", null)
                                bundle.putFloat("totalPrice", totalPrice)
                                navController.navigate(R.id.action_cart_to_upsell, bundle, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
