/*
 * Single-method callback that receives the Dialog together with type, action and text strings.
 */
package dialog;

import android.app.Dialog;

public interface DialogCallback {
    void onDialogAction(Dialog dialog, String type, String action, String text);
}
