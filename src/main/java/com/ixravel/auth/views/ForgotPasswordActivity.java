/*
 * Shows the screen where a user enters an email address to request a password reset. onCreate
 * binds the views and creates a LoginPresenter, and every onResume starts that presenter again.
 * The presenter talks back through the SignInView methods. Of these, only the setup, notice,
 * success and error methods do anything here; the rest are empty. Success and error both show a
 * translated alert, and a ForgotPasswordExitListener with mode 1 or mode 0 tells the two cases
 * apart.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;

import app.auth.listeners.ForgotPasswordExitListener;

import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;

import app.cart.AppSessionStore;

import views.ViewInflater;

public class ForgotPasswordActivity extends BaseActivity implements SignInView {

    public LoginPresenter presenter;

    @BindView(R.id.back) ImageButton back;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.email_error) TextView emailError;
    @BindView(R.id.email) TextInputEditText email;
    @BindView(R.id.submit) MaterialButton submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Views are bound before the presenter is created, so the fields are set by the time any
        // view callback runs.
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, not just once, so whatever it triggers happens again each
        // time the screen returns to the foreground.
        presenter.start();
    }

    @Override
    public void promptPhoneEntry(String customerId, String number, String countryId) {
    }

    @Override
    public void showForgotPasswordSuccess(String message) {
        dismissDialogs();
        // Mode 1 of the exit listener is used for success; showError uses mode 0.
        showAlertDialog("", message, AppSessionStore.getInstance().translate("ok"), new ForgotPasswordExitListener(this, 1));
    }

    @Override public void showPasswordReset(String message) {
    }

    @Override public void continueRegistration(boolean verifyPhoneNumber, String firstName, String lastName, String email, String customerId) {
    }

    @Override public void showWelcome(String message) {
    }

    @Override public void showMessage(String message) {
    }

    @Override public void showVerification(String message) {
    }

    @Override public void saveCustomerId(String customerId) {
    }

    @Override public void showLoading() {
    }

    @Override public void showNotice(String notice) {
        // An empty notice hides the inline email error. A non-empty one shows it and dismisses any
        // open dialogs, such as a loading indicator.
        if (notice.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(notice);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override public void showError(String error) {
        showAlertDialog("", error, AppSessionStore.getInstance().translate("ok"), new ForgotPasswordExitListener(this, 0));
    }

    @Override public void setPresenter(Object presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override public void setupViews() {
        // ForgotPasswordClickListener mode 1 handles back and mode 0 handles submit; the keyboard
        // action on the email field uses ActionEditorListener mode 0.
        back.setOnClickListener(new ForgotPasswordClickListener(this, 1));

        email.setOnEditorActionListener(new ActionEditorListener(this, 0));

        submit.setOnClickListener(new ForgotPasswordClickListener(this, 0));
    }

    @Override public void setupTranslations() {
        ViewInflater.setTranslatedText("forgot_password_message", message);
        email.setHint(AppSessionStore.getInstance().translate("enter_email"));
        ViewInflater.setTranslatedButtonText("submit", submit);
    }

    @Override public void setupFonts() {

    }

    @Override
    public void logEvent(String name, HashMap eventAttributes, String category, double metric) {
        // Events are passed on to the base activity's logging with their attributes, category and
        // metric.
        logEventAttributesMetric(name, eventAttributes, category, metric);
    }
}
