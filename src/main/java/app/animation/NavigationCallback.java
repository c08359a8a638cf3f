package app.animation;

/**
 * Told how a screen-change animation ended: it finished (go on to the next screen) or it was
 * skipped.
 */
public interface NavigationCallback {
    void onSkipped();

    void onFinished();
}
