package com.ixravel.account.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done action on the last field sends the profile, as the update button does.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final EditProfileActivity activity;

    public PasswordEditorActionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.update.performClick();
            return true;
        }
        return false;
    }
}
