package app.analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import analytics.AnalyticsHolder;
import app.config.RemoteConfig;

/** Once the remote config is in, reports the checkout of these items and total to the analytics. */
public final class CheckoutCallback implements OnCompleteListener<Boolean> {
    public final RemoteConfig remoteConfig;
    public final List<MenuItem> menuItems;
    public final Object activity;
    public final double total;
    public final int kind;

    public CheckoutCallback(RemoteConfig remoteConfig, List<MenuItem> menuItems, Object activity, double total, int kind) {
        this.remoteConfig = remoteConfig;
        this.menuItems = menuItems;
        this.activity = activity;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        AnalyticsHolder.logEvent("checkout");
    }
}
