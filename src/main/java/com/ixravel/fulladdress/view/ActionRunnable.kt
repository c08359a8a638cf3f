/*
 * Runs one of many unrelated UI tasks from a single Runnable, picking the branch by the integer
 * kind and casting the untyped target and payload to whatever types that branch expects. Callers
 * must pair each kind with the matching target and payload types, because a mismatch only fails
 * with a ClassCastException when run() executes, not when the object is built. Several branches
 * share one pattern: vibrate, show a translated toast, dismiss dialogs, then navigate only if the
 * current destination offers the action and the graph holds its target node. Other branches fill
 * views, such as QR images, the countdown, sidebar CMS rows and the order-type buttons, or attach
 * listeners to a task carried by a RemoteConfig payload. Most branches change views, so run() has
 * to execute on the main thread, as Android requires for view changes.
 */
package com.ixravel.fulladdress.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.f_2
import androidx.navigation.d0_2
import androidx.navigation.NavGraph

import com.google.gson.Gson
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.history.views.OrdersFragment
import com.ixravel.loyalty.LoyaltyQrActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import com.ixravel.order.views.AddressActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.payment.views.PaymentActivity
import com.ixravel.promotions.views.PromotionsFragment
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import com.ixravel.upsell.UpsellFragment

import org.json.JSONObject

import actions.LayoutAction
import login.EventLogger
import app.checkout2.ApiResponseHandler
import views.ViewInflater
import app.main.menu.CmsPageClickListener
import app.config.RemoteConfig
import databinding.FragmentOrderTypeBinding
import app.listeners.ActivityDialogListener
import executors.CancelableExecutors
import app.loyalty.LoyaltyPresenterImpl
import app.loyalty.LoyaltyQrDialog
import app.menu2.MenuPresenter
import app.menu.MenuUiAction
import nav.NavHelper
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.splash.SplashFailureListener
import app.splash.SplashPresenter
import app.location.StoreSelectionPresenter
import tasks.TaskExecutors
import app.history.OrderCountdownTimer
import app.session2.AnalyticsSession

/**
 * Runnable that performs one of several UI actions, selected by [kind],
 * on [target] with the given [payload].
 */
