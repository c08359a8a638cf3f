/*
 * Declares no members of its own; it only extends BaseView.
 */
package app.checkout;

import ui.BaseView;

public interface CheckoutBaseView extends BaseView {

}
