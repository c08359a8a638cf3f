/*
 * Click listener that closes the dialog it is attached to, with two shared instances built once in
 * the static block.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismisser implements DialogInterface.OnClickListener {
    public static final DialogDismisser CLOSE_AND_RUN;
    public static final DialogDismisser CLOSE_ONLY;
    /**
     * Chooses the onClick branch: 0 takes the checked path, and any other value just dismisses.
     */
    public final int action;

    public DialogDismisser(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches end in dismiss(); case 0 first checks that the dialog argument is
        // non-null, so a null fails at that check with the parameter name in the message.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    static {
        CLOSE_AND_RUN = new DialogDismisser(0);
        CLOSE_ONLY = new DialogDismisser(1);
    }
}
