package com.ixravel.order.views;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the address dialog's note field submits the dialog, as its confirm button does. */
public final class NoteEditorActionListener implements TextView.OnEditorActionListener {
    public final UpdateAddAddressDialogFragment fragment;

    public NoteEditorActionListener(UpdateAddAddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new UpdateAddressClickListener(fragment, 3).onClick(view);
        return true;
    }
}
