/*
 * Empties the cart when the broadcast arrives, and does nothing if the cart holds no items. In the
 * background it resets session state directly: a stored transaction id is cleared and then sent to
 * the API with a callback, and the cart items and coupon fields are reset. In the foreground the
 * work goes to the current activity's clearCart.
 */
package com.ixravel.cart.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

import java.util.ArrayList;

import app.cart.AppSessionStore;

import app.api2.ApiClient;

import app.checkout4.CheckoutCallback;

public class CartExpiryBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isAppBackground;

        // getMyMemoryState fills this record for the app's own process. Any importance other than
        // foreground, including visible, counts as background.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        isAppBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        if (AppSessionStore.getInstance().getCartQuantity() == 0) {
            return;
        }

        if (isAppBackground) {
            //Run in background
            final String transactionId = AppSessionStore.getInstance().getMukafaaTransactionId();
            if (transactionId != null && !transactionId.isEmpty()) {
                //Clear the transaction
                AppSessionStore.getInstance().clearMukafaaTransaction();
                ApiClient.getAddressClient().fetchAlrajhi(transactionId, new CheckoutCallback(this, 5));
            }

            AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());
            AppSessionStore.getInstance().setUpsell2(true);
            AppSessionStore.getInstance().setCouponCode(null);
            AppSessionStore.getInstance().setCouponName(null);
            AppSessionStore.getInstance().setCouponMenuItem(null);
            AppSessionStore.getInstance().setCouponToAdd(null);
        } else {
            //Run in foreground
            BaseActivity activity = BaseActivity.currentActivity;
            // With no current activity, nothing is cleared in this branch.
            if (activity != null)
                activity.clearCart();
        }
    }
}
