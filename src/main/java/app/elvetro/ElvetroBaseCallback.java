package app.elvetro;

import ui.BaseView;

/**
 * Adds nothing to BaseView; ElvetroClickHandler casts it to ElvetroPresenter.
 */
public interface ElvetroBaseCallback extends BaseView {
}
