/*
 * Dialog listener that, when a dialog button is clicked, shows the open state of one store at the
 * list position it was given.
 */
package app.order;

import android.content.DialogInterface;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Store;

public final class StoreSelectListener implements DialogInterface.OnClickListener {
    public final Store store;
    public final OrderTypeFragment fragment;
    public final int index;

    public StoreSelectListener(Store store, OrderTypeFragment fragment, int index) {
        this.store = store;
        this.fragment = fragment;
        this.index = index;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Store store = this.store;
        // The clicked button is ignored, a null store makes the click do nothing, and the third
        // argument is always false.
        if (store != null) {
            this.fragment.showStoreOpenState(this.index, store, false);
        }
    }
}
