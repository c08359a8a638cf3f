/*
 * Adds nothing to BaseView; the click listener casts values of this type to ComboMealPresenter.
 */
package app.combo;

import ui.BaseView;

public interface ComboSelectionListener extends BaseView {

}
