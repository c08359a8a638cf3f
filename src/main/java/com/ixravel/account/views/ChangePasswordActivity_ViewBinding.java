/*
 * Fills the @BindView fields of ChangePasswordActivity from an inflated view tree: for each of the
 * fourteen fields the constructor finds the view by id under source, checks it against the field's
 * declared type through ViewBindingUtils and assigns it straight into the activity. Each call
 * passes a label such as "field 'title'" naming the field being bound. The activity's fields are
 * package-private, and writing them directly works only because this class shares the activity's
 * package.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;
import butterknife.R;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches source, so source has to contain all fourteen ids; each field is set
   * independently, so the order of these assignments does not matter.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // back, action and confirm are checked as MaterialButton and cart as ConstraintLayout, so the
    // views under these ids in the layout need those types to match what is passed to castView.
    target.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.back, source, "field 'back'"), com.jasmisbahrain.android.R.id.back, "field 'back'", MaterialButton.class);
    target.action = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.action, source, "field 'action'"), com.jasmisbahrain.android.R.id.action, "field 'action'", MaterialButton.class);
    target.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.cart, source, "field 'cart'"), com.jasmisbahrain.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm, source, "field 'confirm'"), com.jasmisbahrain.android.R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.current_password_label, source, "field 'currentPasswordLabel'"), com.jasmisbahrain.android.R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.new_password_label, source, "field 'newPasswordLabel'"), com.jasmisbahrain.android.R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm_new_password_label, source, "field 'confirmNewPasswordLabel'"), com.jasmisbahrain.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    // The three password inputs are checked as EditText, while their labels and error lines are
    // plain TextView.
    target.confirmNewPassword = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm_new_password, source, "field 'confirmNewPassword'"), com.jasmisbahrain.android.R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.new_password, source, "field 'newPassword'"), com.jasmisbahrain.android.R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.current_password, source, "field 'currentPassword'"), com.jasmisbahrain.android.R.id.current_password, "field 'currentPassword'", EditText.class);
    target.currentPasswordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.current_password_error, source, "field 'currentPasswordError'"), com.jasmisbahrain.android.R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.new_password_error, source, "field 'newPasswordError'"), com.jasmisbahrain.android.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm_new_password_error, source, "field 'confirmNewPasswordError'"), com.jasmisbahrain.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }

  /**
   * unbind releases nothing, so the activity keeps all fourteen view references after it is
   * called.
   */
  @Override
  public void unbind() {
  }
}
