/*
 * Finds each ButterKnife-bound view of ForgotPasswordActivity by id in the source view, casts it
 * to the field's declared class and assigns it to the activity. The ids come from several R
 * classes. unbind does nothing, so the activity keeps all five view references after it is called.
 */
package com.ixravel.auth.views;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {

  /**
   * The quoted field name passed with each id is a description used by the lookup and cast
   * helpers.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    target.back = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back,
        "field 'back'", ImageButton.class);
    target.message = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, source, "field 'message'"),
        org.koin.android.R.id.message, "field 'message'", TextView.class);
    target.emailError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.email_error, source, "field 'emailError'"),
        R.id.email_error, "field 'emailError'", TextView.class);
    target.email = (TextInputEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.email, source,
        "field 'email'"), company.tap.gosellapi.R.id.email, "field 'email'", TextInputEditText.class);
    target.submit = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.submit, source, "field 'submit'"), R.id.submit,
        "field 'submit'", MaterialButton.class);
  }

  /**
   * No target is stored and no field is cleared, so calling this any number of times has no
   * effect.
   */
  @Override
  public void unbind() {
  }
}
