/*
 * Reformats a text field after each edit: the field's current text is passed through
 * PriceFormatter.format and written back. One watcher class serves three hosts, chosen by type: 0
 * edits CodeActivity's code field, 1 edits CodeDialogFragment's code field, and any other value
 * edits PhoneNumberActivity's phoneNumber field.
 */
package com.ixravel.verification.views;

import android.text.Editable;
import android.text.TextWatcher;

import formatting.PriceFormatter;

public final class InputFormatWatcher implements TextWatcher {
    /**
     * Must agree with the runtime class of target, or the cast in afterTextChanged throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public InputFormatWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {
        int i = this.type;
        if (i == 0) {
            CodeActivity codeActivity = (CodeActivity) this.target;
            // Detaching before setText keeps the new text from firing afterTextChanged again,
            // which would reformat and recurse without end; the watcher is reattached last. The
            // other two branches follow the same order.
            codeActivity.code.removeTextChangedListener(this);
            codeActivity.code.setText(PriceFormatter.format(codeActivity.code.getText().toString()));
            codeActivity.code.setSelection(s.length());
            codeActivity.code.addTextChangedListener(this);
        } else if (i == 1) {
            CodeDialogFragment codeDialogFragment = (CodeDialogFragment) this.target;
            codeDialogFragment.code.removeTextChangedListener(this);
            codeDialogFragment.code.setText(PriceFormatter.format(codeDialogFragment.code.getText().toString()));
            codeDialogFragment.code.setSelection(s.length());
            codeDialogFragment.code.addTextChangedListener(this);
        } else {
            PhoneNumberActivity phoneNumberActivity = (PhoneNumberActivity) this.target;
            phoneNumberActivity.phoneNumber.removeTextChangedListener(this);
            phoneNumberActivity.phoneNumber.setText(PriceFormatter.format(phoneNumberActivity.phoneNumber.getText().toString()));
            phoneNumberActivity.phoneNumber.setSelection(s.length());
            phoneNumberActivity.phoneNumber.addTextChangedListener(this);
        }
    }
}
