package com.ixravel.account.views;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Shows the chosen gender in black and the placeholder (index 0) in the hint colour.
 */
public final class AccountGenderItemListener implements AdapterView.OnItemSelectedListener {
    public final EditProfileActivity activity;

    public AccountGenderItemListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == 0 ? activity.lastName.getCurrentHintTextColor() : Color.BLACK);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
