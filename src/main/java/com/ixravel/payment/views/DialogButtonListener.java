/*
 * Handles the three buttons of the amount dialog built by PaymentDialogFragment, which creates one
 * instance per button with action 0 for exact, 1 for submit and 2 for close. Action 0 refills the
 * amount field with the presenter's undiscounted total. Action 1 parses the typed amount and
 * passes it to the fragment's paymentCallback only if it covers that total. Any other action
 * dismisses the dialog. Every branch reads the fragment's amount field and presenter, and the
 * presenter must be a CheckoutPresenter for the casts to hold.
 */
package com.ixravel.payment.views;

import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;

import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;
import app.cart.Constants;

import formatting.PriceFormatter;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own behavior, and every other value closes
     * the dialog.
     */
    public final int action;
    public final PaymentDialogFragment fragment;

    public DialogButtonListener(PaymentDialogFragment paymentDialogFragment, int action) {
        this.action = action;
        this.fragment = paymentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        String normalizeNumber;
        switch (this.action) {
            case 0:
                // The key listener is swapped to plain text while the field is rewritten, then
                // restored to DigitsKeyListener so later typing stays limited to digits as in
                // setupViews.
                this.fragment.amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                this.fragment.amount.setText("");
                boolean hasCouponOrCampaign = AppSessionStore.getInstance().hasCouponOrCampaign();
                // The append fires the InputTextWatcher attached in setupViews, which reformats
                // the inserted total.
                this.fragment.amount.append(Constants.defaultPolicy.format(((CheckoutPresenter) this.fragment.presenter).getTotalWithoutDiscount(), hasCouponOrCampaign));
                this.fragment.amount.setKeyListener(new DigitsKeyListener());
                return;
            case 1:
                try {
                    // Formatting is stripped first, then the English locale makes '.' the decimal
                    // separator and ',' the grouping separator whatever the device locale is.
                    normalizeNumber = PriceFormatter.normalizeNumber(this.fragment.amount.getText().toString().trim());
                    double doubleValue = NumberFormat.getInstance(Locale.ENGLISH).parse(normalizeNumber).doubleValue();
                    // Example: total 10.0 and entered 9.5 shows a toast and keeps the dialog open;
                    // entered 20 calls onAmountChanged with 20.0.
                    if (doubleValue < ((CheckoutPresenter) this.fragment.presenter).getTotalWithoutDiscount()) {
                        Toast.makeText(this.fragment.getActivity(), AppSessionStore.getInstance().translate("amount_less_than_total"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.fragment.paymentCallback.onAmountChanged(this.fragment.getDialog(), doubleValue);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.fragment.getActivity(), AppSessionStore.getInstance().translate("invalid_amount"), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
