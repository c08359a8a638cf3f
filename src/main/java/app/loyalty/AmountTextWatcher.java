/*
 * Debounces edits in the redeem dialog's points field. Each text change cancels the dialog's
 * pending runnable, and a new ActionRunnable is posted on the dialog's handler after each edit.
 * The watcher holds no state of its own: the pending runnable lives in the dialog's
 * delayedRunnable field, which all three callbacks read and afterTextChanged replaces.
 */
package app.loyalty;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import app.transport.ActionRunnable;

public final class AmountTextWatcher implements TextWatcher {
    public final RedeemLoyaltyDialog dialog;

    public AmountTextWatcher(RedeemLoyaltyDialog redeemLoyaltyDialog) {
        this.dialog = redeemLoyaltyDialog;
    }

    // Reschedules the pending action so it runs 500 ms after the last edit.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        RedeemLoyaltyDialog redeemLoyaltyDialog = this.dialog;
        Runnable runnable = redeemLoyaltyDialog.delayedRunnable;
        if (runnable != null) {
            // Removing the old runnable first means rapid typing never leaves several runs queued;
            // only the newest one survives.
            redeemLoyaltyDialog.handler.removeCallbacks(runnable);
        }
        // The runnable is stored on the dialog before it is posted, so the next text change can
        // find it and cancel it.
        redeemLoyaltyDialog.delayedRunnable = new ActionRunnable(redeemLoyaltyDialog, editable, redeemLoyaltyDialog.loyalty, this, 3);
        Handler handler = redeemLoyaltyDialog.handler;
        Runnable runnable2 = redeemLoyaltyDialog.delayedRunnable;
        Intrinsics.checkNotNull(runnable2);
        handler.postDelayed(runnable2, 500L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        RedeemLoyaltyDialog redeemLoyaltyDialog = this.dialog;
        Runnable runnable = redeemLoyaltyDialog.delayedRunnable;
        // Cancelling here as well means nothing fires in the middle of an edit; afterTextChanged
        // then posts a fresh runnable.
        if (runnable != null) {
            redeemLoyaltyDialog.handler.removeCallbacks(runnable);
        }
    }
}
