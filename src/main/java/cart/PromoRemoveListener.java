package cart;

import android.view.View;

/** The promo dialog's remove button: the applied campaign is dropped from the cart. */
public final class PromoRemoveListener implements View.OnClickListener {
    public final PromoDialogFragment dialog;
    public final int kind;

    public PromoRemoveListener(PromoDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog.resultHandler != null) {
            dialog.resultHandler.onClear();
        } else {
            dialog.dismiss();
        }
    }
}
