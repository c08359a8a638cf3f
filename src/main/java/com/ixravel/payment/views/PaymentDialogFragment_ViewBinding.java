/*
 * Copies the five views of a PaymentDialogFragment out of the inflated source view into the
 * fragment's fields, looking each one up by resource id and casting it to the field's declared
 * type. The strings passed along name the field each lookup and cast belong to. Construction must
 * happen before the fragment's setup methods read those fields.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
  public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
    target.close = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.close, source, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.amount = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.amount, source, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
    target.exact = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.exact, source, "field 'exact'"), R.id.exact, "field 'exact'", MaterialButton.class);
    target.submit = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.submit, source, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
