/*
 * Handles the two buttons of the forgot-password dialog, chosen by the action code given at
 * construction. Action 0 submits: it locks the phone field, hides the keyboard, builds a
 * normalized phone number from the dialog's dial code and text, shows the parent SignInFragment's
 * loading dialog, and hands the number with the selected country index to that fragment's
 * presenter. Any other action closes the dialog.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callbacks.LoginPresenter;

import kotlin.jvm.internal.Intrinsics;

import app.auth.listeners.AuthView;
import app.auth.listeners.SignInFragment;

import formatting.PriceFormatter;

public final class ForgotPasswordDialogClickListener implements View.OnClickListener {
    public final int action;

    public final ForgotPasswordDialogFragment fragment;

    public ForgotPasswordDialogClickListener(ForgotPasswordDialogFragment forgotPasswordDialogFragment, int action) {
        this.action = action;
        this.fragment = forgotPasswordDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordDialogFragment forgotPasswordDialogFragment = this.fragment;
        switch (this.action) {
            case 0:
                forgotPasswordDialogFragment.phoneNumber.setEnabled(false);
                ((InputMethodManager) forgotPasswordDialogFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(forgotPasswordDialogFragment.phoneNumber.getWindowToken(), 0);
                // The dial code loses its '+' before the typed number is appended, so dial code
                // "+973" and text " 33123456 " give "97333123456". That value is trimmed and
                // stripped of '+' again before normalizePhone.
                String fullPhone = forgotPasswordDialogFragment.dialCode.replace("+", "") + forgotPasswordDialogFragment.phoneNumber.getText().toString().trim();
                SignInFragment signInFragment = (SignInFragment) forgotPasswordDialogFragment.getParentFragment();
                String normalizedPhone = PriceFormatter.normalizePhone(fullPhone.trim().replace("+", ""));
                int selectedIndex = forgotPasswordDialogFragment.selectedIndex;
                AuthView authView = signInFragment.listener;
                // checkNotNull throws if the parent's listener or presenter is unset, so the reset
                // request is sent only when both exist.
                Intrinsics.checkNotNull(authView);
                authView.showLoadingDialog();
                LoginPresenter loginPresenter = signInFragment.presenter;
                Intrinsics.checkNotNull(loginPresenter);
                loginPresenter.requestPasswordReset(selectedIndex, normalizedPhone);
                return;
            case 1:
                forgotPasswordDialogFragment.onDismiss(forgotPasswordDialogFragment.getDialog());
                return;
            default:
                forgotPasswordDialogFragment.onDismiss(forgotPasswordDialogFragment.getDialog());
                return;
        }
    }
}
