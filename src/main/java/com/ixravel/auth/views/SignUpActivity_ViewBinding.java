/*
 * Assigns every view field of a SignUpActivity from a root view. For each field it looks the view
 * up by id under the source, requires it to exist, and casts it to the field's declared type,
 * pairing the id with a label that names the field. All assignment happens once, in the
 * constructor, so the activity's fields are usable right after binding, and unbind changes
 * nothing.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;

/**
 * Implements Unbinder so ButterKnife.bind can return it; ButterKnife pairs it with SignUpActivity
 * through the _ViewBinding naming convention.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The target's fields must be non-private and in this package, and source must contain a view
   * for every id below.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    target.back = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"),
        R.id.back, "field 'back'", ImageButton.class);
    // Text labels: the headline, section labels and one error label per input field, all cast to
    // TextView.
    target.message = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.message, source, "field 'message'"),
        R.id.message, "field 'message'", TextView.class);
    target.personalInfo = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.personal_info, source, "field 'personalInfo'"),
        R.id.personal_info, "field 'personalInfo'", TextView.class);
    // The activity's message callbacks write to the first name, phone number, e-mail and password
    // error labels bound here.
    target.firstNameError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.first_name_error, source, "field 'firstNameError'"),
        R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.last_name_error, source, "field 'lastNameError'"),
        R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.phone_number_error, source, "field 'phoneNumberError'"),
        R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.emailError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.email_error, source, "field 'emailError'"),
        R.id.email_error, "field 'emailError'", TextView.class);
    target.passwordError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.password_error, source, "field 'passwordError'"),
        R.id.password_error, "field 'passwordError'", TextView.class);
    target.repeatPasswordError = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.repeat_password_error, source, "field 'repeatPasswordError'"),
        R.id.repeat_password_error, "field 'repeatPasswordError'", TextView.class);
    target.passwordLabel = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.password_label, source, "field 'passwordLabel'"),
        R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.orGuest = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.or_guest, source, "field 'orGuest'"),
        R.id.or_guest, "field 'orGuest'", TextView.class);
    target.orSocial = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.or_social, source, "field 'orSocial'"),
        R.id.or_social, "field 'orSocial'", TextView.class);
    target.social = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.social, source, "field 'social'"),
        R.id.social, "field 'social'", TextView.class);
    target.facebookLabel = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.facebook_label, source, "field 'facebookLabel'"),
        R.id.facebook_label, "field 'facebookLabel'", TextView.class);
    target.googleLabel = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.google_label, source, "field 'googleLabel'"),
        R.id.google_label, "field 'googleLabel'", TextView.class);
    target.account = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.account, source, "field 'account'"),
        R.id.account, "field 'account'", TextView.class);
    // sign_in is bound as a TextView, not a button; the activity attaches a click listener to it.
    target.signIn = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.sign_in, source, "field 'signIn'"),
        R.id.sign_in, "field 'signIn'", TextView.class);
    // Input fields are cast to TextInputEditText, which the activity reads and gives translated
    // hints.
    target.firstName = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.first_name, source, "field 'firstName'"),
        R.id.first_name, "field 'firstName'", TextInputEditText.class);
    target.lastName = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.last_name, source, "field 'lastName'"),
        R.id.last_name, "field 'lastName'", TextInputEditText.class);
    target.phoneNumber = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"),
        R.id.phone_number, "field 'phoneNumber'", TextInputEditText.class);
    // The country prefix is an AppCompatSpinner; the activity sets its adapter and selection
    // listener after binding.
    target.phoneNumberPrefix = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"),
        R.id.phone_number_prefix, "field 'phoneNumberPrefix'", AppCompatSpinner.class);
    // This id is taken from another package's R class rather than the app's, so the layout's
    // e-mail field must carry that id.
    target.email = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.email, source, "field 'email'"),
        company.tap.gosellapi.R.id.email, "field 'email'", TextInputEditText.class);
    target.password = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.password, source, "field 'password'"),
        R.id.password, "field 'password'", TextInputEditText.class);
    // repeat_password is the field whose Done action triggers sign-up.
    target.repeatPassword = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.repeat_password, source, "field 'repeatPassword'"),
        R.id.repeat_password, "field 'repeatPassword'", TextInputEditText.class);
    // The social sign-in rows are bound as whole ConstraintLayout containers, so a tap anywhere in
    // a row reaches its click listener.
    target.facebook = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.facebook_container, source, "field 'facebook'"),
        R.id.facebook_container, "field 'facebook'", ConstraintLayout.class);
    target.google = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.google_container, source, "field 'google'"),
        R.id.google_container, "field 'google'", ConstraintLayout.class);
    // Both action buttons are MaterialButtons; signUp is also clicked in code from the keyboard's
    // Done action.
    target.signUp = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.sign_up, source, "field 'signUp'"),
        R.id.sign_up, "field 'signUp'", MaterialButton.class);
    target.guest = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(R.id.guest, source, "field 'guest'"),
        R.id.guest, "field 'guest'", MaterialButton.class);
  }

  /**
   * Nothing is released: the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {}
}
