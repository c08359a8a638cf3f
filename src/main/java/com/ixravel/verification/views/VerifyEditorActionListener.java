/*
 * Turns the keyboard's done action (actionId 6, EditorInfo.IME_ACTION_DONE) into a button click
 * and hides the soft keyboard. Type 0 serves CodeDialogFragment and clicks sendConfirm, and any
 * other type serves VerifyCodeDialogFragment and clicks sendCode. A return of true marks the
 * action as consumed, and other actions return false for default handling.
 */
package com.ixravel.verification.views;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ui.DialogHostFragment;

public final class VerifyEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final DialogHostFragment target;

    public VerifyEditorActionListener(DialogHostFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int type = this.type;
        boolean z = true;
        DialogHostFragment target = this.target;
        switch (type) {
            case 0:
                if (actionId == 6) {
                    CodeDialogFragment codeDialogFragment = (CodeDialogFragment) target;
                    // The click runs first, then the keyboard is hidden using the code field's
                    // window token.
                    codeDialogFragment.sendConfirm.performClick();
                    ((InputMethodManager) codeDialogFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(codeDialogFragment.code.getWindowToken(), 0);
                } else {
                    z = false;
                }
                return z;
            default:
                // A missing activity returns false, and any exception, such as a failed cast of
                // target, is printed and reported as unhandled.
                try {
                    Activity activity = ((VerifyCodeDialogFragment) target).getActivity();
                    if (activity != null && actionId == 6) {
                        ((VerifyCodeDialogFragment) target).sendCode.performClick();
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(((VerifyCodeDialogFragment) target).phoneNumber.getWindowToken(), 0);
                        return z;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
        }
    }
}
