package com.ixravel.addresses.views;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the add-address dialog's note field submits the dialog, as its submit button does. */
public final class NoteEditorActionListener implements TextView.OnEditorActionListener {
    public final AddAddressDialogFragment fragment;

    public NoteEditorActionListener(AddAddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new AddAddressClickListener(fragment, 1).onClick(view);
        return true;
    }
}
