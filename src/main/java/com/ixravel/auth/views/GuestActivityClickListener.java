/*
 * Routes the guest screen's three buttons by action code. Action 0 shows the loading dialog and
 * asks the presenter to check out as a guest with the selected prefix position, the trimmed first
 * name and the normalized phone. Action 1 goes back, and any other action starts Google sign-in.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.view.View;

import app.callbacks.LoginPresenter;

import formatting.PriceFormatter;

public final class GuestActivityClickListener implements View.OnClickListener {
    public final int action;

    public final GuestActivity activity;

    public GuestActivityClickListener(GuestActivity guestActivity, int action) {
        this.action = action;
        this.activity = guestActivity;
    }

    @Override
    public final void onClick(View view) {
        GuestActivity guestActivity = this.activity;
        switch (this.action) {
            case 0:
                guestActivity.showLoadingDialog();
                LoginPresenter loginPresenter = guestActivity.presenter;
                String firstName = guestActivity.firstName.getText().toString().trim();
                // Here the dial code is kept as is, '+' included, and the trimmed number is
                // appended before normalizePhone.
                String normalizedPhone = PriceFormatter.normalizePhone(guestActivity.dialCode + guestActivity.phoneNumber.getText().toString().trim());
                loginPresenter.checkoutAsGuest(guestActivity.selectedPrefixPosition, firstName, normalizedPhone);
                return;
            case 1:
                guestActivity.onBackPressed();
                return;
            default:
                // Signing out first drops the earlier Google account before the sign-in intent is
                // launched through firstResultLauncher.
                guestActivity.googleSignInClient.signOut();
                guestActivity.showLoadingDialog();
                Intent signInIntent = guestActivity.googleSignInClient.getSignInIntent();
                guestActivity.firstResultLauncher.launch(signInIntent);
                return;
        }
    }
}
