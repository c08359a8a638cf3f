/*
 * Binds the OTP dialog fragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source with ViewBindingUtils.findRequiredView, casts the result
 * with ViewBindingUtils.castView to the field's declared type, and stores it on the fragment;
 * unbind sets every one of those fields back to null. ButterKnife finds this class by its
 * _ViewBinding suffix when the fragment calls ButterKnife.bind(this, view) in onCreateView, so
 * setupViews and the fragment's other methods depend on the constructor having run. Each id and
 * type here mirrors an @BindView field in VerifyCodeDialogFragment, so the two must change
 * together.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;
import binding.ViewBindingUtils;

public class VerifyCodeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which reads it, nulls it, and then clears the fragment's fields
     * through a local copy.
     */
    private VerifyCodeDialogFragment target;

    /**
     * source must contain a view for every id below, with a type the listed class can be cast to;
     * the string passed with each id names the field being bound.
     */
    public VerifyCodeDialogFragment_ViewBinding(VerifyCodeDialogFragment target, View source) {
        this.target = target;
        // The R imported in this file is company.tap.gosellapi.R, so close and container take
        // their ids from it. title uses butterknife.R, content uses org.koin.android.R, and all
        // the rest use com.jasmisbahrain.android.R, matching the fragment's annotations.
        target.close = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.closeButton, source, "field 'close'"),
                R.id.closeButton, "field 'close'", ImageView.class);
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"),
                butterknife.R.id.title, "field 'title'", TextView.class);
        target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, source, "field 'card'"),
                com.jasmisbahrain.android.R.id.card, "field 'card'", CardView.class);
        target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.content, source, "field 'content'"),
                org.koin.android.R.id.content, "field 'content'", ConstraintLayout.class);
        target.codeError = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.code_error, source, "field 'codeError'"),
                com.jasmisbahrain.android.R.id.code_error, "field 'codeError'", TextView.class);
        target.countMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.count_message, source, "field 'countMessage'"),
                com.jasmisbahrain.android.R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.count, source, "field 'count'"),
                com.jasmisbahrain.android.R.id.count, "field 'count'", TextView.class);
        target.countContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.count_container, source, "field 'countContainer'"),
                com.jasmisbahrain.android.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.resendContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.resend_container, source, "field 'resendContainer'"),
                com.jasmisbahrain.android.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        target.resendMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.resend_message, source, "field 'resendMessage'"),
                com.jasmisbahrain.android.R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.resend, source, "field 'resend'"),
                com.jasmisbahrain.android.R.id.resend, "field 'resend'", TextView.class);
        target.cancel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.cancel, source, "field 'cancel'"),
                com.jasmisbahrain.android.R.id.cancel, "field 'cancel'", TextView.class);
        target.confirm = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm, source, "field 'confirm'"),
                com.jasmisbahrain.android.R.id.confirm, "field 'confirm'", TextView.class);
        // Typed as RecyclerView so setupViews can give it a GridLayoutManager and a
        // VerifyCodeAdapter.
        target.otpList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.otp_list, source, "field 'otpList'"),
                com.jasmisbahrain.android.R.id.otp_list, "field 'otpList'", RecyclerView.class);
        // spaceTwo and spaceOne are plain View fields, so the found view is stored without a
        // castView step; the fragment only changes their visibility.
        target.spaceTwo = ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.spaceTwo, source, "field 'spaceTwo'");
        target.spaceOne = ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.spaceOne, source, "field 'spaceOne'");
        target.phoneNumberContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_container, source, "field 'phoneNumberContainer'"),
                com.jasmisbahrain.android.R.id.phone_number_container, "field 'phoneNumberContainer'", ConstraintLayout.class);
        target.otpListLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.otp_list_layout, source, "field 'otpListLayout'"),
                com.jasmisbahrain.android.R.id.otp_list_layout, "field 'otpListLayout'", ConstraintLayout.class);
        target.label = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.label, source, "field 'label'"),
                com.jasmisbahrain.android.R.id.label, "field 'label'", TextView.class);
        target.phoneNumberPrefix = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"),
                com.jasmisbahrain.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        // The only EditText here; setupViews gives it a length filter and an editor action
        // listener.
        target.phoneNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number, source, "field 'phoneNumber'"),
                com.jasmisbahrain.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.sendCode = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.send_code, source, "field 'sendCode'"),
                com.jasmisbahrain.android.R.id.send_code, "field 'sendCode'", TextView.class);
        target.buttonsContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.buttons_container, source, "field 'buttonsContainer'"),
                com.jasmisbahrain.android.R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
    }

  /**
   * Releases the views bound by the constructor; it can be called only once per binding object.
   */
  @Override
  public void unbind() {
    VerifyCodeDialogFragment target = this.target;
    // A second unbind on the same object throws here, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 24 fields the constructor set, so the fragment no longer refers to views of
    // a discarded layout; fragment code that reads them afterwards sees null.
    target.close = null;
    target.title = null;
    target.card = null;
    target.container = null;
    target.content = null;
    target.codeError = null;
    target.countMessage = null;
    target.count = null;
    target.countContainer = null;
    target.resendContainer = null;
    target.resendMessage = null;
    target.resend = null;
    target.cancel = null;
    target.confirm = null;
    target.otpList = null;
    target.spaceTwo = null;
    target.spaceOne = null;
    target.phoneNumberContainer = null;
    target.otpListLayout = null;
    target.label = null;
    target.phoneNumberPrefix = null;
    target.phoneNumber = null;
    target.sendCode = null;
    target.buttonsContainer = null;
  }
}
