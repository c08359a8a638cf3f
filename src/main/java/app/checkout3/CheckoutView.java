/*
 * Marker view type for checkout; it adds nothing to MvpView.
 */
package app.checkout3;

import ui.MvpView;

public interface CheckoutView extends MvpView {
}
