package com.ixravel.account.views;

import android.view.View;

import com.ixravel.account.LocationPresenter;

/**
 * The change-password screen's confirm button (type 2): sends the three typed passwords.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;
    public final int type;

    public AccountClickListener(ChangePasswordActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingDialog();
        ((LocationPresenter) activity.presenter).changePassword(activity.currentPassword.getText().toString(),
                activity.newPassword.getText().toString(), activity.confirmNewPassword.getText().toString());
    }
}
