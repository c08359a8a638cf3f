/*
 * Handles the register screen's buttons by action code. Action 0 toggles password visibility, and
 * action 1 collects the form and asks the parent AuthFragment's presenter to register. Any other
 * action starts Google sign-in through that parent.
 */
package com.ixravel.auth.views;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.callbacks.LoginPresenter;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import kotlin.jvm.internal.Intrinsics;

import formatting.PriceFormatter;

public final class RegisterClickListener implements View.OnClickListener {

    public final int action;

    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int action) {
        this.action = action;
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterFragment registerFragment = this.fragment;
        switch (this.action) {
            case 0:
                // Toggles between showing and hiding the password.
                if (registerFragment.initialized) {
                    registerFragment.initialized = false;
                    registerFragment.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registerFragment.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(registerFragment.requireContext(), R.drawable.ic_eye));
                    return;
                }
                registerFragment.initialized = true;
                registerFragment.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(registerFragment.requireContext(), R.drawable.ic_eye_hidden));
                registerFragment.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                return;
            case 1:
                String email = "";
                // The email is sent only for the EMAIL login option; any other option registers
                // with an empty string.
                if (registerFragment.loginOption == LoginOption.EMAIL) {
                    email = registerFragment.emailAddress.getText().toString().trim();
                }
                AuthFragment authFragment = (AuthFragment) registerFragment.getParentFragment();
                // Calling getClass on the parent throws NullPointerException here if the fragment
                // has no parent.
                authFragment.getClass();
                // The full name is read from the firstName field.
                String fullName = registerFragment.firstName.getText().toString().trim();
                // The dial code, kept with any '+', is prefixed to the trimmed number before
                // normalizing.
                String normalizedPhone = PriceFormatter.normalizePhone(registerFragment.dialCode + registerFragment.phoneNumber.getText().toString().trim());
                String password = registerFragment.password.getText().toString().trim();
                int countryIndex = registerFragment.selectedCountryIndex;
                Intrinsics.checkNotNullParameter(fullName, "fullName");
                Intrinsics.checkNotNullParameter(normalizedPhone, "phoneNumber");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                // The loading dialog is shown before the presenter call. If authPresenter is
                // unset, an UninitializedPropertyAccessException is thrown instead of the call.
                authFragment.showLoadingDialog();
                LoginPresenter loginPresenter = authFragment.authPresenter;
                if (loginPresenter != null) {
                    loginPresenter.register(fullName, normalizedPhone, countryIndex, email, password);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("authPresenter");
                    throw null;
                }
            default:
                ((AuthFragment) registerFragment.getParentFragment()).startGoogleSignIn();
                return;
        }
    }
}
