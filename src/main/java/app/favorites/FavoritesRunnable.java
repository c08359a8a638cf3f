/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener, whose action number
 * chooses which target method runs.
 */
package app.favorites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.payment.views.PaymentActivity;

public final class FavoritesRunnable extends DebouncingOnClickListener {
    public final int action;
    public final Object target;
    public final Unbinder unbinder;

    public FavoritesRunnable(Unbinder unbinder, Object target, int i) {
        this.action = i;
        this.target = target;
        this.unbinder = unbinder;
    }

    @Override
    public final void doClick(View v) {
        // The target must match the action. Action 0 needs a FavoritesFragment and calls blocker;
        // any other value needs a PaymentActivity and calls panel; a mismatched target makes the
        // cast throw ClassCastException.
        switch (this.action) {
            case 0:
                ((FavoritesFragment) this.target).blocker();
                return;
            default:
                ((PaymentActivity) this.target).panel();
                return;
        }
    }
}
