/*
 * Brings results from other screens back into the cart fragment. onActivityResult reloads the cart
 * when the returned intent asks for it, closeDialog ends the digital coupon dialog and may apply a
 * chosen campaign after a short delay, and onClear drops any campaign promotion and empties the
 * cart. All three work through the fragment's cart presenter and flags.
 */
package cart;

import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import kotlin.jvm.internal.Intrinsics;
import app.cart.AppSessionStore;
import anim.AnimationResources;

public final class CartResultHandler implements ActivityResultCallback<ActivityResult> {
    public final CartFragment fragment;

    public CartResultHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intent data = result.getData();
        // A missing intent or a missing extra counts as false, so a result with no data leaves the
        // cart as it is.
        if (data != null && data.getBooleanExtra("toUpdateCart", false)) {
            this.fragment.update();
        }
    }

    public void closeDialog(int selectedDigitalCouponsId, boolean isDismissed) {
        CartFragment cartFragment = this.fragment;
        cartFragment.cartChanged = true;
        // A failed dismiss is caught and printed so the cart steps below still run; a null dialog
        // is skipped.
        try {
            DialogFragment dialogFragment = cartFragment.digitalCouponsDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentActivity activity = cartFragment.getActivity();
        if (activity != null) {
            // Passes null when the host is not a BaseActivity.
            AnimationResources.runWithActivity(activity instanceof BaseActivity ? (BaseActivity) activity : null, new UiActionLambda(0));
        }
        // When isDismissed is true, clearCart is called before the delayed applyPromo is posted.
        if (isDismissed) {
            CheckoutBaseView checkoutBaseView = cartFragment.cartPresenter;
            if (checkoutBaseView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                throw null;
            }
            ((CartPresenter) checkoutBaseView).clearCart();
        }
        CheckoutBaseView checkoutBaseView = cartFragment.cartPresenter;
        if (checkoutBaseView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        // The index must be below the size of campaigns: with 3 campaigns, index 2 is applied and
        // index 3 is ignored.
        if (selectedDigitalCouponsId < ((CartPresenter) checkoutBaseView).campaigns.size()) {
            // Handler() binds to the calling thread's looper; applyPromo runs about 200 ms later
            // and reads cartPresenter again at that time.
            new Handler().postDelayed(() -> ((CartPresenter) cartFragment.cartPresenter).applyPromo(selectedDigitalCouponsId), 200L);
        }
    }

    public void onClear() {
        CartFragment cartFragment = this.fragment;
        cartFragment.cartChanged = true;
        DialogFragment dialogFragment = cartFragment.digitalCouponsDialog;
        // Unlike closeDialog, onClear needs the dialog set; a null one throws here before any
        // store field is cleared.
        Intrinsics.checkNotNull(dialogFragment);
        dialogFragment.dismiss();
        AppSessionStore.getInstance().setCampaignPromo(null);
        AppSessionStore.getInstance().setCampaignPromotion(null);
        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
        AppSessionStore.getInstance().setCampaignToAdd(null);
        cartFragment.showPromotion(null);
        CheckoutBaseView checkoutBaseView = cartFragment.cartPresenter;
        if (checkoutBaseView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        ((CartPresenter) checkoutBaseView).clearCart();
    }
}
