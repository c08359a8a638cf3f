/*
 * Keeps a phone field formatted through PriceFormatter.formatPhone on five screens, with the
 * action code deciding which owner the stored object is cast to: 0 a ForgotPasswordDialogFragment,
 * 1 a GuestActivity, 2 a SignUpActivity, 3 a GuestFragment and any other a SignInFragment. Every
 * branch detaches the watcher, rewrites the text, moves the caret and reattaches the watcher. The
 * forgot-password branch also checks the number and turns its submit button on or off. The before
 * and on text changed callbacks only null-check their argument, and only for action 3 and the
 * default.
 */
package com.ixravel.auth.views;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.AuthBinding;
import app.binding.CardLayoutBinding;

import app.callbacks.SignInView;

import com.google.android.material.textfield.TextInputEditText;

import app.cart.AppSessionStore;

import kotlin.jvm.internal.Intrinsics;

import app.auth.listeners.SignInFragment;

import formatting.PriceFormatter;

// Reformats the phone number field of the screen selected by action while the user types.
public final class PhoneFormattingWatcher implements TextWatcher {
    public final int action;

    /**
     * Stored as Object and cast in afterTextChanged, so the owner passed in must match the action
     * code or a ClassCastException follows.
     */
    public final Object owner;

    /**
     * The constructor takes a SignInView while the branches cast it to screen classes, so each
     * owner must be both a SignInView and the class its action expects.
     */
    public PhoneFormattingWatcher(SignInView signInView, int action) {
        this.action = action;
        this.owner = signInView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Set only by the default branch, from the SignInFragment binding's phoneNumber.
        EditText editText;
        Object owner = this.owner;
        switch (this.action) {
            case 0:
                ForgotPasswordDialogFragment forgotPasswordDialogFragment = (ForgotPasswordDialogFragment) owner;
                // Removing the watcher before setText stops the change from calling
                // afterTextChanged again, which would otherwise reformat without end.
                forgotPasswordDialogFragment.phoneNumber.removeTextChangedListener(this);
                EditText phoneField = forgotPasswordDialogFragment.phoneNumber;
                phoneField.setText(PriceFormatter.formatPhone(phoneField.getText().toString()));
                // The caret goes to the end of the reformatted text, read back from the field.
                forgotPasswordDialogFragment.phoneNumber.setSelection(phoneField.getText().length());
                // Reattached before validation so later keystrokes are formatted again even when
                // submit ends up disabled.
                forgotPasswordDialogFragment.phoneNumber.addTextChangedListener(this);
                String digits = forgotPasswordDialogFragment.phoneNumber.getText().toString().trim().replace("+", "");
                // An empty field skips validation and falls through to disabling submit.
                if (!digits.isEmpty()) {
                    // For dial code "+973" and digits "33123456", the number checked against the
                    // selected country index is normalizePhone("97333123456").
                    String normalizedPhone = PriceFormatter.normalizePhone(forgotPasswordDialogFragment.dialCode.replace("+", "") + digits.trim());
                    if (PriceFormatter.isValidPhone(forgotPasswordDialogFragment.selectedIndex, normalizedPhone)) {
                        // A valid number enables submit in the session's main colour and returns
                        // early.
                        forgotPasswordDialogFragment.submit.setBackgroundColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                        forgotPasswordDialogFragment.submit.setEnabled(true);
                        return;
                    }
                }
                AppSessionStore.getInstance().translateWithDefault("phone_number_invalid", "The phone number you entered is invalid");
                // Invalid or empty input leaves submit grey and disabled.
                forgotPasswordDialogFragment.submit.setBackgroundColor(Color.parseColor("#C2C2C2"));
                forgotPasswordDialogFragment.submit.setEnabled(false);
                return;
            case 1:
                GuestActivity guestActivity = (GuestActivity) owner;
                guestActivity.phoneNumber.removeTextChangedListener(this);
                EditText guestPhoneField = guestActivity.phoneNumber;
                guestPhoneField.setText(PriceFormatter.formatPhone(guestPhoneField.getText().toString()));
                // Unlike action 0, the caret position is taken from the length of the editable
                // passed to this callback.
                guestActivity.phoneNumber.setSelection(editable.length());
                guestActivity.phoneNumber.addTextChangedListener(this);
                return;
            case 2:
                SignUpActivity signUpActivity = (SignUpActivity) owner;
                signUpActivity.phoneNumber.removeTextChangedListener(this);
                TextInputEditText textInputEditText = signUpActivity.phoneNumber;
                textInputEditText.setText(PriceFormatter.formatPhone(textInputEditText.getText().toString()));
                // The sign-up field is a TextInputEditText but is formatted the same way as the
                // other branches.
                signUpActivity.phoneNumber.setSelection(editable.length());
                signUpActivity.phoneNumber.addTextChangedListener(this);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editable, "editable");
                GuestFragment guestFragment = (GuestFragment) owner;
                // The phone field here is the binding's titleView, cast to EditText.
                CardLayoutBinding cardLayoutBinding = guestFragment.binding;
                // The binding is read again before each step. A null at any point ends in
                // throwUninitializedPropertyAccessException("binding") followed by throw null.
                if (cardLayoutBinding != null) {
                    ((EditText) cardLayoutBinding.titleView).removeTextChangedListener(this);
                    CardLayoutBinding formatBinding = guestFragment.binding;
                    if (formatBinding != null) {
                        EditText titleField = (EditText) formatBinding.titleView;
                        titleField.setText(PriceFormatter.formatPhone(titleField.getText().toString()));
                        CardLayoutBinding selectionBinding = guestFragment.binding;
                        if (selectionBinding != null) {
                            ((EditText) selectionBinding.titleView).setSelection(editable.length());
                            CardLayoutBinding listenerBinding = guestFragment.binding;
                            if (listenerBinding != null) {
                                ((EditText) listenerBinding.titleView).addTextChangedListener(this);
                                return;
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                SignInFragment signInFragment = (SignInFragment) owner;
                AuthBinding authBinding = signInFragment.binding;
                // A null binding leaves editText null, and each step is then skipped, so this
                // branch does nothing instead of throwing.
                if (authBinding != null) {
                    editText = authBinding.phoneNumber;
                } else {
                    editText = null;
                }
                if (editText != null) {
                    editText.removeTextChangedListener(this);
                }
                if (editText != null) {
                    editText.setText(PriceFormatter.formatPhone(editText.getText().toString()));
                }
                if (editText != null) {
                    editText.setSelection(editable.length());
                }
                if (editText != null) {
                    editText.addTextChangedListener(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }
}
