/*
 * Watches two register fields, picked by action code. Action 0 reformats the phone number as it is
 * typed. Any other action watches the password: it rewrites the text with the watcher detached,
 * and shows or hides linearLayout2 and the eye icon depending on whether the field is empty.
 */
package com.ixravel.auth.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import formatting.PriceFormatter;

public final class RegisterTextWatcher implements TextWatcher {

    public final int action;

    public final RegisterFragment fragment;

    public RegisterTextWatcher(RegisterFragment registerFragment, int action) {
        this.action = action;
        this.fragment = registerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RegisterFragment registerFragment = this.fragment;
        switch (this.action) {
            case 0:
                // Detaching before setText keeps the rewrite from triggering this callback again.
                registerFragment.phoneNumber.removeTextChangedListener(this);
                EditText phoneField = registerFragment.phoneNumber;
                phoneField.setText(PriceFormatter.formatPhone(phoneField.getText().toString()));
                registerFragment.phoneNumber.setSelection(editable.length());
                registerFragment.phoneNumber.addTextChangedListener(this);
                return;
            default:
                registerFragment.password.removeTextChangedListener(this);
                EditText passwordField = registerFragment.password;
                // The password text is set back unchanged, and the caret is then placed at the
                // length of the editable passed in.
                passwordField.setText(passwordField.getText().toString());
                registerFragment.password.setSelection(editable.length());
                registerFragment.password.addTextChangedListener(this);
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.action) {
            case 0:
                return;
            default:
                // Visibility follows the text as typed: for an empty password both views are GONE,
                // and the first character makes them VISIBLE again.
                boolean isEmpty = charSequence.toString().isEmpty();
                RegisterFragment registerFragment = this.fragment;
                if (isEmpty) {
                    registerFragment.linearLayout2.setVisibility(View.GONE);
                    registerFragment.ivHidePassword.setVisibility(View.GONE);
                    return;
                }
                registerFragment.linearLayout2.setVisibility(View.VISIBLE);
                registerFragment.ivHidePassword.setVisibility(View.VISIBLE);
                return;
        }
    }
}
