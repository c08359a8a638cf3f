package app.dialog2;

import ui.MvpView;

/**
 * The presenter calls showLoadingDialog before it sends the authorize request.
 */
public interface OtpView2 extends MvpView {
    void showLoadingDialog();
}
