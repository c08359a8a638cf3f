/*
 * Declares a marker type that extends BaseView and adds no methods.
 */
package app.account.ui;

import ui.BaseView;

public interface AccountTarget extends BaseView {
}
