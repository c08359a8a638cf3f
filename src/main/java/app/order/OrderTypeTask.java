/*
 * Runnable that carries a message string and runs one follow-up step on the order type screen,
 * chosen by kind. Kind 0 passes the message and 13 to d0_2 on the hosting BaseActivity. Kind 1
 * tidies up after an address change and then either reports it or runs DeliveryAddressAction. Any
 * other kind runs DeliveryAddressAction with 2. Each activity-based step does nothing when the
 * fragment has no BaseActivity host.
 */
package app.order;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.d0_2;

import com.ixravel.base.BaseActivity;
import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;

public final class OrderTypeTask implements Runnable {
    public final int kind;
    public final OrderTypeFragment fragment;
    public final String text;

    public OrderTypeTask(OrderTypeFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity activity;
        int kind = this.kind;
        String message = this.text;
        OrderTypeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null && (activity = (BaseActivity) (activity2 instanceof BaseActivity ? activity2 : null)) != null) {
                    new d0_2(message, 13).invoke(activity);
                    return;
                }
                return;
            case 1:
                FullAddressFragment fullAddressFragment = fragment.fullAddressDialog;
                // dismissAllowingStateLoss lets the address dialog close even after the host has
                // saved its state, where a plain dismiss would throw.
                if (fullAddressFragment != null && fullAddressFragment.isVisible()) {
                    fullAddressFragment.dismissAllowingStateLoss();
                }
                // A stored car is kept only while the order type is ELVETRO.
                if (AppSessionStore.getInstance().getOrderType() != OrderType.ELVETRO) {
                    AppSessionStore.getInstance().setElvetroCar(null);
                }
                // Both flags must hold to report the address change directly; otherwise, for
                // example when hasPendingRequest is false, the message goes to
                // DeliveryAddressAction.
                if (fragment.shouldShowOrderTypes && fragment.hasPendingRequest) {
                    fragment.notifyAddressChange();
                    return;
                }
                FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null && (activity = (BaseActivity) (activity3 instanceof BaseActivity ? activity3 : null)) != null) {
                    new DeliveryAddressAction(fragment, message).invoke(activity);
                    return;
                }
                return;
            default:
                FragmentActivity activity4 = fragment.getActivity();
                if (activity4 != null && (activity = (BaseActivity) (activity4 instanceof BaseActivity ? activity4 : null)) != null) {
                    new DeliveryAddressAction(fragment, message, 2).invoke(activity);
                    return;
                }
                return;
        }
    }
}
