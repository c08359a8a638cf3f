/*
 * A dialog button listener that sends the host menu-item activity through its normal back-press
 * handling. The which argument is ignored, so every button given this listener does the same.
 */
package app.menuitem;

import android.content.DialogInterface;

import com.ixravel.menu.views.MenuItemActivity;

public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final MenuItemActivity activity;

    public BackPressDialogListener(MenuItemActivity menuItemActivity) {
        this.activity = menuItemActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.onBackPressed();
    }
}
