package cart;

import android.view.View;

/** The promo dialog's close (0) and avail (1) buttons; avail hands the chosen row to the cart. */
public final class PromoClickListener implements View.OnClickListener {
    public final PromoDialogFragment dialog;
    public final int kind;

    public PromoClickListener(PromoDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 || dialog.resultHandler == null) {
            dialog.dismiss();
            return;
        }
        dialog.resultHandler.closeDialog(dialog.adapter.selectedPosition, false);
    }
}
