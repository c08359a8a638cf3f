/*
 * Handles the redeem dialog's clicks: kind 0 fills the points field with the whole balance, and
 * any other kind closes the dialog along with the fragment held by its listener.
 */
package app.loyalty;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import formatting.PriceFormatter;

public final class RedeemDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RedeemLoyaltyDialog dialog;

    public RedeemDialogClickListener(RedeemLoyaltyDialog redeemLoyaltyDialog, int i) {
        this.kind = i;
        this.dialog = redeemLoyaltyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        RedeemLoyaltyDialog redeemLoyaltyDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(redeemLoyaltyDialog, "this$0");
                Loyalty loyalty = redeemLoyaltyDialog.loyalty;
                // Does nothing when no loyalty record is set. The balance amount is truncated to
                // an int before formatting, so 125.75 is passed to PriceFormatter as "125".
                if (loyalty != null) {
                    ((TextInputEditText) redeemLoyaltyDialog.getBinding().pointsInSar).setText(PriceFormatter.format(String.valueOf((int) loyalty.getAttributes().getCurrentBalanceAmount())));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(redeemLoyaltyDialog, "this$0");
                // The dialog first dismisses itself. Its listener, which must be a
                // LoyaltyActivity, then dismisses its stored DialogFragment and clears the field,
                // so a later click finds null.
                redeemLoyaltyDialog.dismiss();
                LoyaltyAction loyaltyAction = redeemLoyaltyDialog.actionListener;
                if (loyaltyAction != null) {
                    LoyaltyActivity loyaltyActivity = (LoyaltyActivity) loyaltyAction;
                    DialogFragment dialogFragment = loyaltyActivity.dialog;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                        loyaltyActivity.dialog = null;
                        return;
                    }
                    return;
                }
                // A dialog without a listener throws this Error after it has already been
                // dismissed.
                throw new Error("onAction should not be null");
        }
    }
}
