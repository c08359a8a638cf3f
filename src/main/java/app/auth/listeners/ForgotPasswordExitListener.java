/*
 * Closes the forgot-password activity when a dialog button is clicked, whatever the button or the
 * kind. Both kinds run the same two steps.
 */
package app.auth.listeners;

import android.content.DialogInterface;

import com.ixravel.auth.views.ForgotPasswordActivity;

public final class ForgotPasswordExitListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordExitListener(ForgotPasswordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Back handling runs first, and then finish() closes the activity even if the back
                // handling did not.
                forgotPasswordActivity.onBackPressed();
                forgotPasswordActivity.finish();
                return;
            default:
                forgotPasswordActivity.onBackPressed();
                forgotPasswordActivity.finish();
                return;
        }
    }
}
