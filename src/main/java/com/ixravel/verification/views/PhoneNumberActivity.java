package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.jasmisbahrain.android.R;

import java.util.HashMap;

import app.cart.AppSessionStore;
import app.login.SignUpPresenter;
import app.login.VerifyView;

/**
 * Asks a customer who signed in without a mobile number (social sign-in) for one, sends the SMS
 * code to it and opens the code screen.
 */
public class PhoneNumberActivity extends BaseActivity implements VerifyView {
    public SignUpPresenter presenter;
    public EditText phoneNumber;
    public TextView title;
    public TextView phoneNumberError;
    public ImageButton back;
    public MaterialButton send;

    public String customerId = "";
    public String email = "";
    public String password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        phoneNumber = findViewById(R.id.phone_number);
        title = findViewById(R.id.title);
        phoneNumberError = findViewById(R.id.phone_number_error);
        back = findViewById(R.id.back);
        send = findViewById(R.id.send);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customerId = extras.getString("customer_id", "");
            email = extras.getString("email", "");
            password = extras.getString("password", "");
        }
        presenter = new SignUpPresenter(this);
        setupViews();
        setupTranslations();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (SignUpPresenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new PhoneNumberClickListener(this, 1));
        send.setOnClickListener(new PhoneNumberClickListener(this, 0));
        phoneNumber.addTextChangedListener(new InputFormatWatcher(this, 2));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        title.setText(AppSessionStore.getInstance().translateWithDefault("enter_phone_number_caps", "ENTER PHONE NUMBER"));
        send.setText(AppSessionStore.getInstance().translateWithDefault("send", "SEND"));
    }

    @Override
    public void logEvent(String eventName, HashMap params, String label, double value) {
        logEventAttributesMetric(eventName, params, label, value);
    }

    // The code was sent: the code screen checks it for this customer and number.
    @Override
    public void hideLoading() {
        dismissDialogs();
        Intent intent = new Intent(this, CodeActivity.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        intent.putExtra("guest", false);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("phone_number", phoneNumber.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void showToast(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginError(String message) {
        showError(message);
    }

    @Override
    public void showSendCodeError(String message) {
        dismissDialogs();
        phoneNumberError.setText(message);
    }

    @Override
    public void navigateNext() {
        finish();
    }
}
