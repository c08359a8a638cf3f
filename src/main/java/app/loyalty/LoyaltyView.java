/*
 * Adds nothing to BaseView. history.presenter has this type and is cast to LoyaltyPresenterImpl
 * wherever it is used.
 */
package app.loyalty;

import ui.BaseView;

public interface LoyaltyView extends BaseView {
}
