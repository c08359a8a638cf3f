package app.ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's alert dialog: an AppCompatDialog whose title, message, buttons and list are held by
 * its controller. The theme comes from the context's alertDialogTheme unless one is given.
 */
public class AlertDialog extends AppCompatDialog {
    public final AlertController controller;

    public AlertDialog(Context context, int theme) {
        super(context, resolveTheme(theme, context));
        controller = new AlertController(getContext(), this, getWindow());
    }

    /** A full resource id (package byte set) is kept; otherwise the theme's alertDialogTheme. */
    public static int resolveTheme(int theme, Context context) {
        if (((theme >>> 24) & 0xFF) >= 1) {
            return theme;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
