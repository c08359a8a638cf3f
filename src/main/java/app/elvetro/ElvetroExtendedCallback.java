package app.elvetro;

import ui.MvpView;

/**
 * Adds nothing to MvpView; ElvetroClickHandler casts it to ElvetroFragment.
 */
public interface ElvetroExtendedCallback extends MvpView<ElvetroBaseCallback> {
}
