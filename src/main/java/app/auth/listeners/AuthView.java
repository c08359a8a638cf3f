package app.auth.listeners;

/**
 * Interface for the auth view
 */
public interface AuthView {

    /**
     * Listeners cast their AuthView to AuthFragment, so other implementations fail those casts.
     */
    void showLoadingDialog();

    void dismissDialogs();

    void showLoading();

    void promptPhoneEntry(String customerId, String email, String password);

    void continueWithAccount(boolean guest, String customerId, String email, String password, String phoneNumber);

    void showAlertDialog(String title, String message);

    void showError(String message);

    /** Sets the view's visibility, then plays the entrance animation, which shows it. */
    void animateView(com.daimajia.androidanimations.library.Techniques technique, long duration, android.view.View view, int visibility);
}
