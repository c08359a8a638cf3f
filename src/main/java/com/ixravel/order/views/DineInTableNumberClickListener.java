/*
 * Handles taps for several buttons of the table-number dialog. The type code fixed at construction
 * picks the branch, and each branch reads or writes the dine-in table number kept in the app
 * session store. Type 0 can stop early on empty input and leave the dialog open. The other paths
 * close it by passing the fragment's current dialog to its onDismiss.
 */
package com.ixravel.order.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.cart.AppSessionStore;

/**
 * Serves several buttons. Type 0 refuses an empty table number, else saves the trimmed number, hides the
 * keyboard and dismisses.
 * Type 1 only dismisses. Any other value clears a stored number, then dismisses.
 */
public final class DineInTableNumberClickListener implements View.OnClickListener {
    /**
     * Chosen once in the constructor and never changed, so each instance is bound to exactly one
     * of the three behaviours.
     */
    public final int listenerType;
    public final DineInTableNumberDialogFragment fragment;

    public DineInTableNumberClickListener(DineInTableNumberDialogFragment dineInTableNumberDialogFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = dineInTableNumberDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DineInTableNumberDialogFragment dineInTableNumberDialogFragment = this.fragment;
        switch (listenerType) {
            case 0:
                try {
                    // An empty table number is refused: the dialog's note asks for 0 without a table
                    if (dineInTableNumberDialogFragment.tableNumber.getText().toString().trim().isEmpty()) {
                        dineInTableNumberDialogFragment.tableNumber.setError(AppSessionStore.getInstance().translateWithDefault("table_number_notes", "If you don't have table number, please enter 0."));
                        return;
                    }
                    // The field is read and trimmed again for the value that is stored, so
                    // surrounding spaces never reach the store. For example, " 12 " is saved as
                    // "12".
                    AppSessionStore.getInstance().setDineInTableNumber(dineInTableNumberDialogFragment.tableNumber.getText().toString().trim());
                    ((InputMethodManager) dineInTableNumberDialogFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dineInTableNumberDialogFragment.tableNumber.getWindowToken(), 0);
                    dineInTableNumberDialogFragment.onDismiss(dineInTableNumberDialogFragment.getDialog());
                    return;
                } catch (NullPointerException unused) {
                    return;
                }
            case 1:
                dineInTableNumberDialogFragment.onDismiss(dineInTableNumberDialogFragment.getDialog());
                return;
            default:
                // The store is written only when it holds a number, and then it is set to the
                // empty string. Dismissal follows in both cases.
                if (!AppSessionStore.getInstance().getDineInTableNumber().isEmpty()) {
                    AppSessionStore.getInstance().setDineInTableNumber("");
                }
                dineInTableNumberDialogFragment.onDismiss(dineInTableNumberDialogFragment.getDialog());
                return;
        }
    }
}
