package com.ixravel.order.views;

import android.text.Editable;
import android.text.TextWatcher;

/** Typing in the address dialog's phone field clears its error (showStoreName("") hides it). */
public final class PhoneNumberWatcher implements TextWatcher {
    public final UpdateAddAddressDialogFragment fragment;

    public PhoneNumberWatcher(UpdateAddAddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.showStoreName("");
    }
}
