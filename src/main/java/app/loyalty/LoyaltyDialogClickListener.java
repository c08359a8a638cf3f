/*
 * Button callback for loyalty dialogs. Mode 0 dismisses the dialog and then leaves the screen
 * through onBackPressed, and any other mode only dismisses it. The index of the pressed button is
 * not used, so every button of a dialog acts the same way.
 */
package app.loyalty;

import android.content.DialogInterface;

import com.ixravel.loyalty.LoyaltyActivity;

public final class LoyaltyDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LoyaltyActivity activity;

    public LoyaltyDialogClickListener(LoyaltyActivity loyaltyActivity, int i) {
        this.mode = i;
        this.activity = loyaltyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        LoyaltyActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                activity.onBackPressed();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
