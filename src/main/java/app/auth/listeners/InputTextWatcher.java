/*
 * Watches a text field on the sign-in screen. Each change shows the ivHidePassword button while
 * the text is non-empty and hides it when the text is empty. After each change, the password
 * field's text is written back to itself with the cursor moved to the end.
 */
package app.auth.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding.AuthBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    public final AuthBinding binding;
    public final SignInFragment fragment;

    public InputTextWatcher(final AuthBinding binding, final SignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Reads the fragment's current binding, not the one passed to the constructor. Every step
        // is skipped when that binding or its password field is null.
        final AuthBinding binding = this.fragment.binding;
        EditText passwordInput;
        if (binding != null) {
            passwordInput = binding.password;
        }
        else {
            passwordInput = null;
        }
        if (passwordInput != null) {
            // The watcher detaches itself before setText and reattaches afterwards, since setText
            // fires the watcher again and would otherwise re-enter afterTextChanged endlessly.
            passwordInput.removeTextChangedListener(this);
        }
        if (passwordInput != null) {
            passwordInput.setText(passwordInput.getText().toString());
        }
        if (passwordInput != null) {
            // Places the cursor at the edited text's length, for example at index 3 after typing
            // "abc".
            passwordInput.setSelection(editable.length());
        }
        if (passwordInput != null) {
            passwordInput.addTextChangedListener(this);
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        final AuthBinding binding = this.binding;
        // Both buttons show only while the text is non-empty.
        binding.ivHidePassword.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
        binding.ivHidePassword.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
