package com.ixravel.account.views;

import android.view.View;

import app.account.ui2.DeleteAccountDialog;

/**
 * The delete-account dialog's buttons: 0 confirms the deletion to the host, 1 cancels. Both close
 * the dialog.
 */
public final class DeleteDialogButtonListener implements View.OnClickListener {
    public final DeleteAccountDialog dialog;
    public final int action;

    public DeleteDialogButtonListener(DeleteAccountDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action == 0) {
            dialog.holder.host.onDeleteConfirmed();
        }
    }
}