class ActionRunnable(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Runnable {
    /**
     * Each branch does its own casts, so one ActionRunnable can carry any of the target and
     * payload pairs, and a wrong pair is only found here when it throws.
     */
    override fun run() {
        // Kinds 0 to 18 have their own branches. Any other value, including a negative one, falls
        // to else, which always treats target as an UpsellFragment.
        when (kind) {
            // Forwards to the static showMessage on FullAddressFragment, which receives both the
            // fragment and the message text.
            0 -> FullAddressFragment.showMessage(target as FullAddressFragment, payload as String)
            // Passes an empty title, so the alert shows only the payload text as its message.
            1 -> (target as BaseActivity).showAlertDialog("", payload as String)
            2 -> {
                val activity = target as BaseActivity
                run {
                    // The run block only scopes ph. The payload is the OrdersFragment, used only
                    // to find the NavController.
                    val ph = payload as OrdersFragment
                    (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    // Text comes from the "item_added_to_cart" translation key rather than from
                    // the payload, and it shows before any navigation check, so it appears even
                    // when navigation is skipped.
                    Toast.makeText(activity, AppSessionStore.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()
                    activity.dismissDialogs()
                    EventLogger.logEvent("view_cart")
                    // A null controller skips navigation silently, while the vibration, toast,
                    // dialog dismissal and the "view_cart" event have already happened.
                    val navController = NavHelper.findNavController(ph)
                    if (navController != null) {
                        val destination = navController.currentDestination
                        if (destination != null) {
                            // getAction returns null when the current destination has no action
                            // with this id, and then nothing further happens.
                            val action = destination.getAction(R.id.action_orders_to_cart)
                            if (action != null) {
                                // A destinationId of 0 means the action names no destination. The
                                // check below treats that like a missing node.
                                val destinationId = action.destinationId
                                // If the current destination is itself a NavGraph, it is used as the
                                // graph to search. Otherwise its parent is used.
                                val graph = if (destination is NavGraph) destination else destination.parent
                                // Navigate only when the action's destination is part of the current graph
                                if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                    // Both flags are passed as false, so the cart destination is
                                    // told the branch was not preselected and the user did not
                                    // come from promotions.
                                    navController.navigate(R.id.action_orders_to_cart, ViewInflater.createBundle("isBranchPreselected", false, "isFromPromotions", false), null)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val dialog = target as LoyaltyQrDialog
                val drawable = payload as Drawable
                // A missing binding throws Error, not Exception, so a catch (e: Exception) around
                // run() would not stop it.
                val dialogBinding = dialog.binding
                        ?: throw Error("binding should not be null")
                (dialogBinding.qrImageView as ImageView).setImageDrawable(drawable)
            }
            4 -> {
                val presenter = target as LoyaltyPresenterImpl
                run {
                    val result = payload as RemoteConfig
                    // This branch only attaches the completion listener to the config's task. Any
                    // handling of the result happens later, when the task completes.
                    result.task.addOnCompleteListener(f_2(13, presenter, result))
                }
            }
            // Sets the QR image first. The code text and the timer then change only for a
            // non-empty code and a non-zero expiry.
            5 -> {
                val activity = target as LoyaltyQrActivity
                val drawable = payload as Drawable
                val binding = activity.binding
                binding.qrImage.setImageDrawable(drawable)
                // An empty code leaves countdownText as it was, so stale text from an earlier run
                // can remain.
                if (activity.code.isNotEmpty()) {
                    binding.countdownText.text = activity.code
                }
                // An expiry of 0 leaves timerLayout and codeLayout visibility unchanged and starts
                // no countdown. Any non-zero value switches the view from the code layout to the
                // timer layout.
                if (activity.expiryMillis != 0L) {
                    binding.timerLayout.visibility = View.VISIBLE
                    binding.codeLayout.visibility = View.GONE
                    val expiry = activity.expiryMillis
                    // Any running timer is cancelled and cleared before the new one starts, so two
                    // countdowns never write to the same views.
                    activity.timer?.apply {
                        cancel()
                        activity.timer = null
                    }
                    activity.timer = OrderCountdownTimer(activity, expiry, 1).apply { start() }
                }
            }
            6 -> {
                // A null list returns at once and leaves the sidebar untouched, while an empty
                // list goes to the else branch and hides the CMS layout.
                val cms = (target as ArrayList<CmsPage>?) ?: return
                val activity = payload as MainActivity
                val items = cms
                if (items.isNotEmpty()) {
                    // Clearing first keeps repeated runs from stacking duplicate rows. For
                    // example, running twice with 3 pages still leaves 3 rows, not 6.
                    activity.binding.sidebar.layoutCmsPages.removeAllViews()
                    for (item in items) {
                        // The inflater is fetched again on every loop pass. Inflating with a null
                        // parent leaves the row unattached until addView below.
                        val sub = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val row: View = sub.inflate(R.layout.item_cms_pages, null)
                        val title = row.findViewById<TextView?>(R.id.tv_cms_page_title)
                        // If the row layout has no tv_cms_page_title view, the row is still added,
                        // but it has no text and no click handler.
                        title?.let { t ->
                            t.setText(item.attributes.title.getValue(AppHelper.getInstance().localeTag))
                            // The listener keeps the whole CmsPage item, so a click can act on
                            // that page without another lookup.
                            t.setOnClickListener(CmsPageClickListener(activity, item, 1))
                        }
                        activity.binding.sidebar.layoutCmsPages.addView(row)
                    }
                    // The layout becomes visible only after all rows are added.
                    activity.binding.sidebar.layoutCmsPages.visibility = View.VISIBLE
                } else {
                    activity.binding.sidebar.layoutCmsPages.visibility = View.GONE
                }
            }
            7 -> {
                // Kinds 7 and 10 do the same thing, but 7 accepts any BaseActivity while 10
                // requires a MainActivity.
                val activity = target as BaseActivity
                activity.dismissDialogs()
                val ph = payload as String
                Toast.makeText(activity, ph, Toast.LENGTH_SHORT).show()
            }
            8 -> {
                val activity = target as BaseActivity
                val ph = payload as NewMenuFragment
                (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                activity.dismissDialogs()
                Toast.makeText(activity, AppSessionStore.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()
                // The layout type is read from the fragment's presenter, which must be a
                // MenuPresenter, before either activity check.
                val layoutType = (ph.menuPresenter as MenuPresenter).layoutType
                // Both blocks run, but each uses a safe cast, so only the one matching the host
                // activity's type acts. A host of neither type gets no LayoutAction.
                ph.activity?.let {
                    val mainActivity = it as? MainActivity
                    val action = LayoutAction(layoutType, 1)
                    if (mainActivity != null) {
                        action.invoke(mainActivity)
                    }
                }
                ph.activity?.let {
                    val navigationActivity = it as? NavigationActivity
                    val action = LayoutAction(layoutType, 2)
                    if (navigationActivity != null) {
                        action.invoke(navigationActivity)
                    }
                }
                // The VIEW BAG bar shows the bag's count and total at once, as the home's does (12)
                ph.activity?.runOnUiThread(MenuUiAction(1, false, ph))
                // Loading is cleared last, after the toast, the layout action and the UI action
                // have been queued.
                ph.setLoading(false)
            }
            9 -> {
                val ph = target as NewMenuHomePageFragment
                val payloadCategory = payload as MenuCategory
                // The "view_menu" event is logged before any navigation check, so it is recorded
                // even when navigation is skipped.
                EventLogger.logEvent("view_menu")
                val navController = NavHelper.findNavController(ph)
                // The category id is read whether or not navigation happens.
                val categoryId = payloadCategory.id
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        val action = destination.getAction(R.id.action_home_to_menu)
                        if (action != null) {
                            val destinationId = action.destinationId
                            val graph = if (destination is NavGraph) destination else destination.parent
                            // Navigate only when the action's destination is part of the current graph
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                val bundle = Bundle()
                                // The menu destination reads the category from the
                                // "menu_category_id" argument. Changing this key on one side only
                                // breaks that hand-off.
                                bundle.putString("menu_category_id", categoryId)
                                navController.navigate(R.id.action_home_to_menu, bundle, null)
                            }
                        }
                    }
                }
            }
            10 -> {
                val activity = target as MainActivity
                activity.dismissDialogs()
                val ph = payload as String
                Toast.makeText(activity, ph, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val ph = target as NewMenuHomePageFragment
                val payloadCoupon = payload as Campaign
                val navController = NavHelper.findNavController(ph)
                // The Campaign is serialized with Gson before the navigation checks, so the
                // conversion runs even when no navigation follows.
                val couponJson = Gson().toJson(payloadCoupon)
                if (navController != null) {
                    val destination = navController.currentDestination
                    if (destination != null) {
                        val action = destination.getAction(R.id.action_home_to_digital_coupon)
                        if (action != null) {
                            val destinationId = action.destinationId
                            val graph = if (destination is NavGraph) destination else destination.parent
                            // Navigate only when the action's destination is part of the current graph
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                val bundle = Bundle()
                                // The coupon travels as a JSON string under "digital_coupon", so
                                // the receiving screen must parse it back with a matching model.
                                bundle.putString("digital_coupon", couponJson)
                                navController.navigate(R.id.action_home_to_digital_coupon, bundle, null)
                            }
                        }
                    }
                }
            }
            12 -> {
                val activity = target as MainActivity
                run {
                    val ph = payload as NewMenuHomePageFragment
                    (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    activity.dismissDialogs()
                    Toast.makeText(activity, AppSessionStore.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()
                    // Shows the page for the fragment's current layout type, then queues a UI
                    // action on the fragment's activity if it is still attached.
                    activity.showPage((ph.menuPresenter as MenuPresenter).layoutType)
                    ph.activity?.apply {
                        val tag = ph
                        runOnUiThread(MenuUiAction(2, false, tag))
                    }
                }
            }
            13 -> {
                val activity = target as AddressActivity
                activity.dismissDialogs()
                val ph = payload as String
                // The alert has an empty title and an OK button whose text comes from the "ok"
                // translation key. The button's listener is bound to this AddressActivity.
                activity.showAlertDialog("", ph, AppSessionStore.getInstance().getTranslation("ok"), ActivityDialogListener(activity, 3))
            }
            14 -> {
                // Unlike most branches, target here is the view binding and payload is the
                // fragment.
                val ph = target as FragmentOrderTypeBinding
                val tag = payload as OrderTypeFragment
                // Elvetro is checked before dine-in, and dine-in before pickup, so the first true
                // flag wins. If none is true, the confirm button keeps its visibility.
                if (tag.isElvetro) {
                    // Each order type decides from its own store list on the presenter, which must
                    // be a StoreSelectionPresenter.
                    if ((tag.orderPresenter as StoreSelectionPresenter).deliveryStores.isNotEmpty()) {
                        // Only this branch hides emptyState. For dine-in and pickup, an empty
                        // state shown earlier stays visible.
                        ph.emptyState.visibility = View.GONE
                        ph.secondButton.visibility = View.VISIBLE
                    } else {
                        // Only elvetro shows an empty state. The other types just hide the
                        // confirm button.
                        ph.secondButton.visibility = View.GONE
                        ph.emptyState.apply {
                            visibility = View.VISIBLE
                            setEmptyStateIcon(R.drawable.ic_empty_elvetro)
                            // getTranslationOrDefault falls back to the English literal when the
                            // key has no translation.
                            setTitle(AppSessionStore.getInstance().getTranslationOrDefault("elvetro_unavailable", "Elvetro Unavailable!"))
                            setDescription(AppSessionStore.getInstance().getTranslationOrDefault("elvetro_unavailable_description", "Looks like no branch is offering Elvetro pickup, try other order type options"))
                        }
                    }
                } else if (tag.isDineIn) {
                    if ((tag.orderPresenter as StoreSelectionPresenter).pickupStores.isNotEmpty()) {
                        ph.secondButton.visibility = View.VISIBLE
                    } else {
                        ph.secondButton.visibility = View.GONE
                    }
                } else if (tag.isPickup) {
                    if ((tag.orderPresenter as StoreSelectionPresenter).otherStores.isNotEmpty()) {
                        ph.secondButton.visibility = View.VISIBLE
                    } else {
                        ph.secondButton.visibility = View.GONE
                    }
                }
            }
            // The untyped payload is passed straight to the static handleError, together with the
            // handler as target.
            15 -> ApiResponseHandler.handleError(target as ApiResponseHandler, payload)
            16 -> {
                val activity = target as PaymentActivity
                run {
                    val ph = payload as JSONObject
                    // The JSON payload is handed to the activity's payment dialog as its result.
                    activity.paymentDialog.postResult(ph)
                }
            }
            17 -> {
                val ph = target as PromotionsFragment
                val message = payload as String
                // The fragment's activity is null once it is detached, and then the message is
                // dropped.
                val activity = ph.activity
                if (activity != null) {
                    val baseActivity = activity as? BaseActivity
                    // The action is built before the type check, but it is invoked only when the
                    // host is a BaseActivity.
                    val action = d0_2(message, 15)
                    if (baseActivity != null) {
                        action.invoke(baseActivity)
                    }
                }
            }
            18 -> {
                val presenter = target as SplashPresenter
                run {
                    val result = payload as RemoteConfig
                    val task = result.task
                    // The three listeners are attached in one pass to the same task, each sharing
                    // the presenter, and the complete listener also gets the RemoteConfig.
                    task.addOnCompleteListener(CancelableExecutors(29, presenter, result))
                    // The failure and cancel listeners are given DIRECT_EXECUTOR, while the
                    // complete listener above is added without an executor.
                    task.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, SplashFailureListener(presenter))
                    task.addOnCanceledListener(TaskExecutors.DIRECT_EXECUTOR, AnalyticsSession(presenter))
                }
            }
            else -> {
                val ph = target as UpsellFragment
                val message = payload as String
                val activity = ph.activity
                if (activity != null) {
                    val baseActivity = activity as? BaseActivity
                    // Same flow as kind 17, but built with 16 instead of 15 and with an
                    // UpsellFragment as target.
                    val action = d0_2(message, 16)
                    if (baseActivity != null) {
                        action.invoke(baseActivity)
                    }
                }
            }
        }
    }
}
