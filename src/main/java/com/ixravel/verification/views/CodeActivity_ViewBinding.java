/*
 * Binds each view field of CodeActivity. For every field it looks up a required view in the given
 * source view by id, then casts the result to the field's declared type. Each lookup and cast is
 * also passed a string naming the target field.
 */
package com.ixravel.verification.views;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.mukesh.OtpView;

public class CodeActivity_ViewBinding implements Unbinder {

    /**
     * Assigns twelve fields in layout order; because each assignment both finds and casts, if one
     * call throws, the fields after it stay unassigned.
     */
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        target.back = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"),
                R.id.back, "field 'back'", ImageButton.class);
        // The title id comes from butterknife.R rather than the app's R class, unlike every other
        // field here.
        target.title = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"),
                butterknife.R.id.title, "field 'title'", TextView.class);
        target.enter = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.enter, source, "field 'enter'"),
                R.id.enter, "field 'enter'", TextView.class);
        target.sent = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.sent, source, "field 'sent'"),
                R.id.sent, "field 'sent'", TextView.class);
        target.phoneNumber = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"),
                R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.countMessage = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.count_message, source, "field 'countMessage'"),
                R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.count, source, "field 'count'"),
                R.id.count, "field 'count'", TextView.class);
        target.resendMessage = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.resend_message, source, "field 'resendMessage'"),
                R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.resend, source, "field 'resend'"),
                R.id.resend, "field 'resend'", TextView.class);
        // The code field is cast to OtpView, the same type that CodeActivity declares for it.
        target.code = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.code, source, "field 'code'"),
                R.id.code, "field 'code'", OtpView.class);
        target.countContainer = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.count_container, source, "field 'countContainer'"),
                R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.verify = ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.verify, source, "field 'verify'"),
                R.id.verify, "field 'verify'", MaterialButton.class
        );


    }

    /**
     * Clears nothing: the bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
