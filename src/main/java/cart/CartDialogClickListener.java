/*
 * Handles the buttons of cart promotion dialogs, picked by type. Type 0 drops the campaign
 * promotion, hides its row and empties the cart through the presenter; any other type drops the
 * promotion but keeps the items and refreshes the cart. Both branches clear the same four campaign
 * fields in AppSessionStore.
 */
package cart;

import android.content.DialogInterface;

import android.view.View;
import com.ixravel.cart.views.CartFragment;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import databinding.FragmentCartBinding;
import kotlin.jvm.internal.Intrinsics;
import cartviews.CartFooterBinding;
import app.cart.AppSessionStore;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CartFragment fragment;

    public CartDialogClickListener(CartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CartFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                // Only this branch flags the cart as changed; the default branch leaves
                // cartChanged as it is.
                fragment.cartChanged = true;
                FragmentCartBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CartFooterBinding) binding.container).promotionLayout.setVisibility(View.GONE);
                fragment.showPromotion(null);
                AppSessionStore.getInstance().setCampaignPromo(null);
                AppSessionStore.getInstance().setCampaignPromotion(null);
                AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                AppSessionStore.getInstance().setCampaignToAdd(null);
                CheckoutBaseView checkoutBaseView = fragment.cartPresenter;
                // An unset presenter throws UninitializedPropertyAccessException after the
                // promotion has already been cleared from the store.
                if (checkoutBaseView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                ((CartPresenter) checkoutBaseView).clearCart();
                return;
            default:
                dialogInterface.dismiss();
                AppSessionStore.getInstance().setCampaignPromo(null);
                AppSessionStore.getInstance().setCampaignPromotion(null);
                AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                AppSessionStore.getInstance().setCampaignToAdd(null);
                fragment.showPromotion(AppSessionStore.getInstance().getCampaignPromo());
                // Refreshing rather than clearing keeps the cart items while the promotion is
                // removed.
                CartFragment.refreshCart(fragment);
                return;
        }
    }
}
