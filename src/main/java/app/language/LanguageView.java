/*
 * Marker view type for the language screen; it adds nothing to MvpView.
 */
package app.language;

import ui.MvpView;

public interface LanguageView extends MvpView {
}
