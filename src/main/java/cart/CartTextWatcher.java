/*
 * TextWatcher serving three targets picked by type, with target cast to the matching class in
 * afterTextChanged. Type 0 stores notes on a promotional item and writes the item back to
 * whichever promotional slot in AppSessionStore is filled. Type 1 enables or greys out the coupon
 * Apply button depending on whether the code field is empty. Any other type stores a cart row's
 * notes both in the presenter's modifierIndexMap and in the store's cart item list. Only
 * afterTextChanged does work; the other callbacks at most reject null text for type 0.
 */
package cart;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import databinding.FragmentCartBinding;
import kotlin.jvm.internal.Intrinsics;
import cartviews.CartFooterBinding;
import app.cart.AppSessionStore;

public final class CartTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Must match type: a MenuItem for 0, a CartFragment for 1, a CartMenuItemViewHolder otherwise;
     * a mismatch fails with ClassCastException on the first edit.
     */
    public final Object target;

    public CartTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                MenuItem menuItem = (MenuItem) this.target;
                // Notes are set on the item itself, and the store setters below receive this same
                // object.
                menuItem.getAttributes().setNotes(s.toString());
                // The coupon slot takes precedence; the campaign slot is written only when no
                // coupon item exists, and with neither the notes stay on the item alone.
                if (AppSessionStore.getInstance().getCouponMenuItem() != null) {
                    AppSessionStore.getInstance().setCouponMenuItem(menuItem);
                    return;
                } else {
                    if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                        AppSessionStore.getInstance().setCampaignPromotionMenuItem(menuItem);
                        return;
                    }
                    return;
                }
            case 1:
                CartFragment cartFragment = (CartFragment) this.target;
                FragmentActivity activity = cartFragment.getActivity();
                // A detached fragment skips the update, since the disabled tint needs an activity
                // context.
                if (activity != null) {
                    FragmentCartBinding binding = cartFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String code = String.valueOf(((CartFooterBinding) binding.container).codeInput.getText());
                    FragmentCartBinding buttonBinding = cartFragment.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton applyButton = ((CartFooterBinding) buttonBinding.container).applyButton;
                    // Focusable, clickable and tinted with the main colour only when the code has
                    // at least one character; an empty field uses disabled_tint.
                    applyButton.setFocusable(code.length() > 0);
                    applyButton.setClickable(code.length() > 0);
                    // Color.parseColor throws IllegalArgumentException if the stored main colour
                    // string is not a valid colour.
                    applyButton.setBackgroundTintList(ColorStateList.valueOf(code.length() > 0 ? Color.parseColor(AppSessionStore.getInstance().getColorMain()) : ContextCompat.getColor(activity, R.color.disabled_tint)));
                }
                return;
            default:
                CartMenuItemViewHolder cartMenuItemViewHolder = (CartMenuItemViewHolder) this.target;
                CheckoutBaseView checkoutBaseView = cartMenuItemViewHolder.presenter;
                // The position is read at edit time and used for both the presenter map and the
                // store list, which must keep the same order.
                int adapterPosition = cartMenuItemViewHolder.getAdapterPosition();
                String string = s.toString();
                ((CartPresenter) checkoutBaseView).modifierIndexMap.put(adapterPosition, string);
                ArrayList<MenuItem> currentCartMenuItems = AppSessionStore.getInstance().getCartMenuItems();
                currentCartMenuItems.get(adapterPosition).getAttributes().setNotes(string);
                // The whole list is written back so the store holds the change; typing in row 2
                // updates entry 2 in both places.
                AppSessionStore.getInstance().setCartMenuItems(currentCartMenuItems);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }
}
