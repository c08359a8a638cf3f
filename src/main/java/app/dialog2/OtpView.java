/*
 * View contract for the OTP presenter, adding showLoadingDialog, which authorize() calls before
 * each request.
 */
package app.dialog2;

import ui.MvpView;

public interface OtpView extends MvpView {
    void showLoadingDialog();
}
