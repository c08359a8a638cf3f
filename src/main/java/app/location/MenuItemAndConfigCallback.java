/*
 * One object serves both as an Rx consumer and as a Play services task listener, and both roles
 * write straight into fields of the shared presenter.
 */
package app.location;

import com.google.android.gms.tasks.Task;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Caches menu items by id and applies the remote config flags once a fetch completes successfully.
 */
public final class MenuItemAndConfigCallback implements io.reactivex.rxjava3.functions.Consumer<Object>, com.google.android.gms.tasks.OnCompleteListener {

    public final StoreSelectionPresenter presenter;

    public MenuItemAndConfigCallback(StoreSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object e) {
        // Any emitted value that is not a MenuItem fails the cast with a ClassCastException.
        final MenuItem analyticsData = (MenuItem) e;
        presenter.storeCache.put(analyticsData.getId(), analyticsData);
    }

    @Override
    public final void onComplete(Task task) {
        final StoreSelectionPresenter presenter = this.presenter;
        presenter.getClass();
        // When the fetch fails, both presenter flags keep their current values.
        if (task.isSuccessful()) {
            final app.config.RemoteConfig rc = presenter.settings;

            String elvetroDelivery = rc.getString("separate_elvetro_order_type");
            // A flag changes only when its stored text is exactly "true" or "false". A value such
            // as "TRUE" or "yes" leaves the flag as it was.
            if (elvetroDelivery.equals("true") || elvetroDelivery.equals("false")) {
                presenter.firstLoad = rc.getBoolean("separate_elvetro_order_type");
            }

            String kuwaitLocation = rc.getString("enable_kuwait_address");
            if (kuwaitLocation.equals("true") || kuwaitLocation.equals("false")) {
                presenter.initialized = rc.getBoolean("enable_kuwait_address");
            }
        }
    }
}
