package com.ixravel.verification.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.mukesh.OtpView;

public class CodeActivity_ViewBinding implements Unbinder {

    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        target.back = z1.c_2.a(
                z1.c_2.b(R.id.back, source, "field 'back'"),
                R.id.back, "field 'back'", ImageButton.class);
        // title takes its id from butterknife.R, unlike the other fields, which use the app's R.
        target.title = z1.c_2.a(
                z1.c_2.b(butterknife.R.id.title, source, "field 'title'"),
                butterknife.R.id.title, "field 'title'", TextView.class);
        target.enter = z1.c_2.a(
                z1.c_2.b(R.id.enter, source, "field 'enter'"),
                R.id.enter, "field 'enter'", TextView.class);
        target.sent = z1.c_2.a(
                z1.c_2.b(R.id.sent, source, "field 'sent'"),
                R.id.sent, "field 'sent'", TextView.class);
        target.phoneNumber = z1.c_2.a(
                z1.c_2.b(R.id.phone_number, source, "field 'phoneNumber'"),
                R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.countMessage = z1.c_2.a(
                z1.c_2.b(R.id.count_message, source, "field 'countMessage'"),
                R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = z1.c_2.a(
                z1.c_2.b(R.id.count, source, "field 'count'"),
                R.id.count, "field 'count'", TextView.class);
        target.resendMessage = z1.c_2.a(
                z1.c_2.b(R.id.resend_message, source, "field 'resendMessage'"),
                R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = z1.c_2.a(
                z1.c_2.b(R.id.resend, source, "field 'resend'"),
                R.id.resend, "field 'resend'", TextView.class);
        target.code = z1.c_2.a(
                z1.c_2.b(R.id.code, source, "field 'code'"),
                R.id.code, "field 'code'", OtpView.class);
        target.countContainer = z1.c_2.a(
                z1.c_2.b(R.id.count_container, source, "field 'countContainer'"),
                R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.verify = z1.c_2.a(
                z1.c_2.b(R.id.verify, source, "field 'verify'"),
                R.id.verify, "field 'verify'", MaterialButton.class
        );


    }

    /**
     * Empty, so fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
