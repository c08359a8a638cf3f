/*
 * Handles a dialog confirm click with one of three actions, chosen by kind. Target and argument
 * are cast to the types each action expects, so objects of the wrong type fail with a
 * ClassCastException. Kind 0 clears the pending coupon from the session and submits the order
 * through the coupon fragment's presenter. Kind 1 empties the cart and switches the order to
 * delivery at the given address. Any other kind runs a screen action on the host activity and
 * stores the given order type.
 */
package app.coupons.nav;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.cart.AppSessionStore;
import app.cart.coupon.CouponCartPresenter;
import app.cart.coupon.LoginView;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;
import app.main.menu.ScreenActionHandler;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Typed as Object so one class can serve every kind; what target and argument must hold
     * depends on kind.
     */
    public final Object target;

    public final Object argument;

    public ConfirmClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                DigitalCouponFragment fragment = (DigitalCouponFragment) argument;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The four coupon session values are cleared before submitOrder is called, so the
                // session holds no coupon when the submit starts.
                dialog.dismiss();
                AppSessionStore.getInstance().setCouponCode(null);
                AppSessionStore.getInstance().setCouponName(null);
                AppSessionStore.getInstance().setCouponMenuItem(null);
                AppSessionStore.getInstance().setCouponToAdd(null);
                activity.showLoadingDialog();

                LoginView presenter = fragment.digitalCouponsPresenter;
                // If the presenter was never set, this fails with an uninitialized-property
                // exception that names the field, rather than a NullPointerException.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
                    throw null;
                }
                ((CouponCartPresenter) presenter).submitOrder();
                return;
            }
            case 1: {
                OrderTypeFragment fragment = (OrderTypeFragment) target;
                Address address = (Address) argument;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(address, "$address");

                // Replaces the cart with an empty list before the address and order type change,
                // so items picked for an earlier address are dropped.
                AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());

                OrderTypeContract orderPresenter = fragment.orderPresenter;
                if (orderPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                    throw null;
                }
                ((StoreSelectionPresenter) orderPresenter).selectedAddress = address;
                String label = address.getAttributes().getLabel();
                AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);

                // A missing label, the text "null" in any case, or an empty label goes to
                // showAddressDetails. Any other label, such as "Home", goes to
                // showDeliveryAddress. Both calls pass true for scrollTop.
                if (label == null || label.equalsIgnoreCase("null") || label.length() <= 0) {
                    fragment.showAddressDetails(address, true);
                } else {
                    fragment.showDeliveryAddress(address, true);
                }
                fragment.hasPendingRequest = true;
                return;
            }
            default: {
                OrderTypeFragment fragment = (OrderTypeFragment) target;
                OrderType orderType = (OrderType) argument;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null when the fragment is not attached. In that case, or
                // when the host is not a BaseActivity, the screen action is skipped, but the
                // dialog is still dismissed and the order type still stored.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    final ScreenActionHandler action = new ScreenActionHandler(20);
                    final BaseActivity currentActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (currentActivity != null) {
                        action.invoke(currentActivity);
                    }
                }

                dialog.dismiss();
                AppSessionStore.getInstance().setOrderType(orderType);
                return;
            }
        }
    }
}
