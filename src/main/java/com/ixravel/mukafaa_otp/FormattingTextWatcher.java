/*
 * Reformats the amount field or the OTP field after each edit, chosen by the kind given at
 * construction: 0 for amount, any other value for OTP. Each pass runs the field's text through
 * PriceFormatter.localizeNumber and writes it back, detaching the watcher around setText so the
 * write does not re-enter afterTextChanged. For the amount it also tracks the digits after the
 * decimal point in the activity's decimalCount. When two such digits are present, it caps the
 * field length and keeps the earlier filters in savedFilters until the next edit restores them.
 */
package com.ixravel.mukafaa_otp;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import formatting.PriceFormatter;

public final class FormattingTextWatcher implements TextWatcher {
    public final int kind;
    public final MukafaaOTPActivity activity;
    /**
     * Filters the amount field had before the two-decimal cap; non-null only while that cap is in
     * place.
     */
    private InputFilter[] savedFilters;

    public FormattingTextWatcher(MukafaaOTPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case (0): {
                // Restoring first means a cap set by the previous edit lasts for one change only.
                if (savedFilters != null) {
                    activity.amount.setFilters(savedFilters);
                    savedFilters = null;
                }
                if (s.length() > 0) {
                    String amount = activity.amount.getText().toString();
                    // Returning false leaves every key event unconsumed, so the field still
                    // handles keys as usual.
                    activity.amount.setOnKeyListener((view, keyCode, event) -> false);
                    // The decimal count is the number of digits after the '.', or -1 without one.
                    // Typing "12.34" caps the field length at 5 until a decimal digit is deleted.
                    int dot = amount.lastIndexOf('.');
                    activity.decimalCount = dot >= 0 ? amount.length() - dot - 1 : -1;
                    if (activity.decimalCount >= 0) {
                        // Stop further input once two decimal digits are typed
                        if (activity.decimalCount == 2) {
                            savedFilters = activity.amount.getFilters();
                            InputFilter[] filterArray = new InputFilter[1];
                            filterArray[0] = new InputFilter.LengthFilter(s.length());
                            activity.amount.setFilters(filterArray);
                        }
                        // After this increment decimalCount holds one more than the digits after
                        // the point, so "12.3" stores 2 and "12." stores 1.
                        activity.decimalCount++;
                    }
                }
                // Detaching is needed because setText fires afterTextChanged again; without it
                // each call would recurse into itself.
                activity.amount.removeTextChangedListener(this);
                try {
                    activity.amount.setText(PriceFormatter.localizeNumber(activity.amount.getText().toString()));
                    // The cursor goes to s.length(), and any exception from setText or
                    // setSelection is swallowed, so the watcher below is still re-attached.
                    int selectionIndex = s.length();
                    activity.amount.setSelection(selectionIndex);
                } catch (Exception e) {

                }
                activity.amount.addTextChangedListener(this);
                break;
            }
            default: {
                // Same detach, rewrite and re-attach cycle as the amount case, without any decimal
                // tracking.
                activity.otp.removeTextChangedListener(this);
                try {
                    activity.otp.setText(PriceFormatter.localizeNumber(activity.otp.getText().toString()));
                    int selectionIndex = s.length();
                    activity.otp.setSelection(selectionIndex);
                } catch (Exception e) {

                }
                activity.otp.addTextChangedListener(this);
                break;
            }
        }
    }
}
