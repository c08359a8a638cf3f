/*
 * Reports a message string to the user through CartFragment's host: case 0 passes it on as a plain
 * message, and every other caseId treats it as an error. Both paths enable the checkout button
 * exactly when the presenter still holds cart items, then hand the string to an
 * androidx.navigation.d0_2 action on a BaseActivity host, with 4 for case 0 and 3 otherwise. The
 * error path also clears isPlacingOrder and hides the totals loader first.
 */
package cart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cartviews.CartFooterBinding;
import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import databinding.FragmentCartBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The message is bound at construction and read once per run; nothing here changes it.
 */
public final class CartMessageRunnable implements Runnable {
    public final int caseId;
    public final CartFragment fragment;
    public final String message;

    public CartMessageRunnable(CartFragment cartFragment, String message, int caseId) {
        this.caseId = caseId;
        this.fragment = cartFragment;
        this.message = message;
    }

    @Override
    public final void run() {
        boolean z;
        String str = this.message;
        CartFragment cartFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Throws if the message is null, so the string passed in must not be null.
                Intrinsics.checkNotNullParameter(str, "$message");
                FragmentCartBinding multiRootBinding = cartFragment.viewBinding;
                if (multiRootBinding != null) {
                    View button = ((CartFooterBinding) multiRootBinding.container).checkoutButton;
                    CheckoutBaseView checkoutBaseView = cartFragment.cartPresenter;
                    if (checkoutBaseView != null) {
                        // Example: an empty cart leaves the button disabled, and one or more items
                        // enable it, undoing the disable from the checkout click.
                        if (((CartPresenter) checkoutBaseView).cartItems.size() > 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        button.setEnabled(z);
                        FragmentActivity activity = cartFragment.getActivity();
                        // With no activity, or one that is not a BaseActivity, the button state
                        // still changes but the message is not handed on.
                        if (activity != null) {
                            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                            androidx.navigation.d0_2 messageAction = new androidx.navigation.d0_2(str, 4);
                            if (baseActivity != null) {
                                messageAction.invoke(baseActivity);
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Every caseId other than 0, negatives included, takes this error path.
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$error");
                // Clearing isPlacingOrder lets the pickup, elvetro and dine-in checkout branch in
                // CartActionListener run again.
                cartFragment.isPlacingOrder = false;
                FragmentCartBinding multiRootBinding2 = cartFragment.viewBinding;
                if (multiRootBinding2 != null) {
                    View button2 = ((CartFooterBinding) multiRootBinding2.container).checkoutButton;
                    CheckoutBaseView checkoutBaseView2 = cartFragment.cartPresenter;
                    if (checkoutBaseView2 != null) {
                        // Same rule as case 0: the button is enabled only when the cart is not
                        // empty.
                        button2.setEnabled(((CartPresenter) checkoutBaseView2).cartItems.size() > 0);
                        FragmentCartBinding multiRootBinding3 = cartFragment.viewBinding;
                        if (multiRootBinding3 != null) {
                            View view = ((CartFooterBinding) multiRootBinding3.container).totalLoader;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.main.totalLoader");
                            // Hides the totals loader before the error is shown.
                            view.setVisibility(View.GONE);
                            FragmentActivity activity2 = cartFragment.getActivity();
                            if (activity2 != null) {
                                BaseActivity baseActivity2;
                                if (activity2 instanceof BaseActivity) {
                                    baseActivity2 = (BaseActivity) activity2;
                                } else {
                                    baseActivity2 = null;
                                }
                                // Passing 3 here against 4 in case 0 is the only difference in how
                                // the string is handed on.
                                androidx.navigation.d0_2 errorAction = new androidx.navigation.d0_2(str, 3);
                                if (baseActivity2 != null) {
                                    errorAction.invoke(baseActivity2);
                                }
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
