package com.ixravel.account.views;

import android.view.View;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingUtils;
import butterknife.Unbinder;
import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

/**
 * Binds the views of EditProfileActivity; a missing id fails and names the field in its message.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.firstNameLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.first_name_label, source, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.lastNameLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.last_name_label, source, "field 'lastNameLabel'"), R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.dateOfBirthLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.date_of_birth_label, source, "field 'dateOfBirthLabel'"), R.id.date_of_birth_label, "field 'dateOfBirthLabel'", TextView.class);
    target.dateOfBirth = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.date_of_birth, source, "field 'dateOfBirth'"), R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
    target.genderLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.gender_label, source, "field 'genderLabel'"), R.id.gender_label, "field 'genderLabel'", TextView.class);
    target.genderContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.gender_container, source, "field 'genderContainer'"), R.id.gender_container, "field 'genderContainer'", LinearLayout.class);
    target.genderSpinner = (Spinner) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.gender_spinner, source, "field 'genderSpinner'"), R.id.gender_spinner, "field 'genderSpinner'", Spinner.class);
    target.emailContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email_container, source, "field 'emailContainer'"), R.id.email_container, "field 'emailContainer'", CardView.class);
    target.emailAddressLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email_address_label, source, "field 'emailAddressLabel'"), R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.phoneNumberLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_label, source, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.firstName = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.first_name, source, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.last_name, source, "field 'lastName'"), R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.email = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email, source, "field 'email'"), R.id.email, "field 'email'", EditText.class);
    target.newPassword = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.new_password, source, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm_password, source, "field 'confirmPassword'"), R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.addressLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.address_label, source, "field 'addressLabel'"), R.id.address_label, "field 'addressLabel'", TextView.class);
    target.update = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.update, source, "field 'update'"), R.id.update, "field 'update'", MaterialButton.class);
    target.delete = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delete, source, "field 'delete'"), R.id.delete, "field 'delete'", MaterialButton.class);
    target.firstNameError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.first_name_error, source, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.last_name_error, source, "field 'lastNameError'"), R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_error, source, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.emailError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email_error, source, "field 'emailError'"), R.id.email_error, "field 'emailError'", TextView.class);
    target.newPasswordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.new_password_error, source, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmPasswordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm_password_error, source, "field 'confirmPasswordError'"), R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    target.rvAddresses = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.rvAddresses, source, "field 'rvAddresses'"), R.id.rvAddresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.rvSavedCards, source, "field 'rvSavedCards'"), R.id.rvSavedCards, "field 'rvSavedCards'", RecyclerView.class);
    target.savedCardsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.savedCardsLabel, source, "field 'savedCardsLabel'"), R.id.savedCardsLabel, "field 'savedCardsLabel'", TextView.class);
    target.passwordContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.passwordContainer, source, "field 'passwordContainer'"), R.id.passwordContainer, "field 'passwordContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
