package app.location;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Depending on kind, either starts the remote config fetch or sorts the
 * presenter's store lists and hands them to the view.
 */
public final class SortTask implements Runnable {

    public final int kind;

    public final StoreSelectionPresenter presenter;

    public SortTask(StoreSelectionPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                // Kind 0 only hands this callback to presenter.settings. Its onComplete later
                // applies the config flags.
                final MenuItemAndConfigCallback settingsCallback = new MenuItemAndConfigCallback(presenter);
                presenter.settings.fetchAndActivate().addOnCompleteListener(settingsCallback);
                return;
            }

            default:
            // The page callbacks add to the presenter's lists on another thread, so the copy, sort
            // and refill run under the presenter's lock, as those adds do.
            synchronized (this.presenter) {
                final StoreSelectionPresenter presenter = this.presenter;
                presenter.getClass();

                // Each list is copied and sorted first. Only then is the presenter's own list
                // cleared and refilled.
                final CopyOnWriteArrayList<Store> sortedPickupStores = new CopyOnWriteArrayList<>(presenter.pickupStores);
                final CopyOnWriteArrayList<Store> sortedOtherStores = new CopyOnWriteArrayList<>(presenter.otherStores);
                final CopyOnWriteArrayList<Store> sortedCsDelivery = new CopyOnWriteArrayList<>(presenter.deliveryStores);

                // Empty lists skip sorting. An empty list is still copied back, leaving it empty.
                if (!sortedPickupStores.isEmpty()) {
                    Collections.sort(sortedPickupStores, new androidx.compose.ui.node.a_2(9));
                }

                if (!sortedOtherStores.isEmpty()) {
                    Collections.sort(sortedOtherStores, new androidx.compose.ui.node.a_2(10));
                }

                // Delivery stores are sorted and written back only when firstLoad is true.
                // Otherwise deliveryStores keeps its current order.
                if (!sortedCsDelivery.isEmpty() && presenter.firstLoad) {
                    Collections.sort(sortedCsDelivery, new androidx.compose.ui.node.a_2(11));
                }

                presenter.pickupStores.clear();
                presenter.pickupStores.addAll(sortedPickupStores);
                presenter.otherStores.clear();
                presenter.otherStores.addAll(sortedOtherStores);

                if (presenter.firstLoad) {
                    presenter.deliveryStores.clear();
                    presenter.deliveryStores.addAll(sortedCsDelivery);
                }

                final ArrayList<Store> pickupList = new ArrayList<>(sortedPickupStores);
                final ArrayList<Store> csDeliveryList = new ArrayList<>(sortedOtherStores);
                // Only pickupStores and otherStores reach the view. deliveryStores is updated but
                // not passed on. The sort runs on an executor: the view gets copies on the main
                // thread, so a later sort can't change a list while the view reads it.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> presenter.view.showFilteredItems(pickupList, csDeliveryList));
            }
        }
    }
}
