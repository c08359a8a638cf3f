/*
 * Handles clicks in VerifyCodeDialogFragment, chosen by the int given at construction. Types 0 and
 * 1 dismiss the dialog. Type 2 builds the phone number from the prefix and number fields and asks
 * the presenter for a code. Any other value verifies the code gathered by getOtpCode, but only
 * when hasPhoneNumber is set, and it uses the phoneNumberArg that type 2 stored.
 */
package com.ixravel.verification.views;

import android.view.View;

import formatting.PriceFormatter;

public final class VerifyCodeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final VerifyCodeDialogFragment fragment;

    public VerifyCodeDialogClickListener(VerifyCodeDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        int type = this.type;
        VerifyCodeDialogFragment verifyCodeDialogFragment = this.fragment;
        switch (type) {
            case 0:
                int i = VerifyCodeDialogFragment.NO_VALUE;
                // requireDialog throws IllegalStateException if the fragment has no dialog.
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.requireDialog());
                return;
            case 1:
                int i2 = VerifyCodeDialogFragment.NO_VALUE;
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.requireDialog());
                return;
            case 2:
                int i3 = VerifyCodeDialogFragment.NO_VALUE;
                // The prefix is trimmed and loses its '+' before the trimmed number is appended,
                // e.g. ' +973' and '3312 ' give '9733312'. The result is stored so that verifying
                // and resending use the same number.
                verifyCodeDialogFragment.phoneNumberArg = verifyCodeDialogFragment.phoneNumberPrefix.getText().toString().trim().replace("+", "") + verifyCodeDialogFragment.phoneNumber.getText().toString().trim();
                verifyCodeDialogFragment.presenter.sendCode(verifyCodeDialogFragment.customerId, PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.phoneNumberArg.trim().replace("+", "")));
                return;
            default:
                int i4 = VerifyCodeDialogFragment.NO_VALUE;
                // Loading is shown first, before the hasPhoneNumber check.
                verifyCodeDialogFragment.loadDialog();
                if (verifyCodeDialogFragment.hasPhoneNumber) {
                    // Guests send only the number and code; others also send customer id, email
                    // and password.
                    if (!verifyCodeDialogFragment.isGuest) {
                        verifyCodeDialogFragment.presenter.verifyCode(verifyCodeDialogFragment.customerId, verifyCodeDialogFragment.email, verifyCodeDialogFragment.password, PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.phoneNumberArg.trim().replace("+", "")), PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.getOtpCode().trim()));
                        return;
                    } else {
                        verifyCodeDialogFragment.presenter.verifyGuestCode(PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.phoneNumberArg.trim().replace("+", "")), PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.getOtpCode().trim()));
                        return;
                    }
                }
                return;
        }
    }
}
