/*
 * Keeps the edit-profile phone field formatted while the user types. After each edit the watcher
 * detaches itself, rewrites the field's whole text through PriceFormatter.formatNumber, moves the
 * cursor to the end and reattaches, so its own setText call does not loop back into
 * afterTextChanged.
 */
package com.ixravel.account.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import formatting.PriceFormatter;

public final class EditProfilePhoneWatcher implements TextWatcher {
    /**
     * The host activity, read on every change to reach its phoneNumber field.
     */
    public final EditProfileActivity activity;

    public EditProfilePhoneWatcher(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Detach while reformatting so the update does not re-trigger this watcher
        this.activity.phoneNumber.removeTextChangedListener(this);
        EditText editText = this.activity.phoneNumber;
        editText.setText(PriceFormatter.formatNumber(editText.getText().toString()));
        // Puts the caret after the last character of the reformatted text, so typing continues at
        // the end even when the user edited in the middle.
        this.activity.phoneNumber.setSelection(this.activity.phoneNumber.getText().length());
        this.activity.phoneNumber.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
