/*
 * Handles two clicks on the sign-in form, chosen by mode: 0 toggles whether the password is
 * visible, and any other value submits a login. The toggle keeps its state in the fragment's
 * pendingLoad flag and swaps both the field's transformation and the eye icon. Login reads the
 * fragment's loginOption and builds an identifier from either the phone fields or the username
 * field. It then trims the identifier and the password, shows the loading dialog and passes them
 * to the AuthFragment's presenter.
 */
package app.auth.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.AuthBinding;

import com.jasmisbahrain.android.R;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import formatting.PriceFormatter;

import app.callbacks.LoginPresenter;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 selects the password toggle, and every other value selects login.
     */
    public final int mode;
    public final SignInFragment fragment;
    public final AuthBinding binding;

    public LoginClickListener(SignInFragment signInFragment, AuthBinding authBinding, int mode) {
        this.mode = mode;
        this.fragment = signInFragment;
        this.binding = authBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AuthBinding authBinding = this.binding;
        SignInFragment signInFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultIndex = SignInFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                Intrinsics.checkNotNullParameter(authBinding, "$this_apply");
                // pendingLoad is set when this branch masks the password, so the next click
                // reveals it with the ic_eye icon and clears the flag. Otherwise the click masks
                // the text, shows ic_eye_hidden and sets the flag.
                if (signInFragment.pendingLoad) {
                    signInFragment.pendingLoad = false;
                    authBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    authBinding.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(signInFragment.requireContext(), R.drawable.ic_eye));
                    return;
                }
                signInFragment.pendingLoad = true;
                authBinding.ivHidePassword.setImageDrawable(ContextCompat.getDrawable(signInFragment.requireContext(), R.drawable.ic_eye_hidden));
                authBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                return;
            }
            default: {
                int defaultIndex = SignInFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                Intrinsics.checkNotNullParameter(authBinding, "$this_apply");
                LoginOption loginOption = signInFragment.loginOption;
                // An unset loginOption throws UninitializedPropertyAccessException, and the throw
                // null after it is never reached.
                if (loginOption == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginOption");
                    throw null;
                }
                LoginOption loginOption2 = LoginOption.MOBILE_NUMBER;
                // Mobile-number login uses the dial code plus the typed number as the identifier
                // and sends the selected country index to the presenter.
                if (loginOption == loginOption2) {
                    AuthView authView = signInFragment.listener;
                    Intrinsics.checkNotNull(authView);
                    // A "+" is added only if the dial code lacks one, so "973" and "+973" both
                    // become "+973" before normalizeDialCode. The typed number is then appended,
                    // and toEnglishDigits runs on the whole string.
                    String phoneNumber = PriceFormatter.toEnglishDigits(PriceFormatter.normalizeDialCode(StringUtils.startsWith(signInFragment.dialCode, "+", false) ? signInFragment.dialCode : "+" + signInFragment.dialCode) + authBinding.phoneNumber.getText());
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "toEnglish(\n             \u2026                        )");
                    String password = authBinding.password.getText().toString();
                    // Trim leading and trailing whitespace
                    int passwordEnd = password.length() - 1;
                    int passwordStart = 0;
                    boolean passwordStartFound = false;
                    // Characters with code 32 or below count as whitespace, including space, tab
                    // and newline. The loop first advances passwordStart past them, then walks
                    // passwordEnd back. For "  ab \n" it stops with start 2 and end 3, which gives
                    // "ab". An empty or all-blank password leaves start one past end, which gives
                    // an empty string.
                    while (passwordStart <= passwordEnd) {
                        boolean isWhitespace = Intrinsics.compare(password.charAt(!passwordStartFound ? passwordStart : passwordEnd), 32) <= 0;
                        if (!passwordStartFound) {
                            if (!isWhitespace) {
                                passwordStartFound = true;
                                continue;
                            }
                            passwordStart++;
                            continue;
                        }
                        if (!isWhitespace) {
                            break;
                        }
                        passwordEnd--;
                    }
                    String trimmedPassword = password.subSequence(passwordStart, passwordEnd + 1).toString();
                    // Mobile login sends the fragment's selectedCountry as the first login
                    // argument, while the username path sends -1 in that position.
                    int selectedCountry = signInFragment.selectedCountry;
                    AuthFragment authFragment = (AuthFragment) authView;
                    Intrinsics.checkNotNullParameter(trimmedPassword, "password");
                    // The loading dialog is shown before the presenter is reached.
                    authFragment.showLoadingDialog();
                    LoginPresenter presenter = authFragment.authPresenter;
                    // authPresenter must already be set on the AuthFragment, or
                    // UninitializedPropertyAccessException is thrown.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authPresenter");
                        throw null;
                    }
                    presenter.login(selectedCountry, phoneNumber, trimmedPassword);
                    return;
                }
                // Any login option other than MOBILE_NUMBER uses the username field as the
                // identifier.
                AuthView authView = signInFragment.listener;
                Intrinsics.checkNotNull(authView);
                String username = authBinding.username.getText().toString();
                // Trim leading and trailing whitespace
                int usernameEnd = username.length() - 1;
                int usernameStart = 0;
                boolean usernameStartFound = false;
                // Same trimming rule as the password, so characters up to code 32 are dropped from
                // both ends and " user " becomes "user".
                while (usernameStart <= usernameEnd) {
                    boolean isWhitespace = Intrinsics.compare(username.charAt(!usernameStartFound ? usernameStart : usernameEnd), 32) <= 0;
                    if (!usernameStartFound) {
                        if (!isWhitespace) {
                            usernameStartFound = true;
                            continue;
                        }
                        usernameStart++;
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    usernameEnd--;
                }
                String trimmedUsername = username.subSequence(usernameStart, usernameEnd + 1).toString();
                String password = authBinding.password.getText().toString();
                // Trim leading and trailing whitespace
                int passwordEnd = password.length() - 1;
                int passwordStart = 0;
                boolean passwordStartFound = false;
                // Trimmed exactly as in the mobile path.
                while (passwordStart <= passwordEnd) {
                    boolean isWhitespace = Intrinsics.compare(password.charAt(!passwordStartFound ? passwordStart : passwordEnd), 32) <= 0;
                    if (!passwordStartFound) {
                        if (!isWhitespace) {
                            passwordStartFound = true;
                            continue;
                        }
                        passwordStart++;
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    passwordEnd--;
                }
                String trimmedPassword = password.subSequence(passwordStart, passwordEnd + 1).toString();
                AuthFragment authFragment = (AuthFragment) authView;
                Intrinsics.checkNotNullParameter(trimmedUsername, "username");
                Intrinsics.checkNotNullParameter(trimmedPassword, "password");
                authFragment.showLoadingDialog();
                LoginPresenter presenter = authFragment.authPresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authPresenter");
                    throw null;
                }
                // -1 takes the place of the country index for username login.
                presenter.login(-1, trimmedUsername, trimmedPassword);
                return;
            }
        }
    }
}
