/*
 * Handles clicks for PhoneNumberActivity and VerifiedActivity, chosen by the int given at
 * construction. Type 0 shows loading and asks the presenter to send a code to the typed number,
 * type 1 goes back from PhoneNumberActivity, and any other value goes back from VerifiedActivity.
 * The activity is held as BaseActivity and cast in each branch, so it must match the type.
 */
package com.ixravel.verification.views;

import android.view.View;

import com.ixravel.base.BaseActivity;

import formatting.PriceFormatter;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public PhoneNumberClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity activity = this.activity;
        switch (type) {
            case 0:
                PhoneNumberActivity phoneNumberActivity = (PhoneNumberActivity) activity;
                phoneNumberActivity.showLoadingDialog();
                // The number is trimmed and every '+' removed before
                // PriceFormatter.normalizeForRequest, e.g. ' +12345 ' becomes '12345'.
                phoneNumberActivity.presenter.sendCode(phoneNumberActivity.customerId, PriceFormatter.normalizeForRequest(phoneNumberActivity.phoneNumber.getText().toString().trim().replace("+", "")));
                return;
            case 1:
                ((PhoneNumberActivity) activity).onBackPressed();
                return;
            default:
                ((VerifiedActivity) activity).onBackPressed();
        }
    }
}
