package cart;

import android.view.View;

import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.cart.AppSessionStore;
import app.checkout.CartPresenter;
import app.location.StoreSelectionPresenter;

/**
 * The unavailable-items dialog: no (0) closes it; yes (1) takes the listed items out of the cart
 * and goes on with the store or the cart.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final CartDialogFragment dialog;
    public final int kind;

    public DialogClickListener(CartDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
        if (kind == 0) {
            return;
        }
        Object presenter = dialog.presenter;
        Collection listed;
        if (presenter instanceof CartPresenter) {
            CartPresenter cartPresenter = (CartPresenter) presenter;
            listed = cartPresenter.priceCache.size() > 0 ? cartPresenter.priceCache.values() : cartPresenter.itemIndexMap.values();
        } else if (presenter instanceof StoreSelectionPresenter) {
            listed = ((StoreSelectionPresenter) presenter).storeCache.values();
        } else {
            return;
        }
        Set<String> ids = new HashSet<>();
        for (Object item : listed) {
            ids.add(((MenuItem) item).getId());
        }
        ArrayList<MenuItem> kept = new ArrayList<>();
        for (Object item : AppSessionStore.getInstance().getCartMenuItems()) {
            if (!ids.contains(((MenuItem) item).getId())) {
                kept.add((MenuItem) item);
            }
        }
        AppSessionStore.getInstance().setCartMenuItems(kept);
        if (presenter instanceof CartPresenter) {
            ((CartPresenter) presenter).cartItems = kept;
            ((CartPresenter) presenter).persistCart(null, "", false, false);
        } else {
            ((StoreSelectionPresenter) presenter).applyStoreSelection();
        }
    }
}
