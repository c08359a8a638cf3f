/*
 * Takes a list of cart items and handles it in one of two ways, fixed by the kind given at
 * construction. Kind 0 saves each item's notes, when notes are turned on, and shows the list with
 * neither flag set. Any other kind stores the list on the presenter, shows it with both flags set
 * and refreshes the cart.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;

public final class CartItemsCallback implements Function1<ArrayList<MenuItem>, Unit> {

    /**
     * Picks the branch in invoke: 0 takes the notes path, and every other value takes the
     * store-and-refresh path.
     */
    public final int kind;

    public final CartPresenter presenter;

    public CartItemsCallback(final CartPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(final ArrayList<MenuItem> items) {
        switch (kind) {
            case 0:
                // Remember each item's notes by its position.
                if (AppSessionStore.getInstance().getSettings().isCartItemsNotesEnabled()) {
                    // The map is cleared first so that notes from a longer, earlier list don't
                    // linger. Keys are list indices, so the third item's notes go under key 2.
                    final HashMap notes = presenter.modifierIndexMap;
                    notes.clear();
                    for (int i = 0; i < items.size(); i++) {
                        notes.put(i, items.get(i).getAttributes().getNotes());
                    }
                }
                presenter.view.showCartItems(items, false, false);
                return null;
            default:
                // Only this branch replaces the presenter's cart list; the notes branch leaves it
                // as it was.
                presenter.cartItems = items;
                final CheckoutView view = presenter.view;
                view.showCartItems(items, true, true);
                view.refreshCart();
                return null;
        }
    }
}
