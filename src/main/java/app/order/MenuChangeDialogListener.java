/*
 * Handles a button of the menu-change prompt on the order type screen. Kind 0 hands control to
 * ActivityActionHandler on the hosting BaseActivity. Any other kind checks whether the menu for
 * the current order type changed: if so it resets the cart and hands off to the presenter,
 * otherwise it reports the address change at once.
 */
package app.order;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.location.StoreSelectionPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class MenuChangeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OrderTypeFragment fragment;

    public MenuChangeDialogListener(OrderTypeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity activity;
        int kind = this.kind;
        OrderTypeFragment fragment = this.fragment;
        boolean menuChanged = true;
        switch (kind) {
            case 0:
                FragmentActivity activity2 = fragment.getActivity();
                // The instanceof guard skips the action when the host is missing or is not a
                // BaseActivity, but the dialog is dismissed in every case.
                if (activity2 != null && (activity = (BaseActivity) (activity2 instanceof BaseActivity ? activity2 : null)) != null) {
                    new ActivityActionHandler(0).invoke(activity);
                }
                dialogInterface.dismiss();
                return;
            default:
                // A menu change is detected by comparing the different_menu_id preference before
                // and after MenuUtils.getMenuUrlForOrderType; equal values set menuChanged to
                // false.
                String urlForOrderType = AppSessionStore.getInstance().preferences.getString("different_menu_id", "");
                MenuUtils.getMenuUrlForOrderType();
                if (Intrinsics.areEqual(urlForOrderType, AppSessionStore.getInstance().preferences.getString("different_menu_id", ""))) {
                    menuChanged = false;
                }
                if (!menuChanged) {
                    fragment.pendingAddressUpdate = false;
                    fragment.notifyAddressChange();
                    return;
                }
                // On a change, the cart is emptied and pendingAddressUpdate is set to true before
                // the presenter's cacheAddress(null) call.
                AppSessionStore.getInstance().setCartMenuItems(new ArrayList());
                fragment.showLoadingDialog();
                fragment.pendingAddressUpdate = true;
                ((StoreSelectionPresenter) fragment.orderPresenter).cacheAddress(null);
                return;
        }
    }
}
