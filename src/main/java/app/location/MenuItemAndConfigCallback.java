package app.location;

import com.google.android.gms.tasks.Task;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Caches menu items by id and applies the remote config flags once a fetch completes successfully.
 */
public final class MenuItemAndConfigCallback implements zk.a_2, x8.e_2 {

    public final StoreSelectionPresenter presenter;

    public MenuItemAndConfigCallback(StoreSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object e) {
        // An item with an id already in storeCache replaces the earlier entry.
        final MenuItem analyticsData = (MenuItem) e;
        presenter.storeCache.put(analyticsData.getId(), analyticsData);
    }

    @Override
    public final void onComplete(Task task) {
        final StoreSelectionPresenter presenter = this.presenter;
        presenter.getClass();
        // Neither flag changes unless task.m() returns true.
        if (task.m()) {
            final ad.b_2 rc = presenter.settings;

            String elvetroDelivery = rc.e("separate_elvetro_order_type");
            // Each flag is read only when its string is exactly "true" or "false". Any other
            // value, including other casing, leaves the field as it was.
            if (elvetroDelivery.equals("true") || elvetroDelivery.equals("false")) {
                presenter.firstLoad = rc.c("separate_elvetro_order_type");
            }

            String kuwaitLocation = rc.e("enable_kuwait_address");
            if (kuwaitLocation.equals("true") || kuwaitLocation.equals("false")) {
                presenter.initialized = rc.c("enable_kuwait_address");
            }
        }
    }
}
