/*
 * Finishes closing a dialog once its exit animation ends, for six kinds of dialog fragment chosen
 * by kind. Every kind first dismisses the DialogInterface. Kinds 1 to 4 and the default then pass
 * the fragment and the dialog to a static hook of the matching fragment class, while kind 0 stops
 * after the dismiss.
 */
package app.auth.listeners;

import android.content.DialogInterface;
import android.view.animation.Animation;

import com.ixravel.order.views.BookmarkAddressDialogFragment;
import com.ixravel.order.views.DineInTableNumberDialogFragment;
import com.ixravel.order.views.UpdateAddAddressDialogFragment;
import com.ixravel.verification.views.CodeDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import ui.DialogHostFragment;

public final class DialogDismissListener implements Animation.AnimationListener {
    public final int kind;
    /**
     * Cast to a concrete dialog fragment class per kind, so kind and fragment must be paired
     * correctly or the cast fails.
     */
    public final DialogHostFragment fragment;
    public final DialogInterface dialog;

    public DialogDismissListener(DialogHostFragment dialogHostFragment, DialogInterface dialogInterface, int kind) {
        this.kind = kind;
        this.fragment = dialogHostFragment;
        this.dialog = dialogInterface;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final DialogHostFragment dialogHostFragment = this.fragment;
        final DialogInterface dialogInterface = this.dialog;
        // Dismissal waits for onAnimationEnd, so the dialog stays on screen while its exit
        // animation runs.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                BookmarkAddressDialogFragment.finishDismiss((BookmarkAddressDialogFragment) dialogHostFragment, dialogInterface);
                return;
            case 2:
                dialogInterface.dismiss();
                DineInTableNumberDialogFragment.finishDismiss((DineInTableNumberDialogFragment) dialogHostFragment, dialogInterface);
                return;
            case 3:
                dialogInterface.dismiss();
                UpdateAddAddressDialogFragment.dismissWithoutAnimation((UpdateAddAddressDialogFragment) dialogHostFragment, dialogInterface);
                return;
            case 4:
                dialogInterface.dismiss();
                CodeDialogFragment.callSuperOnDismiss((CodeDialogFragment) dialogHostFragment, dialogInterface);
                return;
            default:
                dialogInterface.dismiss();
                VerifyCodeDialogFragment.callSuperOnDismiss((VerifyCodeDialogFragment) dialogHostFragment, dialogInterface);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
