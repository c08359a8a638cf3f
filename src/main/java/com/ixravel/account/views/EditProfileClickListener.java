package com.ixravel.account.views;

import android.view.View;
import formatting.PriceFormatter;

import com.ixravel.account.LocationPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.account.ui2.DeleteAccountDialog;
import app.account.ui2.DeleteAccountDialogHolder;

/**
 * The edit-profile buttons: 0 sends the profile as typed, 1 asks to delete the account.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int action;

    public EditProfileClickListener(EditProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LocationPresenter presenter = (LocationPresenter) activity.presenter;
        if (action == 0) {
            // The shown birth date ("04/23/90") goes back to the API form ("1990-04-23").
            String birthDate = "";
            try {
                Date date = new SimpleDateFormat("MM/dd/yy", Locale.getDefault()).parse(activity.dateOfBirth.getText().toString());
                birthDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
            } catch (ParseException e) {
                // no birth date picked
            }
            int genderIndex = activity.genderSpinner.getSelectedItemPosition();
            String gender = genderIndex == 1 ? "male" : genderIndex == 2 ? "female" : "";
            activity.showLoadingDialog();
            presenter.updateProfile(activity.firstName.getText().toString().trim(), activity.lastName.getText().toString().trim(),
                    activity.email.getText().toString().trim(), PriceFormatter.normalizeForRequest(activity.phoneNumber.getText().toString().replace(" ", "")), birthDate, gender);
        } else {
            DeleteAccountDialog dialog = new DeleteAccountDialog();
            dialog.holder = new DeleteAccountDialogHolder(() -> {
                activity.showLoadingDialog();
                presenter.deleteAccount();
            });
            dialog.show(activity.getSupportFragmentManager(), "DeleteAccountDialog");
        }
    }
}
