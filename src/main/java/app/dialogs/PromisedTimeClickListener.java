/*
 * Handles the three buttons of PromisedTimeDialog, chosen by the action code given at
 * construction: 0 closes, 1 confirms, and 2 (or any other code) goes back to change the order.
 * Each branch dismisses the dialog first, then works on the cart through the dialog's callback.
 * The confirm and change branches use the callback's CartFragment to clear its
 * promisedTimeDialogShown flag and enable the checkout button again.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cart.CartActionHandler;
import cart.CartEnabler;

import cartviews.CartFooterBinding;

import app.checkout.CartPresenter;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import databinding.FragmentCartBinding;

public final class PromisedTimeClickListener implements View.OnClickListener {
    public final int action;
    public final PromisedTimeDialog dialog;

    public PromisedTimeClickListener(PromisedTimeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PromisedTimeDialog dialog = this.dialog;
        switch (action) {
            case 0:
                {
                    // close button
                    dialog.dismissAllowingStateLoss();
                    dialog.callback.onDialogClosed();
                    return;
                }
            case 1:
                {
                    // confirm button
                    dialog.dismissAllowingStateLoss();
                    CartEnabler callback = dialog.callback;
                    // A failure to show the loading dialog is only printed, so the confirm flow
                    // still reaches checkout.
                    try {
                        callback.view.showLoadingDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CartFragment fragment = callback.fragment;
                    fragment.promisedTimeDialogShown = false;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The handler is invoked only when the host activity is a BaseActivity;
                        // otherwise this step is skipped and checkout still runs.
                        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                        CartActionHandler handler = new CartActionHandler(fragment, 1);
                        if (baseActivity != null) {
                            handler.invoke(baseActivity);
                        }
                    }
                    FragmentCartBinding binding = fragment.binding;
                    ((CartFooterBinding) binding.content).checkoutButton.setEnabled(true);
                    CartPresenter cartPresenter = (CartPresenter) fragment.cartPresenter;
                    String checkoutPayload = fragment.scheduledTime;
                    // Checkout is started with the time stored on the fragment as scheduledTime.
                    cartPresenter.checkout(checkoutPayload);
                    return;
                }
            default:
                {
                    // change button
                    dialog.dismissAllowingStateLoss();
                    CartFragment fragment = dialog.callback.fragment;
                    fragment.promisedTimeDialogShown = false;
                    FragmentCartBinding binding = fragment.binding;
                    ((CartFooterBinding) binding.content).checkoutButton.setEnabled(true);
                    // Opens the order type selection with false as its argument, after the
                    // checkout button has been enabled again.
                    fragment.openOrderTypeSelection(false);
                    return;
                }
        }
    }
}
