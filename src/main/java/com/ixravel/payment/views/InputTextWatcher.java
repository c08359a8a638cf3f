/*
 * Serves two kinds of text field from one TextWatcher, chosen by type. Type 0 treats target as a
 * PaymentDialogFragment and rewrites its amount field through PriceFormatter.formatNumber after
 * every edit. Any other type treats target as a PaymentActivity and pushes the raw text into its
 * pointsSubject. Only afterTextChanged does any work.
 */
package com.ixravel.payment.views;

import android.text.Editable;
import android.text.TextWatcher;

import formatting.PriceFormatter;

public final class InputTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Its runtime class must match type, or the cast in afterTextChanged throws
     * ClassCastException.
     */
    public final Object target;

    public InputTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) this.target;
                // Detach while reformatting so setText does not re-trigger this watcher
                paymentDialogFragment.amount.removeTextChangedListener(this);
                paymentDialogFragment.amount.setText(PriceFormatter.formatNumber(paymentDialogFragment.amount.getText().toString()));
                // setText moves the cursor to the start, so it is put back at the end for
                // continued typing.
                paymentDialogFragment.amount.setSelection(paymentDialogFragment.amount.getText().length());
                paymentDialogFragment.amount.addTextChangedListener(this);
                return;
            default:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                // Every edit is emitted unformatted, including an empty field.
                paymentActivity.pointsSubject.onNext(editable.toString());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
