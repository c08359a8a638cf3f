/*
 * Declares no members of its own; it only narrows MvpView to the combo screen type.
 */
package app.combo;

import ui.MvpView;

public interface ComboScreen extends MvpView {


}
