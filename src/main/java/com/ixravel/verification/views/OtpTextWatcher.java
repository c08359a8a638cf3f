/*
 * Keeps each code box in step with VerifyCodeDialogFragment's otpDigits list as the user types.
 * After a change it rewrites the box's text through PriceFormatter.formatForDisplay and stores it
 * at this box's position. It clicks confirm once no digit entry is empty, and moves focus right or
 * left by the same rule as OtpKeyListener.
 */
package com.ixravel.verification.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Iterator;

import formatting.PriceFormatter;

public final class OtpTextWatcher implements TextWatcher {
    public final VerifyCodeAdapter adapter;
    public final VerifyCodeAdapter$ViewHolderData holder;
    public final int position;

    public OtpTextWatcher(int position, VerifyCodeAdapter$ViewHolderData holder, VerifyCodeAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VerifyCodeAdapter$ViewHolderData holder = this.holder;
        // Detached while setText runs, because setText would otherwise call this watcher again; it
        // is re-added at the end.
        holder.otp.removeTextChangedListener(this);
        holder.otp.setText(PriceFormatter.formatForDisplay(holder.otp.getText().toString()));
        holder.otp.setSelection(editable.length());
        VerifyCodeAdapter verifyCodeAdapter = this.adapter;
        VerifyCodeDialogFragment callback = verifyCodeAdapter.fragment;
        String digit = holder.otp.getText().toString();
        VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) callback;
        // otpDigits must already hold an entry for every position, since set replaces an entry and
        // does not grow the list.
        verifyCodeDialogFragment.otpDigits.set(this.position, digit);
        // Submit once every digit field is filled
        Iterator it = verifyCodeDialogFragment.otpDigits.iterator();
        // Stops at the first empty entry, and confirm is clicked only when the loop runs out
        // without finding one, e.g. ['1','2',''] does nothing while ['1','2','3'] submits.
        while (true) {
            if (!it.hasNext()) {
                verifyCodeDialogFragment.confirm.performClick();
                break;
            } else if (((String) it.next()).isEmpty()) {
                break;
            }
        }
        int i = this.position;
        // A filled box moves focus right unless it is the last; an empty box moves it left
        // (View.FOCUS_LEFT, 17) unless it is the first.
        if (i < verifyCodeAdapter.items.size() - 1 && !holder.otp.getText().toString().isEmpty()) {
            try {
                ((TextView) holder.otp.focusSearch(66)).requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i <= verifyCodeAdapter.items.size() - 1 && i != 0 && holder.otp.getText().toString().isEmpty()) {
            ((TextView) holder.otp.focusSearch(17)).requestFocus();
        }
        holder.otp.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        charSequence.length();
        this.adapter.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
