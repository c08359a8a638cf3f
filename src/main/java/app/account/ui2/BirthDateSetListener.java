/*
 * Receives the date picked in a DatePickerDialog; its onDateSet reads
 * EditProfileActivity.DEFAULT_VALUE into a local variable.
 */
package app.account.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixravel.account.views.EditProfileActivity;

public final class BirthDateSetListener
        implements DatePickerDialog.OnDateSetListener
{
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        int n = EditProfileActivity.DEFAULT_VALUE;
    }
}
