/*
 * Listens for a dialog being dismissed; its handler only reads the shared MainActivity instance
 * into a local variable.
 */
package app.main.menu;

import android.content.DialogInterface;

import com.ixravel.main.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = MainActivity.instance;
    }
}
