/*
 * Moves focus between the one-character code boxes of VerifyCodeAdapter on key presses. A filled
 * box that is not the last passes focus to the right. Delete in an empty box that is not the first
 * passes focus to the left. It returns false, so the box still handles the key itself.
 */
package com.ixravel.verification.views;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class OtpKeyListener implements View.OnKeyListener {
    public final VerifyCodeAdapter adapter;
    public final int position;
    public final VerifyCodeAdapter$ViewHolderData holder;

    public OtpKeyListener(int position, VerifyCodeAdapter$ViewHolderData holder, VerifyCodeAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        VerifyCodeAdapter verifyCodeAdapter = this.adapter;
        int position = this.position;
        VerifyCodeAdapter$ViewHolderData viewHolderData = this.holder;
        // 67 is the delete key: move back to the previous empty field
        if (keyCode != 67) {
            // focusSearch(66) searches to the right (View.FOCUS_RIGHT). The catch covers a null
            // result when no box lies there.
            if (position < verifyCodeAdapter.items.size() - 1 && !viewHolderData.otp.getText().toString().isEmpty()) {
                try {
                    ((TextView) viewHolderData.otp.focusSearch(66)).requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (position <= verifyCodeAdapter.items.size() - 1 && position != 0 && viewHolderData.otp.getText().toString().isEmpty()) {
            ((TextView) viewHolderData.otp.focusSearch(17)).requestFocus();
        }
        return false;
    }
}
