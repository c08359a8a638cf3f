package app.mvp;

/**
 * A presenter of one screen; the screen's view receives it through setPresenter.
 */
public interface BasePresenter {
}
