/*
 * Applies one of nine screen actions for OrderTypeFragment, chosen by kind, to an activity passed
 * as Any. Each branch casts that argument to the activity type it needs, so a wrong type throws
 * ClassCastException. Kinds 0 and 1 leave the screen, either back to checkout or by finishing the
 * activity. Kinds 2 to 6 change the fragment's bound views, adapters and map padding. Kind 7 asks
 * the user to grant location permission, and any other kind opens the cart dialog.
 */
package app.order

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.AppSessionStore
import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartDialogFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.views.CustomLinearLayoutManager
import logging.ErrorLogger
import app.common.AddressClickListener
import ui.adapters.AddressAdapter
import ui.adapters.StoreAdapter

class OrderTypeFragmentAction(val fragment: OrderTypeFragment, val kind: Int) : (Any) -> Unit {
    override fun invoke(activityArg: Any) {
        when (kind) {
            0 -> {
                // Only kind 0 needs a MainActivity; kind 1 needs a NavigationActivity, and every
                // other kind accepts any BaseActivity.
                val activity = activityArg as MainActivity
                // Both flags are set before returnToCheckout runs, so anything it triggers already
                // sees the updated values.
                activity.forceLocation = false
                activity.returnedFromOrderType = true
                fragment.returnToCheckout()
            }

            1 -> {
                val activity = activityArg as NavigationActivity
                val args = fragment.navArgs.value
                // Goes to checkout only when the screen was opened from the cart and no request is
                // pending; in every other case the whole activity finishes instead.
                if (args.fromCart && !fragment.hasPendingRequest) {
                    fragment.returnToCheckout()
                } else {
                    activity.finish()
                }
            }

            2 -> {
                val activity = activityArg as BaseActivity
                // Kinds 2, 3 and 4 all make the middle layout transparent; only kind 2 also hides
                // the panels below it, shows actionFab and dismisses dialogs.
                fragment.binding.middleLayout.setBackgroundColor(
                    ContextCompat.getColor(activity, android.R.color.transparent)
                )
                fragment.binding.bottomLayout.visibility = View.GONE
                fragment.binding.infoCard.visibility = View.GONE
                fragment.binding.scrollView.visibility = View.GONE
                fragment.binding.actionFab.visibility = View.VISIBLE
                activity.dismissDialogs()
            }

            3 -> {
                val activity = activityArg as BaseActivity
                fragment.binding.middleLayout.setBackgroundColor(
                    ContextCompat.getColor(activity, android.R.color.transparent)
                )
            }

            4 -> {
                val activity = activityArg as BaseActivity
                fragment.binding.middleLayout.setBackgroundColor(
                    ContextCompat.getColor(activity, android.R.color.transparent)
                )
            }

            5 -> {
                val activity = activityArg as BaseActivity
                // Kind 5 assigns new adapters to the fragment's fields, so calling it again
                // replaces any adapters set by an earlier call.
                val layoutManager = LinearLayoutManager(fragment.activity)

                fragment.binding.recyclerView.layoutManager = layoutManager
                // The two AddressAdapters differ only in their third flag: true for the bookmarked
                // list, false for the other addresses.
                fragment.bookmarkedAdapter = AddressAdapter(
                    fragment.activity,
                    fragment.orderPresenter,
                    true,
                    false
                )
                fragment.binding.recyclerView.adapter = fragment.bookmarkedAdapter

                fragment.binding.itemsRecycler.layoutManager = LinearLayoutManager(fragment.activity)
                fragment.otherAddressesAdapter = AddressAdapter(
                    fragment.activity,
                    fragment.orderPresenter,
                    false,
                    false
                )
                fragment.binding.itemsRecycler.adapter = fragment.otherAddressesAdapter

                val storesLayoutManager = CustomLinearLayoutManager(fragment.activity)
                // listRecycler gets only a layout manager here; none of the three store adapters
                // is attached to it in this branch.
                fragment.binding.listRecycler.layoutManager = storesLayoutManager
                // The three store adapters differ only in their flags: dine-in is (true, false),
                // pickup is (false, false) and elvetro is (false, true).
                fragment.dineInStoresAdapter = StoreAdapter(fragment.orderPresenter, true, false)
                fragment.pickupStoresAdapter = StoreAdapter(fragment.orderPresenter, false, false)
                fragment.elvetroAdapter = StoreAdapter(fragment.orderPresenter, false, true)

                fragment.binding.secondButton.setOnClickListener(
                    AddressClickListener(activity, fragment, 8)
                )
            }

            6 -> {
                val activity = activityArg as BaseActivity
                // When googleMap is null nothing happens; otherwise only the bottom padding is
                // set, 255 dp converted to pixels through ErrorLogger.dpToPx.
                fragment.googleMap?.setPadding(
                    0,
                    0,
                    0,
                    ErrorLogger.dpToPx(255, activity)
                )
            }

            7 -> {
                val activity = activityArg as BaseActivity
                // The dialog has two buttons: the settings button goes to
                // AppSettingsDialogListener, and the cancel button goes to OrderTypeDialogListener
                // with kind 1.
                activity.showAlertDialog(
                    AppSessionStore.instance.translateWithDefault(
                        "permission_required",
                        "Permission Required"
                    ),
                    AppSessionStore.instance.translateWithDefault(
                        "location_permission_message",
                        "This app needs location permission to function properly. Please enable it in the settings."
                    ),
                    AppSessionStore.instance.translateWithDefault(
                        "go_to_settings",
                        "Go to Settings"
                    ),
                    AppSettingsDialogListener(activity, fragment),
                    AppSessionStore.instance.translate("cancel"),
                    OrderTypeDialogListener(fragment, 1)
                )
            }

            else -> {
                val activity = activityArg as BaseActivity
                // The cart dialog is shown only while the activity is alive and the fragment is
                // added and visible. Otherwise the call does nothing, so no fragment transaction
                // runs on a dead host.
                if (!activity.isFinishing && !activity.isDestroyed && fragment.isAdded && fragment.isVisible) {
                    activity.dismissDialogs()
                    val cartDialog = CartDialogFragment()
                    // The presenter is set before show, so the dialog already holds it when it is
                    // first displayed.
                    cartDialog.presenter = fragment.orderPresenter
                    cartDialog.show(activity.supportFragmentManager, "CartDialogFragment")
                }
            }
        }
    }
}
