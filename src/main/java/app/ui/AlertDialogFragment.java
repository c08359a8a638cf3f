/*
 * Creates an AppCompatDialog with the fragment's theme. For such dialogs it applies the fragment's
 * style through the AppCompat delegate; any other dialog gets the base DialogFragment setup.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

public class AlertDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog appDialog = (AppCompatDialog) dialog;
            switch (style) {
                // A no-input dialog also ignores focus and touch, then falls through to request
                // window feature 1 like the no-frame and no-title styles; the normal style
                // requests nothing.
                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Fall through...
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    appDialog.getDelegate().requestWindowFeature(1);
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }

}
