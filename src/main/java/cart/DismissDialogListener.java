/*
 * Dialog button listener whose only job is to dismiss the dialog that was clicked; the four shared
 * instances differ only in type. Types 0 to 2 first reject a null dialog through the Kotlin null
 * check, while type 3 and any other value call dismiss directly, so a null dialog there fails with
 * NullPointerException on the call itself.
 */
package cart;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The instances hold no per-dialog state, so one can serve any number of dialogs.
     */
    public static final DismissDialogListener checkedDismiss = new DismissDialogListener(0);
    public static final DismissDialogListener checkedDismissAlt = new DismissDialogListener(1);
    public static final DismissDialogListener checkedDismissSecond = new DismissDialogListener(2);
    public static final DismissDialogListener plainDismiss = new DismissDialogListener(3);
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored; every button of a dialog behaves the same.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
