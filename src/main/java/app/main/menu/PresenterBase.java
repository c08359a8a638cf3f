/*
 * Marker interface for this menu's presenters; it adds nothing to BasePresenter.
 */
package app.main.menu;

import app.mvp.BasePresenter;

public interface PresenterBase extends BasePresenter {
}
