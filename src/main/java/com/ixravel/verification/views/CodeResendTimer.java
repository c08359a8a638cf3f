/*
 * Counts down the wait before a verification code can be resent, ticking each second, for one of
 * three screens chosen by the int given at construction: 0 is CodeActivity, 1 is
 * CodeDialogFragment and any other value is VerifyCodeDialogFragment. Each tick writes the time
 * left into that screen's interval field and shows it in count as whole seconds. On finish, the
 * field goes back to 60000, the countdown container is hidden and the resend control becomes
 * usable. The target is kept as Object and cast in each branch, so it must match the type code.
 */
package com.ixravel.verification.views;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;
import formatting.PriceFormatter;

public final class CodeResendTimer extends CountDownTimer {
    public final int type;
    /**
     * Must be an instance of the class the type selects, or the casts below throw
     * ClassCastException.
     */
    public final Object target;

    public CodeResendTimer(Object target, long millisInFuture, int type) {
        // Ticks every 1000 ms for the given total duration.
        super(millisInFuture, 1000);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) target;
                // Sets the interval field back to the full 60000 ms.
                codeActivity.resendIntervalMillis = 60000;
                codeActivity.countContainer.setVisibility(View.GONE);
                // The activity keeps its resend view and recolours and enables it, whereas the two
                // dialogs swap containers instead.
                codeActivity.resend.setTextColor(ContextCompat.getColor(codeActivity, R.color.primary_text));
                codeActivity.resend.setFocusable(true);
                codeActivity.resend.setClickable(true);
                return;
            case 1:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) target;
                codeDialogFragment.resendIntervalMillis = 60000;
                codeDialogFragment.countContainer.setVisibility(View.GONE);
                codeDialogFragment.resendContainer.setVisibility(View.VISIBLE);
                return;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) target;
                verifyCodeDialogFragment.resendDelayMillis = 60000;
                verifyCodeDialogFragment.countContainer.setVisibility(View.GONE);
                verifyCodeDialogFragment.resendContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) target;
                codeActivity.resendIntervalMillis = millisUntilFinished;
                // Integer division drops the remainder, e.g. 59400 ms left shows as 59. The '(x)'
                // in the translated template is replaced by the PriceFormatter.formatForDisplay
                // result.
                codeActivity.count.setText(AppSessionStore.getInstance().translateWithDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.formatForDisplay(String.valueOf(millisUntilFinished / 1000))));
                return;
            case 1:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) target;
                codeDialogFragment.resendIntervalMillis = millisUntilFinished;
                codeDialogFragment.count.setText(AppSessionStore.getInstance().translateWithDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.formatForDisplay(String.valueOf(millisUntilFinished / 1000))));
                return;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) target;
                verifyCodeDialogFragment.resendDelayMillis = millisUntilFinished;
                verifyCodeDialogFragment.count.setText(AppSessionStore.getInstance().translateWithDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.formatForDisplay(String.valueOf(millisUntilFinished / 1000))));
        }
    }
}
