package common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The button of an alert, by kind: 2 closes the owning screen (the browser had nothing to show);
 * other kinds (3 order screen error, 4 saved cards error) only close the alert.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 2 && owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}
