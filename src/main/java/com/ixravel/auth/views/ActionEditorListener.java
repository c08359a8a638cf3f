/*
 * Turns the keyboard's Done action in one input field into a press of that screen's main button,
 * then hides the soft keyboard. One class serves five screens: the integer given at construction
 * picks the branch, and each branch casts the stored target to its own screen class before
 * touching that screen's views. Any action other than Done is left unhandled, so the editor's
 * default behaviour applies.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.callbacks.SignInView;

public final class ActionEditorListener implements TextView.OnEditorActionListener {
    /**
     * Selects the screen: 0, 1, 2 and 3 each match one branch below, and every other value falls
     * to the sign-up branch; SignUpActivity passes 4 for its repeat password field.
     */
    public final int type;
    /**
     * Held as Object so one field can carry any of the screens; it must really be the class that
     * the type code's branch casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    public ActionEditorListener(SignInView signInView, int type) {
        this.type = type;
        target = signInView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (type) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ForgotPasswordActivity activity = (ForgotPasswordActivity) target;
                    // The click runs first so the button's own listener handles submission; the
                    // keyboard is hidden afterwards with the edited field's window token.
                    activity.submit.performClick();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.email.getWindowToken(), 0);
                    // Returning true marks the Done action as consumed; the false returns let the
                    // editor apply its default handling.
                    return true;
                }
                return false;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ForgotPasswordDialogFragment dialog = (ForgotPasswordDialogFragment) target;
                    dialog.submit.performClick();
                    InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(dialog.phoneNumber.getWindowToken(), 0);
                    return true;
                }
                return false;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GuestActivity activity = (GuestActivity) target;
                    activity.guest.performClick();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.phoneNumber.getWindowToken(), 0);
                    return true;
                }
                return false;
            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SignInActivity activity = (SignInActivity) target;
                    activity.signIn.performClick();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.password.getWindowToken(), 0);
                    return true;
                }
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SignUpActivity activity = (SignUpActivity) target;
                    activity.signUp.performClick();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.repeatPassword.getWindowToken(), 0);
                    return true;
                }
                return false;
        }
    }
}
