package app.menu2;

import ui.BaseView;

/**
 * Declares nothing beyond BaseView and serves as a marker type.
 */
public interface MenuContract extends BaseView {

}
