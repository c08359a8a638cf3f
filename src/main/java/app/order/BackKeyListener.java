/*
 * Blocks leaving the order-type picker with the back key until an order type has been chosen,
 * reading that choice from AppSessionStore.
 */
package app.order;

import android.view.KeyEvent;
import android.view.View;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;

public final class BackKeyListener implements View.OnKeyListener {
    public final OrderTypeFragment fragment;

    public BackKeyListener(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes the back key while order types are shown and none has been chosen yet.
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        OrderTypeFragment fragment = this.fragment;
        // keyCode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so a null event or a key-up event
        // is never consumed. Example: back pressed down with order types shown and type NONE
        // returns true.
        boolean isActionDown = keyEvent != null && keyEvent.getAction() == 0;
        if (keyCode == 4 && isActionDown && fragment.shouldShowOrderTypes) {
            if (AppSessionStore.getInstance().getOrderType() == OrderType.NONE) {
                return true;
            }
        }
        return false;
    }
}
