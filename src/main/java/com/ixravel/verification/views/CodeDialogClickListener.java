/*
 * Handles clicks inside CodeDialogFragment, and the int given at construction chooses the action.
 * Type 0 resends the code once the countdown is hidden. Type 1 is the send/confirm button: it
 * verifies the entered code, or, before a number is known, builds the number from the two text
 * fields and requests a code. Type 2 and any other value dismiss the dialog. The branch in type 1
 * follows the fragment's hasPhoneNumber flag, which CodeDialogStateListener sets and
 * ShowPhoneInputRunnable clears.
 */
package com.ixravel.verification.views;

import android.view.View;

import formatting.PriceFormatter;

public final class CodeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CodeDialogFragment fragment;

    public CodeDialogClickListener(CodeDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CodeDialogFragment codeDialogFragment = this.fragment;
        switch (type) {
            case 0:
                // Resend works only after CodeResendTimer has finished and hidden countContainer.
                if (codeDialogFragment.countContainer.getVisibility() == View.GONE) {
                    codeDialogFragment.loadDialog();
                    codeDialogFragment.presenter.sendCode(codeDialogFragment.customerId, PriceFormatter.normalizeForRequest(codeDialogFragment.phoneNumberValue.trim().replace("+", "")));
                    return;
                }
                return;
            case 1:
                codeDialogFragment.loadDialog();
                // In the verify state the stored phoneNumberValue is used, not the text fields.
                if (codeDialogFragment.hasPhoneNumber) {
                    if (!codeDialogFragment.guest) {
                        codeDialogFragment.presenter.verifyCode(codeDialogFragment.customerId, codeDialogFragment.email, codeDialogFragment.password, PriceFormatter.normalizeForRequest(codeDialogFragment.phoneNumberValue.trim().replace("+", "")), PriceFormatter.normalizeForRequest(codeDialogFragment.code.getText().toString().trim()));
                    } else {
                        codeDialogFragment.presenter.verifyGuestCode(PriceFormatter.normalizeForRequest(codeDialogFragment.phoneNumberValue.trim().replace("+", "")), PriceFormatter.normalizeForRequest(codeDialogFragment.code.getText().toString().trim()));
                    }
                } else {
                    // In phone-entry mode the code field holds the number, so phoneNumber's text
                    // is put before it, then trimmed and stripped of '+', e.g. '+973' and '3312 '
                    // give '9733312'. The result is stored so that later verify and resend clicks
                    // use the same number.
                    codeDialogFragment.phoneNumberValue = (codeDialogFragment.phoneNumber.getText().toString() + codeDialogFragment.code.getText().toString()).trim().replace("+", "");
                    codeDialogFragment.presenter.sendCode(codeDialogFragment.customerId, PriceFormatter.normalizeForRequest(codeDialogFragment.phoneNumberValue.trim().replace("+", "")));
                    return;
                }
                return;
            case 2:
                // onDismiss is called directly with the fragment's current dialog.
                codeDialogFragment.onDismiss(codeDialogFragment.getDialog());
                return;
            default:
                codeDialogFragment.onDismiss(codeDialogFragment.getDialog());
        }
    }
}
