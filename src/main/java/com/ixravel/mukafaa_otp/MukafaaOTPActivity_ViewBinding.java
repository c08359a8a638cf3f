/*
 * Assigns each view field of MukafaaOTPActivity by looking up its id under the given source view
 * and casting the found view to the field's declared type. ButterKnife.bind(this) in the
 * activity's onCreate locates this class by the activity's name plus the _ViewBinding suffix and
 * calls this constructor. That is how the fields get set before setupViews runs. Each id is passed
 * together with a string naming its target field.
 */
package com.ixravel.mukafaa_otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

/**
 * The activity's bound fields have package access, so this class has to be in the same package to
 * assign them.
 */
public class MukafaaOTPActivity_ViewBinding implements Unbinder {
  /**
   * Each of the sixteen BindView fields of the activity gets exactly one assignment here. The
   * assignments are independent of each other, so their order does not matter.
   */
  public MukafaaOTPActivity_ViewBinding(MukafaaOTPActivity activity, View source) {
    // findRequiredView fetches the view for the id under source, and castView receives that view
    // with the id, field description and target class before the result is cast to the field type.
    activity.toolbar = (Toolbar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.toolbar, source, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    activity.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", com.google.android.material.button.MaterialButton.class);
    activity.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // title and amount take their ids from R classes of other packages, matching the activity's
    // BindView annotations; a change to an id on either side must be mirrored on the other.
    activity.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", android.widget.TextView.class);
    activity.otpLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.otp_label, source, "field 'otpLabel'"), R.id.otp_label, "field 'otpLabel'", android.widget.TextView.class);
    activity.otp = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.otp, source, "field 'otp'"), R.id.otp, "field 'otp'", android.widget.EditText.class);
    activity.amountLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.amount_label, source, "field 'amountLabel'"), R.id.amount_label, "field 'amountLabel'", android.widget.TextView.class);
    activity.amount = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.beldedor.android.sdk.R.id.amount, source, "field 'amount'"), com.beldedor.android.sdk.R.id.amount, "field 'amount'", android.widget.EditText.class);
    activity.sarLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sar_label, source, "field 'sarLabel'"), R.id.sar_label, "field 'sarLabel'", android.widget.TextView.class);
    activity.submit = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.submit, source, "field 'submit'"), R.id.submit, "field 'submit'", android.widget.Button.class);
    activity.resendContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.resend_container, source, "field 'resendContainer'"), R.id.resend_container, "field 'resendContainer'", android.widget.LinearLayout.class);
    activity.resendMessage = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.resend_message, source, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", android.widget.TextView.class);
    activity.resend = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.resend, source, "field 'resend'"), R.id.resend, "field 'resend'", android.widget.TextView.class);
    activity.countContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.count_container, source, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", android.widget.LinearLayout.class);
    activity.countMessage = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.count_message, source, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", android.widget.TextView.class);
    activity.count = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.count, source, "field 'count'"), R.id.count, "field 'count'", android.widget.TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method. The constructor keeps no
   * references, so there is nothing here to release.
   */
  @CallSuper
  public void unbind() {

  }
}
