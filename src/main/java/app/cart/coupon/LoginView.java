/*
 * Marker interface extending BaseView that adds no members of its own.
 */
package app.cart.coupon;

import ui.BaseView;

public interface LoginView extends BaseView {
}
