/*
 * Routes a click to one of many screen actions, chosen by an integer code fixed at construction.
 * It passes two untyped arguments, and each branch casts them to the types it needs. Branches
 * either forward straight to a view holder, adapter, presenter or fragment, or build a request
 * themselves and queue it on an API client with a callback that reports to a presenter. Those
 * requests are an order status, a notification delete and an address delete. Several branches read
 * or change the shared AppSessionStore singleton, such as the campaign promo, cart quantity and
 * coupon code. Any code without its own branch logs the button's label and passes the click on to
 * an optional listener.
 */
package cart

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import androidx.room.SharedSQLiteStatement
import analytics.AnalyticsHolder
import config.ApiConfig
import app.api2.ApiClient
import app.api3.CustomerApi
import app.api3.NotificationApi
import app.api3.OrderApi
import app.binding.RedeemLoyaltyBinding
import app.campaign.CampaignPresenter
import app.campaign.NotifDataCallback
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.combo.ComboMealPresenter
import app.combo2.ModifierItemAdapter
import config.HeaderConfig
import network.ServiceFactory as ServiceLocator
import translation.Translations
import app.location.AddressDeleteCallback
import app.location.StoreSelectionPresenter
import app.loyalty.LoyaltyPresenterImpl
import app.loyalty.RedeemLoyaltyDialog
import app.menu2.MenuPresenter
import app.splash.ResponseCallback as CallbackAdapter
import app.order2.OrderCallback
import app.order2.OrderPresenter
import app.adapters3.CampaignViewHolder as CampaignCallbackHolder
import com.facebook.login.LoginManager as SocialLoginManager
import formatting.PriceFormatter.localize
import ui.callbacks.ListCallbacks
import app.upsell.UpsellFragmentArgs
import config.AppConfig
import app.support.SdkHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonObject
import com.ixravel.base.BaseActivity
import com.ixravel.database.AppDatabase
import com.ixravel.favorites.FavoriteViewHolder
import com.ixravel.history.views.OrderFragment
import com.ixravel.loyalty.LoyaltyActivity
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.adapter.PopularItemsAdapter
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder
import com.ixravel.notification.views.NotificationsFragment
import com.ixravel.order.viewholders.AddressViewHolder
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.payment.views.PaymentActivity
import com.ixravel.promotions.views.PromotionFragment
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.splash.SplashActivity
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder
import com.ixravel.upsell.UpsellFragment
import com.ixravel.upsell.UpsellPresenter
import com.ixravel.upsell.UpsellViewHolder
import kotlin.jvm.internal.Ref

/**
 * Holds one click action: action picks the branch in onClick, and target and extra are that
 * branch's two inputs, cast unchecked at click time. A pairing that does not match the branch, for
 * example action 2 with a target that is not a ModifierItem, fails with ClassCastException only
 * when the view is clicked, not when the handler is built.
 */
