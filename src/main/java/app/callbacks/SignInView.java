/*
 * Declares the screen actions a sign-in presenter can call: loading and error display, phone
 * entry, password and verification steps, and continuing a registration with a customer id.
 */
package app.callbacks;

import ui.MvpView;

public interface SignInView extends MvpView {
    void showLoading();

    void promptPhoneEntry(String s, String s1, String s2);

    void showForgotPasswordSuccess(String s);

    void showPasswordReset(String s);

    void continueRegistration(boolean b, String s, String s1, String s2, String s3);

    void showWelcome(String s);

    void showMessage(String s);

    void showVerification(String s);

    void saveCustomerId(String s);

    void showNotice(String s);

    void showError(String s);
}
