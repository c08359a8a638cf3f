/*
 * When a transition ends, switches CodeDialogFragment from entering a phone number to entering the
 * code. It sets hasPhoneNumber and relabels the title and button through translation lookups with
 * English fallbacks. It shows the countdown and back views, hides the close button and the number
 * field, and starts resendTimer. ShowPhoneInputRunnable makes the reverse switch.
 */
package com.ixravel.verification.views;

import android.text.InputFilter;
import android.view.View;

import app.cart.AppSessionStore;

import translation.Translations;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public final class CodeDialogStateListener implements Transition.TransitionListener {
    public final CodeDialogFragment fragment;

    public CodeDialogStateListener(CodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionEnd(@NonNull Transition transition) {
        CodeDialogFragment codeDialogFragment = this.fragment;
        codeDialogFragment.label.setVisibility(View.GONE);
        // From now on, a send/confirm click in CodeDialogClickListener verifies a code instead of
        // requesting one.
        codeDialogFragment.hasPhoneNumber = true;
        Translations.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", codeDialogFragment.title);
        codeDialogFragment.sendConfirm.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM"));
        codeDialogFragment.code.requestLayout();
        // Stores the full 60000 ms interval; CodeResendTimer overwrites it on each tick with the
        // time left.
        codeDialogFragment.resendIntervalMillis = 60000;
        codeDialogFragment.close.setVisibility(View.INVISIBLE);
        // Removes the close action while the code is being entered.
        codeDialogFragment.close.setOnClickListener(null);
        codeDialogFragment.countMessage.setVisibility(View.VISIBLE);
        codeDialogFragment.countContainer.setVisibility(View.VISIBLE);
        codeDialogFragment.resendContainer.setVisibility(View.GONE);
        // resendTimer is started here with no null check, so the fragment must have created it
        // before this transition ends.
        codeDialogFragment.resendTimer.start();
        codeDialogFragment.back.setVisibility(View.VISIBLE);
        codeDialogFragment.code.setHint(AppSessionStore.getInstance().translateWithDefault("enter_code_here", "Enter code here"));
        // 17 is Android's Gravity.CENTER, which centres the typed code.
        codeDialogFragment.code.setGravity(17);
        codeDialogFragment.phoneNumber.setVisibility(View.GONE);
        // Limits the code field to 6 characters; ShowPhoneInputRunnable sets 15 for phone entry.
        codeDialogFragment.code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * The remaining transition callbacks need no action.
     */
    @Override 
    public final void onTransitionStart(@NonNull Transition transition) {}

    @Override 
    public final void onTransitionCancel(@NonNull Transition transition) {}

    @Override 
    public final void onTransitionPause(@NonNull Transition transition) {}

    @Override 
    public final void onTransitionResume(@NonNull Transition transition) {}
}
