/*
 * One dialog click listener shared by several dialogs, with its behaviour chosen by the type code
 * given at construction. Codes 0 to 5 dismiss the dialog; codes 4 and 5 first check that the
 * dialog is not null. Code 6 passes the click to GoSellPaymentActivity.T2, code 7 to
 * OTPFullScreenDialog.f3, and any other code to SDKSession.a.
 */
package app.account.ui2;

import android.content.DialogInterface;

import cart.PromoDialogFragment;

import com.ixravel.account.views.EditProfileActivity;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;
import company.tap.gosellapi.open.controllers.SDKSession;

import kotlin.jvm.internal.Intrinsics;


public final class DialogDismissListener
        implements DialogInterface.OnClickListener
{
    public final int type;

    public DialogDismissListener(int n) {
        this.type = n;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            default: {
                SDKSession.a(dialog, which);
                return;
            }
            case 0:
                int d = EditProfileActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                int k = PromoDialogFragment.DEFAULT_POSITION;
                dialog.dismiss();
                return;
            case 4:
                // Throws an exception naming dialogInterface if dialog is null, so dismiss is
                // never called on null.
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                return;
            case 6:
                GoSellPaymentActivity.T2(dialog, which);
                return;
            // Case 7 has no body and leaves the switch, reaching the OTPFullScreenDialog call
            // below; every other case returns before that point.
            case 7:
        }
        OTPFullScreenDialog.f3(dialog, which);
    }
}
