package tasks;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.loyalty.RedeemLoyaltyDialog;

/**
 * The redeem dialog's check once typing pauses (kind 3): Apply is enabled only for a whole number of
 * points above 0 and not above the balance.
 */
public final class TaskRunnable implements Runnable {
    public final RedeemLoyaltyDialog dialog;
    public final Editable editable;
    public final Loyalty loyalty;
    public final TextWatcher watcher;
    public final int kind;

    public TaskRunnable(RedeemLoyaltyDialog dialog, Editable editable, Loyalty loyalty, TextWatcher watcher, int kind) {
        this.dialog = dialog;
        this.editable = editable;
        this.loyalty = loyalty;
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        int points;
        try {
            points = Integer.parseInt(editable.toString().trim());
        } catch (NumberFormatException e) {
            points = 0;
        }
        int balance = loyalty != null ? loyalty.getAttributes().getCurrentBalance() : 0;
        if (points > 0 && points <= balance) {
            dialog.enableApplyButton();
        } else {
            dialog.disableApplyButton();
        }
    }
}
