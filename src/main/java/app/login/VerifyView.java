/*
 * View contract for verification: hide loading, show error, toast, login and send-code messages,
 * and move to the next step.
 */
package app.login;

import ui.MvpView;

public interface VerifyView extends MvpView {


    void hideLoading();


    void showError(String message);

    void showToast(String message);

    void showLoginError(String message);

    void showSendCodeError(String message);

    void navigateNext();

}
