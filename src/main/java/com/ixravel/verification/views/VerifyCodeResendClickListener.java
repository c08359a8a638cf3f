/*
 * Handles the resend and close clicks in VerifyCodeDialogFragment. Type 0 requests a new code for
 * phoneNumberArg once the countdown is hidden, and any other type dismisses the dialog.
 */
package com.ixravel.verification.views;

import android.view.View;

import formatting.PriceFormatter;

public final class VerifyCodeResendClickListener implements View.OnClickListener {
    public final int type;
    public final VerifyCodeDialogFragment fragment;

    public VerifyCodeResendClickListener(VerifyCodeDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        int type = this.type;
        VerifyCodeDialogFragment verifyCodeDialogFragment = this.fragment;
        switch (type) {
            case 0:
                // CodeResendTimer hides countContainer when it finishes, so clicks during the
                // countdown do nothing.
                if (verifyCodeDialogFragment.countContainer.getVisibility() == View.GONE) {
                    verifyCodeDialogFragment.loadDialog();
                    // Hides resendContainer while the new request is under way.
                    verifyCodeDialogFragment.resendContainer.setVisibility(View.GONE);
                    verifyCodeDialogFragment.presenter.sendCode(verifyCodeDialogFragment.customerId, PriceFormatter.normalizeForRequest(verifyCodeDialogFragment.phoneNumberArg.trim().replace("+", "")));
                    return;
                }
                return;
            default:
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.getDialog());
        }
    }
}
