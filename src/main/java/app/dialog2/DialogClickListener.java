/*
 * Click handler for InvalidOtpDialog's close icon and okay button; both switch branches call the
 * dialog's listener.onDismissed(), so clickType does not change the outcome.
 */
package app.dialog2;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final InvalidOtpDialog dialog;

    public DialogClickListener(InvalidOtpDialog invalidOtpDialog, int i) {
        this.clickType = i;
        this.dialog = invalidOtpDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // The dialog's listener must already be set, or this throws NullPointerException.
                this.dialog.listener.onDismissed();
                return;
            default:
                this.dialog.listener.onDismissed();
                return;
        }
    }
}
