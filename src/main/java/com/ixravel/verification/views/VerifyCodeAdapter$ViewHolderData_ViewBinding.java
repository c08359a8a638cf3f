package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;

import binding.ViewBindingUtils;
import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

/**
 * Binds the digit field of one code row; a missing id fails and names the field in its message.
 */
public class VerifyCodeAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public VerifyCodeAdapter$ViewHolderData_ViewBinding(VerifyCodeAdapter$ViewHolderData target, View source) {
    target.otp = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.otp, source, "field 'otp'"), R.id.otp, "field 'otp'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
