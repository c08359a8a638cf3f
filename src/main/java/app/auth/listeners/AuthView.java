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
}
