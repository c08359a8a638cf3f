/*
 * Marker interface that ties the promotions presenter to BaseView and adds no methods.
 */
package app.promotions;

import ui.BaseView;

public interface PromotionsPresenter extends BaseView {
}
