/*
 * Confirms removal of one cart line: on a dialog click it dismisses the dialog and asks the cart
 * presenter to remove the item at the position captured when the listener was created.
 */
package cart;

import android.content.DialogInterface;

import com.ixravel.cart.views.CartFragment;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import kotlin.jvm.internal.Intrinsics;

public final class CartItemRemoveListener implements DialogInterface.OnClickListener {
    public final CartFragment fragment;
    /**
     * The index is fixed at construction and not re-read on click.
     */
    public final int position;

    public CartItemRemoveListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        CheckoutBaseView checkoutBaseView = this.fragment.cartPresenter;
        // The dialog is already dismissed when an unset presenter causes
        // UninitializedPropertyAccessException.
        if (checkoutBaseView != null) {
            ((CartPresenter) checkoutBaseView).removeItem(this.position, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
    }
}
