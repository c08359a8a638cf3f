/*
 * Routes a click to one of two static handlers on ConfirmConceptSelectionDialog: action 0 calls
 * onYesClick, and any other action value calls onBackClick, each given the dialog and the clicked
 * view.
 */
package com.ixravel.country;

import android.view.View;

public final class ConfirmConceptClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmConceptSelectionDialog dialog;

    public ConfirmConceptClickListener(ConfirmConceptSelectionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: ConfirmConceptSelectionDialog.onYesClick(dialog, view); break;
            default: ConfirmConceptSelectionDialog.onBackClick(dialog, view); break;
        }
    }
}
