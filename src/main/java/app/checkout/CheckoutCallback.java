package app.checkout;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import analytics.AnalyticsHolder;
import app.config.RemoteConfig;

/** Run once an item is added from its screen: the add is reported to the analytics. */
public final class CheckoutCallback implements Runnable {
    public final RemoteConfig remoteConfig;
    public final BaseActivity activity;
    public final MenuItem menuItem;
    public final double price;

    public CheckoutCallback(RemoteConfig remoteConfig, BaseActivity activity, MenuItem menuItem, double price) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public void run() {
        AnalyticsHolder.logEvent("add_to_cart");
    }
}
