/*
 * Binds the twelve views of ForgotPasswordDialogFragment and remembers the fragment so they can be
 * released later. The constructor finds each view by id in the source view, casts it to the
 * field's declared class and stores it on the fragment. unbind sets all twelve fields to null. The
 * import brings in company.tap.gosellapi.R; ids from other R classes are written out in full.
 */
package com.ixravel.auth.views;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept so unbind knows whose fields to clear. It is null once unbind has
   * run.
   */
  private ForgotPasswordDialogFragment target;

  public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target, View source) {
    this.target = target;

    // The container id comes from the imported company.tap.gosellapi.R, unlike most ids below,
    // which use fully qualified R classes.
    target.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"),
        R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.content, source,
        "field 'content'"), org.koin.android.R.id.content, "field 'content'", ConstraintLayout.class);
    target.phoneNumberSuccessContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
        com.jasmisbahrain.android.R.id.phone_number_success_container, source, "field 'phoneNumberSuccessContainer'"),
        com.jasmisbahrain.android.R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'",
        ConstraintLayout.class);
    target.card = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, source, "field 'card'"),
        com.jasmisbahrain.android.R.id.card, "field 'card'", CardView.class);
    target.close = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.close, source, "field 'close'"),
        com.jasmisbahrain.android.R.id.close, "field 'close'", ImageButton.class);
    // The title id is taken from butterknife.R, and content, above, from org.koin.android.R.
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"),
        butterknife.R.id.title, "field 'title'", TextView.class);
    target.subtitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.subtitle, source,
        "field 'subtitle'"), com.jasmisbahrain.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.phoneNumberError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_error,
        source, "field 'phoneNumberError'"), com.jasmisbahrain.android.R.id.phone_number_error,
        "field 'phoneNumberError'", TextView.class);
    target.phoneNumberSuccess = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_success,
        source, "field 'phoneNumberSuccess'"), com.jasmisbahrain.android.R.id.phone_number_success,
        "field 'phoneNumberSuccess'", TextView.class);
    target.phoneNumberPrefix = (Spinner) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_prefix,
        source, "field 'phoneNumberPrefix'"), com.jasmisbahrain.android.R.id.phone_number_prefix,
        "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number, source,
        "field 'phoneNumber'"), com.jasmisbahrain.android.R.id.phone_number, "field 'phoneNumber'",
        EditText.class);
    target.submit = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.submit, source, "field 'submit'"),
        com.jasmisbahrain.android.R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordDialogFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbind may be
    // called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, so even a caller that catches a later exception
    // cannot unbind again.
    this.target = null;

    // Every bound field is set to null, so the fragment no longer holds the inflated views. Any
    // later use of these fields before binding again will find null.
    target.container = null;
    target.content = null;
    target.phoneNumberSuccessContainer = null;
    target.card = null;
    target.close = null;
    target.title = null;
    target.subtitle = null;
    target.phoneNumberError = null;
    target.phoneNumberSuccess = null;
    target.phoneNumberPrefix = null;
    target.phoneNumber = null;
    target.submit = null;
  }
}
