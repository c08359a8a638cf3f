/*
 * Switches CodeDialogFragment back from entering a code to entering a phone number, the reverse of
 * CodeDialogStateListener, and does nothing for guests. It stops the resend countdown and clears
 * hasPhoneNumber, so the next send/confirm click requests a code. It also relabels the title and
 * button, swaps back for close, centres the button horizontally and sets the code field up for
 * number entry.
 */
package com.ixravel.verification.views;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.cart.AppSessionStore;

import views.ViewInflater;

import org.koin.android.R;

public final class ShowPhoneInputRunnable implements Runnable {
    public final CodeDialogFragment fragment;

    public ShowPhoneInputRunnable(CodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CodeDialogFragment codeDialogFragment = this.fragment;
        if (!codeDialogFragment.guest) {
            // Cancelled so that a running countdown cannot later show resendContainer through
            // onFinish while the dialog is in this state.
            CountDownTimer countDownTimer = codeDialogFragment.resendTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            codeDialogFragment.hasPhoneNumber = false;
            ViewInflater.setTranslatedText("enter_phone_number_caps", codeDialogFragment.title);
            codeDialogFragment.label.setVisibility(View.VISIBLE);
            codeDialogFragment.sendConfirm.setText(AppSessionStore.getInstance().translateWithDefault("send_code_caps", "SEND CODE"));
            codeDialogFragment.back.setVisibility(View.GONE);
            codeDialogFragment.close.setVisibility(View.VISIBLE);
            // getView() must be non-null, so this has to run while the fragment's view exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) codeDialogFragment.getView().findViewById(R.id.content);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            // 6 and 7 are ConstraintSet.START and END, and tying both sides to the parent centres
            // send_confirm horizontally.
            constraintSet.connect(com.jasmisbahrain.android.R.id.send_confirm, 6, ConstraintSet.PARENT_ID, 6);
            constraintSet.connect(com.jasmisbahrain.android.R.id.send_confirm, 7, ConstraintSet.PARENT_ID, 7);
            constraintSet.applyTo(constraintLayout);
            codeDialogFragment.code.setHint(AppSessionStore.getInstance().translateWithDefault("enter_number_here", "Enter number here"));
            // 8388627 is Gravity.START combined with CENTER_VERTICAL, so the number lines up at
            // the start edge.
            codeDialogFragment.code.setGravity(8388627);
            codeDialogFragment.countMessage.setVisibility(View.GONE);
            codeDialogFragment.phoneNumber.setVisibility(View.VISIBLE);
            // Allows up to 15 characters for a number, against 6 for a code.
            codeDialogFragment.code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            codeDialogFragment.countContainer.setVisibility(View.GONE);
            codeDialogFragment.resendContainer.setVisibility(View.GONE);
            // Type 4 falls to CodeDialogClickListener's default branch, which dismisses the
            // dialog.
            codeDialogFragment.close.setOnClickListener(new CodeDialogClickListener(codeDialogFragment, 4));
        }
    }
}
