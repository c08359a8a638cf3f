/*
 * Fills all 18 view fields of SignInActivity from a root view. Each assignment looks up the view
 * by its resource id through ViewBindingUtils.findRequiredView, passes the result to castView with
 * the same id, a field description and the expected class, and casts the return value to the
 * field's type. The message and email fields take their ids from the koin and gosellapi R classes,
 * while every other field uses the app's own R. The fields are assigned in a different order from
 * the one they are declared in, but each is set exactly once. unbind does nothing, so the activity
 * keeps all these references after unbinding.
 */
package com.ixravel.auth.views;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Neither target nor view is null-checked here, and every field is written directly, which is
   * why SignInActivity declares them without private.
   */
  public SignInActivity_ViewBinding(SignInActivity target, View view) {
    target.back = (android.widget.ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"),
                R.id.back, "field 'back'", android.widget.ImageButton.class);
      // The description string, such as "field 'message'", is handed to both helpers along with
      // the id, so the lookup and the cast are reported against the same field name.
      target.message = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, view, "field 'message'"),
                org.koin.android.R.id.message, "field 'message'", TextView.class);
      target.emailError = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email_error, view, "field 'emailError'"),
                R.id.email_error, "field 'emailError'", android.widget.TextView.class);
      target.passwordError = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password_error, view, "field 'passwordError'"),
                R.id.password_error, "field 'passwordError'", android.widget.TextView.class);
      target.orGuest = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.or_guest, view, "field 'orGuest'"),
                R.id.or_guest, "field 'orGuest'", TextView.class);
      target.orSocial = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.or_social, view, "field 'orSocial'"),
                R.id.or_social, "field 'orSocial'", TextView.class);
      target.social = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.social, view, "field 'social'"),
                R.id.social, "field 'social'", android.widget.TextView.class);
      target.facebookLabel = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.facebook_label, view, "field 'facebookLabel'"),
                R.id.facebook_label, "field 'facebookLabel'", android.widget.TextView.class);
      target.googleLabel = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.google_label, view, "field 'googleLabel'"),
                R.id.google_label, "field 'googleLabel'", android.widget.TextView.class);
      target.account = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.account, view, "field 'account'"),
                R.id.account, "field 'account'", android.widget.TextView.class);
      target.signUp = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sign_up, view, "field 'signUp'"),
                R.id.sign_up, "field 'signUp'", TextView.class);
      target.forgotPassword = (android.widget.TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.forgot_password, view, "field 'forgotPassword'"),
                R.id.forgot_password, "field 'forgotPassword'", android.widget.TextView.class);
      // The two TextInputEditText fields get their Material type here so SignInActivity can set
      // hints on them, and set an editor listener on the password.
      target.email = (com.google.android.material.textfield.TextInputEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.email, view, "field 'email'"),
                company.tap.gosellapi.R.id.email, "field 'email'", com.google.android.material.textfield.TextInputEditText.class);
      target.password = (com.google.android.material.textfield.TextInputEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.password, view, "field 'password'"),
                R.id.password, "field 'password'", com.google.android.material.textfield.TextInputEditText.class);
      target.signIn = (com.google.android.material.button.MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sign_in, view, "field 'signIn'"),
                R.id.sign_in, "field 'signIn'", com.google.android.material.button.MaterialButton.class);
      target.guest = (com.google.android.material.button.MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.guest, view, "field 'guest'"),
                R.id.guest, "field 'guest'", com.google.android.material.button.MaterialButton.class);
      // The Facebook and Google fields are the ConstraintLayout containers, not their labels, so
      // SignInActivity's click listeners cover the whole row while the labels are bound separately
      // for the fonts.
      target.facebook = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.facebook_container, view, "field 'facebook'"),
                R.id.facebook_container, "field 'facebook'", androidx.constraintlayout.widget.ConstraintLayout.class);
      target.google = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.google_container, view, "field 'google'"),
                R.id.google_container, "field 'google'", androidx.constraintlayout.widget.ConstraintLayout.class);
  }

  @Override
  public void unbind() {}
}