class ClickHandler(
    val action: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is not read; every branch works only from target and extra, so one handler
     * instance does the same thing whatever view it is attached to.
     */
    override fun onClick(view: View) {
        when (action) {
            // 0: forward the click to the close button
            0 -> {
                val state = target as DismissState
                val closeBtn = extra as AppCompatImageButton
                // The flag is set to false before the forwarded click, because performClick runs
                // the close button's listener at once, and anything that listener reads from this
                // state then already sees false.
                state.enabled = false
                closeBtn.performClick()
                // The cart state is cleared only when a campaign promo is set in the session; with
                // no promo the forwarded close click is the only effect.
                if (AppSessionStore.getInstance().campaignPromo != null) {
                    AppSessionStore.getInstance().clearCartState()
                }
            }
            // 1: forward the click to the close button of the promo dialog
            1 -> {
                val fragment = target as PromoDialogFragment
                val closeBtn = extra as AppCompatImageButton
                // As in the branch above, the flag is cleared before the close button's listener
                // runs synchronously inside performClick.
                fragment.dismissHandled = false
                closeBtn.performClick()
                if (AppSessionStore.getInstance().campaignPromo != null) {
                    // presenter is nullable, so with no presenter the cart is left as is even when
                    // a promo is set.
                    fragment.presenter?.clearCart()
                }
            }
            // 2: decrease a modifier item's quantity
            2 -> {
                val modItem = target as ModifierItem
                val adapter = extra as ModifierItemAdapter
                // Quantity never drops below 1 here: 3 becomes 2 and stays selected, while 1 stays
                // 1 and the item is marked not selected, so the last press deselects rather than
                // zeroing the count.
                val prevQty = modItem.attributes.quantity
                var newQty = modItem.attributes.quantity
                var wasSelected = false
                if (prevQty > 1) { newQty--; wasSelected = true }
                val group = adapter.group
                // The change is written to the group's entry with the same id, not to modItem
                // itself; if no entry matches, nothing is updated, redrawn or reported.
                val found = group.modifierItems.firstOrNull { it.id.equals(modItem.id) }
                if (found != null) {
                    found.attributes.quantity = newQty
                    found.attributes.isSelected = wasSelected
                    // After the write the list is redrawn, the combo presenter recomputes the
                    // group's free state, and then the change callback runs, so the callback sees
                    // the updated free state.
                    adapter.notifyDataSetChanged()
                    val comboPresenter = adapter.comboPresenter as ComboMealPresenter
                    comboPresenter.updateFreeState(group)
                    adapter.onModifiersChanged.invoke()
                }
            }
            // 3: favorite view holder
            3 -> {
                val vh = target as FavoriteViewHolder
                val favorite = extra as Favorite
                // The holder and the favorite are handed on together; the removal itself happens
                // in FavoriteViewHolder.
                FavoriteViewHolder.removeFavorite(vh, favorite)
            }
            // 4: tell the store that the customer has arrived
            4 -> {
                val orderFragment = target as OrderFragment
                val order = extra as OrderDetails
                // The loading dialog appears only when the host activity is a BaseActivity; with
                // no activity or another type the request is still sent.
                orderFragment.activity?.let { act ->
                    (act as? BaseActivity)?.let { it.showLoadingDialog() }
                }
                val orderId = order.id
                val presenter = orderFragment.ordersPresenter as OrderPresenter
                val body = JsonObject()
                // The body is a single JSON property, {"order-status": "customer-arrived"}, posted
                // for this order id with the current token.
                body.addProperty("order-status", "customer-arrived")
                val client = ApiClient.getOrderInstance()
                val callback = OrderCallback(presenter, 7)
                // The call is queued, not run inline; OrderCallback hands the outcome to the
                // fragment's orders presenter.
                client.enqueue(
                    (client.service as OrderApi).postOrderStatuses(ApiConfig.current.token, orderId, body),
                    callback
                )
            }
            // 5: redeem loyalty points
            5 -> {
                val binding = target as RedeemLoyaltyBinding
                val redeemDialog = extra as RedeemLoyaltyDialog
                val inputField = binding.pointsInSar
                // An empty field does nothing at all: no error, no dialog and no request.
                if (inputField.text.toString().isNotEmpty()) {
                    // Once the text is set, a missing action listener throws an Error instead of
                    // failing silently.
                    val actionListener = redeemDialog.actionListener
                        ?: throw Error("onAction should not be null")
                    // The text goes through localize before toInt. Anything that is still not a
                    // plain Int, such as a decimal or a value past Int range, does nothing.
                    val pointsInt = localize(inputField.text.toString()).toIntOrNull() ?: return
                    // The listener must be the LoyaltyActivity. The loading dialog goes up only
                    // after the text has parsed, so a rejected number never leaves a dialog
                    // showing.
                    val loyaltyActivity = actionListener as LoyaltyActivity
                    loyaltyActivity.showLoadingDialog()
                    val redeemPresenter = loyaltyActivity.presenter as LoyaltyPresenterImpl
                    redeemPresenter.redeemPoints(pointsInt)
                }
            }
            // 6: clear local data and restart the app
            6 -> {
                val dialog = target as Dialog
                val activity = extra as MainActivity
                // The confirmation dialog is closed before anything else in this branch runs.
                dialog.dismiss()

                if (!"https://api.ordering.example/".equals("https://api.ordering.example/", true)) {
                    val db = AppDatabase.getInstance()

                    // Each table is cleared in its own transaction
                    val modifierDao = db.modifierDao
                    modifierDao.db.assertNotSuspendingTransaction()
                    val modifierStatement = modifierDao.deleteAllStatement.acquire()
                    modifierDao.db.beginTransaction()
                    try {
                        modifierStatement.executeUpdateDelete()
                        modifierDao.db.setTransactionSuccessful()
                    } finally {
                        modifierDao.db.endTransaction()
                        modifierDao.deleteAllStatement.release(modifierStatement)
                    }

                    val allergenDao = db.allergenDao
                    allergenDao.db.assertNotSuspendingTransaction()
                    val allergenStatement = allergenDao.deleteAllStatement.acquire()
                    allergenDao.db.beginTransaction()
                    try {
                        allergenStatement.executeUpdateDelete()
                        allergenDao.db.setTransactionSuccessful()
                    } finally {
                        allergenDao.db.endTransaction()
                        allergenDao.deleteAllStatement.release(allergenStatement)
                    }

                    val facilityDao = db.facilityDao
                    facilityDao.db.assertNotSuspendingTransaction()
                    val facilityStatement = (facilityDao.deleteAllStatement as SharedSQLiteStatement).acquire()
                    facilityDao.db.beginTransaction()
                    try {
                        facilityStatement.executeUpdateDelete()
                        facilityDao.db.setTransactionSuccessful()
                    } finally {
                        facilityDao.db.endTransaction()
                        (facilityDao.deleteAllStatement as SharedSQLiteStatement).release(facilityStatement)
                    }

                    val modifierGroupDao = db.ingredientDao
                    modifierGroupDao.db.assertNotSuspendingTransaction()
                    val modifierGroupStatement = (modifierGroupDao.deleteAllStatement as SharedSQLiteStatement).acquire()
                    modifierGroupDao.db.beginTransaction()
                    try {
                        modifierGroupStatement.executeUpdateDelete()
                        modifierGroupDao.db.setTransactionSuccessful()
                    } finally {
                        modifierGroupDao.db.endTransaction()
                        (modifierGroupDao.deleteAllStatement as SharedSQLiteStatement).release(modifierGroupStatement)
                    }

                    val modifierItemDao = db.categoryEntityDao
                    modifierItemDao.db.assertNotSuspendingTransaction()
                    val modifierItemStatement = (modifierItemDao.deleteAllStatement as SharedSQLiteStatement).acquire()
                    modifierItemDao.db.beginTransaction()
                    try {
                        modifierItemStatement.executeUpdateDelete()
                        modifierItemDao.db.setTransactionSuccessful()
                    } finally {
                        modifierItemDao.db.endTransaction()
                        (modifierItemDao.deleteAllStatement as SharedSQLiteStatement).release(modifierItemStatement)
                    }

                    val groupDao = db.groupDao
                    groupDao.db.assertNotSuspendingTransaction()
                    val groupStatement = groupDao.deleteAllStatement.acquire()
                    groupDao.db.beginTransaction()
                    try {
                        groupStatement.executeUpdateDelete()
                        groupDao.db.setTransactionSuccessful()
                    } finally {
                        groupDao.db.endTransaction()
                        groupDao.deleteAllStatement.release(groupStatement)
                    }

                    db.categoryDao.deleteAll()

                    if (!"com.example.brand".startsWith("com.example.partner", false)) {
                        SocialLoginManager.getInstance().logOut()
                        val signInBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        signInBuilder.requestIdToken(AppConfig.getGoogleClientId(activity))
                        signInBuilder.requestEmail()
                        GoogleSignIn.getClient(activity, signInBuilder.build()).signOut()
                        SessionStore.getInstance().clearToken()
                        SdkHelper.logout()
                        SessionStore.getInstance().setCurrentUser(null)
                    }
                    AppSessionStore.getInstance().clearCartState()
                    val defaultLang = AppConfig.getDefaultLanguage()
                    AppSessionStore.getInstance().onDataCleared()
                    HeaderConfig.setLanguage(activity, defaultLang)
                    val restartIntent = Intent(activity, SplashActivity::class.java)
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(restartIntent)
                    activity.finish()
                }
            }
            // 7: popular items adapter
            7 -> {
                val popularAdapter = target as PopularItemsAdapter
                val item = extra as MenuItem
                // Only the item's id goes to the menu presenter; the rest of the item is not
                // passed.
                val itemId = item.id
                (popularAdapter.presenter as MenuPresenter).dispatchInBackground(itemId)
            }
            // 8: search menu view holder
            8 -> {
                val vh = target as SearchMenuViewHolder
                val menuItem = extra as MenuItem
                // The holder and the item go to a static handler on SearchMenuViewHolder, which
                // owns the favorite logic.
                SearchMenuViewHolder.handleFavoriteClick(vh, menuItem)
            }
            // 9: delete all notifications
            9 -> {
                val dialog = target as AlertDialog
                val fragment = extra as NotificationsFragment
                // The confirmation dialog is dismissed before the loading dialog is shown, so the
                // loading dialog is not stacked on top of it.
                dialog.dismiss()
                fragment.showLoadingDialog()
                // presenter!! throws NullPointerException if the fragment has no presenter, before
                // any request is made.
                val notifPresenter = fragment.presenter!! as CampaignPresenter
                val notificationApi = ServiceLocator.instance.create(NotificationApi::class.java)
                val callback = NotifDataCallback(notifPresenter, 1)
                // The value "all" is sent as the target of the delete in one call, and the
                // NotifDataCallback is wrapped in the response adapter that receives the result.
                notificationApi.deleteNotifications(ApiConfig.current.token, "all")
                    .enqueue(CallbackAdapter(callback, 0))
            }
            // 10: delete an address
            10 -> {
                val vh = target as AddressViewHolder
                val address = extra as Address
                val presenter = vh.presenter as StoreSelectionPresenter
                val view = presenter.view
                // The loading dialog is shown before the lookup, so it is already up when no match
                // is found and only the error message follows.
                view.showLoadingDialog()
                var isOnline = false
                var isDefault = true
                var matchedAddress: Address? = null
                var matchedIdx = -1

                // Ids are compared ignoring case. A hit in the saved list sets isOnline to true
                // and records the hit's index in that list.
                val existingMatch = presenter.savedAddresses.firstOrNull {
                    (it as Address).id.equals(address.id, ignoreCase = true)
                } as Address?
                if (existingMatch != null) {
                    matchedIdx = presenter.savedAddresses.indexOf(existingMatch)
                    matchedAddress = existingMatch
                    isOnline = true
                }
                // The saved list is searched once more before the nearby list
                if (matchedAddress == null) {
                    val repeatMatch = presenter.savedAddresses.firstOrNull {
                        (it as Address).id.equals(address.id, ignoreCase = true)
                    } as Address?
                    if (repeatMatch != null) {
                        matchedIdx = presenter.savedAddresses.indexOf(repeatMatch)
                        matchedAddress = repeatMatch
                        isOnline = false
                    } else {
                        isDefault = false
                    }
                } else {
                    isDefault = false
                }
                if (matchedAddress == null) {
                    // The nearby list is tried only when the saved list gave no match. A hit there
                    // is sent with isOnline and isDefault false, so matchedIdx then refers to the
                    // nearby list, not the saved one.
                    val nearbyMatch = presenter.nearbyAddresses.firstOrNull {
                        (it as Address).id.equals(address.id, ignoreCase = true)
                    } as Address?
                    if (nearbyMatch != null) {
                        matchedIdx = presenter.nearbyAddresses.indexOf(nearbyMatch)
                        matchedAddress = nearbyMatch
                        isOnline = false
                        isDefault = false
                    }
                }
                if (matchedAddress != null) {
                    val client = ApiClient.getCustomerInstance()
                    val customerId = androidx.compose.ui.platform.h_2.d()
                    val addressId = matchedAddress.id
                    // The callback receives the flags, the index, the matched entry and the
                    // clicked address, while the delete request itself uses the matched entry's
                    // id.
                    val callback = AddressDeleteCallback(presenter, isOnline, matchedIdx, isDefault,
                        matchedAddress, address)
                    client.enqueue(
                        (client.service as CustomerApi).deleteCustomerAddress(ApiConfig.current.token,
                            customerId, addressId),
                        callback
                    )
                } else {
                    // With no match in either list no request is sent, and the user sees the
                    // translated deleting_address_error message.
                    view.showMessage(AppSessionStore.getInstance().translate("deleting_address_error"))
                }
            }
            // 11: order type fragment
            11 -> {
                val fragment = target as OrderTypeFragment
                val orderTypeData = extra as OrderType
                // The chosen order type is passed unchanged to the fragment.
                fragment.setOrderType(orderTypeData)
            }
            // 12: campaign callback holder
            12 -> {
                val holder = target as CampaignCallbackHolder
                val campaignData = extra as Campaign
                // The campaign goes to the holder's onSelect lambda, so the selection logic lives
                // wherever that lambda was set.
                holder.onSelect.invoke(campaignData)
            }
            // 13: promotion fragment
            13 -> {
                val refBool = target as Ref.BooleanRef
                val fragment = extra as PromotionFragment
                // When element is false the offer is availed, subject to the checks below. When it
                // is true the four campaign fields are cleared and the fragment navigates with
                // delete.
                if (!refBool.element) {
                    // Availing needs at least one item in the cart; an empty cart only shows a
                    // warning.
                    if (AppSessionStore.getInstance().cartQuantity > 0) {
                        // If a coupon code is already set the user must confirm first: OK
                        // navigates with avail, and cancel has no listener and leaves everything
                        // unchanged. Without a coupon the navigation happens at once.
                        if (AppSessionStore.getInstance().couponCode != null) {
                            fragment.activity?.let { act ->
                                (act as? BaseActivity)?.let { it.showPromptAlertDialog("", AppSessionStore.getInstance().translateWithDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppSessionStore.getInstance().translate("ok"), { _, _ -> fragment.navigateWithAction("avail") }, AppSessionStore.getInstance().translate("cancel"), null) }
                            }
                        } else {
                            fragment.navigateWithAction("avail")
                        }
                    } else {
                        val warningMsg = Translations.resolve(
                            "please_add_items_to_your_cart",
                            "Please add items to your cart to avail this offer",
                            "getInstance().getTransla\u2026                        )"
                        )
                        // Showing the warning is wrapped so that an exception while building the
                        // dialog is printed rather than ending the click with a crash.
                        try {
                            fragment.activity?.let { act ->
                                (act as? BaseActivity)?.let { it.showAlertDialog(warningMsg, "") }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    // All four campaign values are reset before navigating, so they are already
                    // null when the delete navigation happens.
                    AppSessionStore.getInstance().setCampaignPromo(null)
                    AppSessionStore.getInstance().setCampaignPromotion(null)
                    AppSessionStore.getInstance().setCampaignPromotionMenuItem(null)
                    AppSessionStore.getInstance().setCampaignToAdd(null)
                    fragment.navigateWithAction("delete")
                }
            }
            // 14: subscription home view holder select
            14 -> {
                val vh = target as SubHomeViewHolder
                // The position may be null and is passed on to the adapter's listener unchecked.
                val position = extra as Int?
                (vh.adapter.listener as ListCallbacks).onSelected(position)
            }
            // 15: upsell fragment: continue to payment or place the order
            15 -> {
                val fragment = target as UpsellFragment
                val activity = extra as FragmentActivity
                // canSkip chooses between opening the payment screen with a computed total and
                // placing the order straight away through the presenter.
                if ((fragment as UpsellFragment).canSkip) {
                    // The flag is set and the dialogs are dismissed before the payment activity
                    // starts.
                    fragment.navigateOnResume = true
                    fragment.dismissDialogs()
                    // As an example, a bag total of 20 with upsell lines at 5.0 × 2 and 3.0 × 1
                    // gives totalPrice 20 + 10 + 3 = 33.0; lines with quantity 0 add nothing.
                    val paymentIntent = Intent(activity, PaymentActivity::class.java)
                    // The three scheduling extras are added only when the fragment has arguments;
                    // otherwise the payment screen gets no isScheduled extra at all.
                    if (fragment.hasArguments) {
                        paymentIntent.putExtra("isScheduled", true)
                        paymentIntent.putExtra("goodSelectedDate", fragment.menuCategoryId)
                        paymentIntent.putExtra("goodDaySelected", fragment.menuItemId)
                    }
                    // The total is sent as a Double: the bag's total with the upsell items added
                    // here (final price times quantity, as the screen's total).
                    paymentIntent.putExtra("totalPrice",
                        fragment.args.totalPrice.toDouble() + (fragment.upsellPresenter as UpsellPresenter).items
                            .sumOf { it.attributes.finalPrice * it.attributes.quantity })
                    paymentIntent.putExtra("fromUpsellPage", true)
                    fragment.startActivity(paymentIntent)
                } else {
                    // Without the skip, the loading dialog goes up first and the presenter places
                    // the order; no payment screen is opened here.
                    fragment.showLoadingDialog()
                    val upsellPresenter = fragment.upsellPresenter as UpsellPresenter
                    upsellPresenter.placeOrder()
                }
            }
            // 16: upsell view holder item toggle
            16 -> {
                val vh = target as UpsellViewHolder
                val menuItem = extra as MenuItem
                // The four cases make the click a toggle. A must-be-customized item at quantity 0
                // is opened through showPromotionItem, and one with a quantity is removed by id
                // with its row cleared. A plain item goes from 0 to added with updateQuantity(pos,
                // true), or back with clearQuantity.
                if (menuItem.isMustBeCustomized) {
                    if (menuItem.attributes.quantity == 0) {
                        val pos = vh.adapterPosition
                        val presenter = vh.presenter as UpsellPresenter
                        presenter.view.showPromotionItem(menuItem)
                    } else {
                        val itemId = menuItem.id
                        val presenter = vh.presenter as UpsellPresenter
                        presenter.removeItem(itemId)
                        // Removal is by id first, then the row's quantity is cleared by its
                        // adapter position.
                        presenter.clearQuantity(vh.adapterPosition)
                    }
                } else if (menuItem.attributes.quantity == 0) {
                    val pos = vh.adapterPosition
                    val presenter = vh.presenter as UpsellPresenter
                    presenter.updateQuantity(pos, true)
                } else {
                    val pos = vh.adapterPosition
                    val presenter = vh.presenter as UpsellPresenter
                    presenter.clearQuantity(pos)
                }
            }
            else -> {
                // Any other code is treated as a plain button click, and target must be a Button
                // because its text becomes the log label.
                val btn = target as View
                val externalListener = extra as View.OnClickListener?
                val label = (btn as Button).text.toString()
                // For a button labelled Pay the event is "onClick Pay". It is logged before the
                // forwarded listener runs, and a null listener just ends the click after logging.
                AnalyticsHolder.logEvent("onClick $label")
                externalListener?.onClick(btn)
            }
        }
    }
}
