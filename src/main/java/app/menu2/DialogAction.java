/*
 * Runs one of two deferred actions chosen by type: 0 makes the menu view show its retry state; any
 * other value closes an address screen's dialogs and opens a cart dialog wired to that screen's
 * presenter. The target must be the class its type expects, or the cast throws.
 */
package app.menu2;

import androidx.fragment.app.FragmentManager;

import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.order.views.AddressActivity;

import kotlin.jvm.functions.Function0;

import app.location.OrderTypeContract;

public final class DialogAction implements Function0 {

    public final int type;
    public final Object target;

    public DialogAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                MenuPresenter presenter = (MenuPresenter) target;
                MenuView view = presenter.view;
                view.showRetry();
                return null;
            }
            default: {
                AddressActivity activity = (AddressActivity) target;
                activity.dismissDialogs();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();

                // Dialogs are dismissed even when no transaction may run; the cart dialog is only
                // created and shown when this check passes.
                if (activity.isCanProceedFragmentTransaction(fragmentManager)) {
                    OrderTypeContract listener = activity.presenter;
                    CartDialogFragment dialog = new CartDialogFragment();
                    dialog.presenter = listener;
                    dialog.show(fragmentManager, "CartDialogFragment");
                }
                return null;
            }
        }
    }
}
