package com.ixravel.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The birth-date picker's select button: the picked day is shown in the field as "MM/dd/yy".
 */
public final class DateOfBirthSelectListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public final DatePickerDialog dialog;
    public final Calendar calendar;
    public final int type;

    public DateOfBirthSelectListener(EditProfileActivity activity, DatePickerDialog dialog, Calendar calendar, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.calendar = calendar;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        calendar.set(dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth(), dialog.getDatePicker().getDayOfMonth());
        activity.dateOfBirth.setText(new SimpleDateFormat("MM/dd/yy", Locale.getDefault()).format(calendar.getTime()));
        activity.dateOfBirth.setTextColor(Color.BLACK);
        d.dismiss();
    }
}
