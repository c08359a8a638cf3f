/*
 * Marker interface for the upsell presenter, adding no members to BaseView.
 */
package app.upsell;

import ui.BaseView;

public interface UpsellPresenter
extends BaseView {
}
