/*
 * Receives activity results for the order type screen and turns each one into a follow-up step on
 * the OrderTypeFragment it holds. onActivityResult unpacks the raw result by kind, and
 * handleResult branches on the same kind. Depending on the kind, it restarts location updates,
 * checks the fine-location permission, reacts to a returned address or switches to
 * OrderType.ELVETRO. Shared state sits in the AppSessionStore singleton (order type, addresses,
 * cart items, the location-denied flag and stored preferences) and in fragment flags such as
 * pendingAddressUpdate.
 */
package app.order;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.coupons.nav.ConfirmClickListener;
import app.location.StoreSelectionPresenter;
import app.location2.LocationTracker;
import translation.Translations;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects how the result is handled: kind 1 takes a Boolean, and every other kind takes an
 * ActivityResult and goes through handleResult.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final OrderTypeFragment fragment;

    /**
     * Kind is fixed at construction, so every result this instance receives is handled the same
     * way; a result whose type does not match the kind throws ClassCastException at the cast.
     */
    public ActivityResultHandler(OrderTypeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // f.b_2
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                handleResult((ActivityResult) result);
                return;
            case 1:
                // true leads to requestLocationPermission and false to fetchStores; a null Boolean
                // would throw when unboxed.
                boolean booleanValue = ((Boolean) result).booleanValue();
                OrderTypeFragment orderTypeFragment = this.fragment;
                if (booleanValue) {
                    orderTypeFragment.requestLocationPermission();
                    return;
                } else {
                    orderTypeFragment.fetchStores();
                    return;
                }
            case 2:
                handleResult((ActivityResult) result);
                return;
            case 3:
                handleResult((ActivityResult) result);
                return;
            default:
                handleResult((ActivityResult) result);
                return;
        }
    }

    /**
     * onActivityResult handles kind 1 without calling this method, and if kind 1 is passed in here
     * it takes the default branch. Only case 3 and the default branch read activityResult, so
     * kinds 0 and 2 ignore its content.
     */
    public final void handleResult(ActivityResult activityResult) {
        switch (this.kind) {
            case 0:
                this.fragment.requestLocationUpdates();
                return;
            case 2:
                OrderTypeFragment orderTypeFragment = this.fragment;
                FragmentActivity activity = orderTypeFragment.getActivity();
                if (activity != null) {
                    // The grant state is read from the activity at this moment, and the
                    // ActivityResult content is not used; a null activity, as on a detached
                    // fragment, makes the whole case do nothing.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        Context context = orderTypeFragment.getContext();
                        // If permission is granted but there is no context, nothing changes, not
                        // even the denied flag.
                        if (context != null) {
                            // The denied flag is cleared before the presenter is given a new
                            // LocationTracker built on the fragment's context.
                            AppSessionStore.getInstance().setLocationDenied(false);
                            ((StoreSelectionPresenter) orderTypeFragment.orderPresenter).setLocationTask(new LocationTracker(context));
                            return;
                        }
                        return;
                    }
                    // When the permission is missing, the denied flag is recorded and stores are
                    // fetched without location.
                    AppSessionStore.getInstance().setLocationDenied(true);
                    orderTypeFragment.fetchStores();
                    return;
                }
                return;
            case 3:
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves all state
                // unchanged.
                if (activityResult.getResultCode() == -1) {
                    // The order type is read before it may be overwritten with DELIVERY below, so
                    // ConfirmClickListener receives the type that was active when the result came
                    // back.
                    OrderType orderType = AppSessionStore.getInstance().getOrderType();
                    // Either saved address being present is enough to switch to DELIVERY; with
                    // both null the order type stays as it was.
                    if (AppSessionStore.getInstance().getOrderAddress() != null || AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
                        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                    }
                    boolean hasOrderTypeMenus = AppSessionStore.getInstance().hasOrderTypeMenus();
                    OrderTypeFragment orderTypeFragment2 = this.fragment;
                    if (hasOrderTypeMenus) {
                        // A non-empty cart is not cleared here: the user is asked first, and the
                        // two listeners decide what happens next.
                        if (AppSessionStore.getInstance().getCartMenuItems().size() > 0) {
                            String translate = Translations.translate("change_delivery_instead_label", "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?", "getInstance().getTransla\u2026                        )");
                            orderTypeFragment2.showPromptDialog(translate, new MenuChangeDialogListener(orderTypeFragment2, 1), new ConfirmClickListener(2, orderTypeFragment2, orderType));
                            return;
                        }
                        // Detects a menu change by reading the different_menu_id preference before
                        // and after MenuUtils.getMenuUrlForOrderType. For example, value A before
                        // and B after gives menuChanged true, while A both times gives false.
                        String urlForOrderType = AppSessionStore.getInstance().preferences.getString("different_menu_id", "");
                        MenuUtils.getMenuUrlForOrderType();
                        boolean menuChanged = !Intrinsics.areEqual(urlForOrderType, AppSessionStore.getInstance().preferences.getString("different_menu_id", ""));
                        OrderTypeFragment orderTypeFragment3 = this.fragment;
                        // A changed menu empties the cart, shows loading and sets
                        // pendingAddressUpdate before cacheAddress(null) runs;
                        // MenuChangeDialogListener's default branch repeats these steps.
                        if (menuChanged) {
                            AppSessionStore.getInstance().setCartMenuItems(new ArrayList());
                            orderTypeFragment3.showLoadingDialog();
                            orderTypeFragment3.pendingAddressUpdate = true;
                            ((StoreSelectionPresenter) orderTypeFragment3.orderPresenter).cacheAddress(null);
                            return;
                        }
                        // If the menu is the same, the cart is left alone and the address change
                        // is reported at once.
                        orderTypeFragment3.pendingAddressUpdate = false;
                        orderTypeFragment3.notifyAddressChange();
                        return;
                    }
                    // Without order-type menus the menu check is skipped and the address change is
                    // reported directly.
                    orderTypeFragment2.pendingAddressUpdate = false;
                    orderTypeFragment2.notifyAddressChange();
                    return;
                }
                return;
            default:
                // Only a non-null result with a equal to -1 switches to elvetro and refreshes the
                // car.
                if (activityResult == null || activityResult.getResultCode() != -1) {
                    return;
                }
                OrderTypeFragment orderTypeFragment4 = this.fragment;
                orderTypeFragment4.setOrderType(OrderType.ELVETRO);
                orderTypeFragment4.updateElvetroCar();
                return;
        }
    }
}
