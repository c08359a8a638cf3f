/*
 * Marker interface that extends BaseView and adds no members.
 */
package app.order2;

import ui.BaseView;

public interface OrderTrackingBase extends BaseView {
}
