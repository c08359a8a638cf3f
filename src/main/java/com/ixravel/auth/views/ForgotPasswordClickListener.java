/*
 * Runs one of two actions on a ForgotPasswordActivity when a view is clicked, chosen by the id
 * fixed at construction.
 */
package com.ixravel.auth.views;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int id;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 submits the reset request; any other id goes back.
        switch (id) {
            case 0:
                // The loading dialog is shown before the request starts, and the entered e-mail is
                // trimmed of surrounding whitespace before it is sent.
                activity.showLoadingDialog();
                activity.presenter.requestPasswordReset(-1, activity.email.getText().toString().trim());
                return;
            default:
                activity.onBackPressed();
                activity.finish();
                return;
        }
    }
}
