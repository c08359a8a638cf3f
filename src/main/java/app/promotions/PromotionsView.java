/*
 * Marker view interface for promotions that adds nothing to MvpView.
 */
package app.promotions;

import ui.MvpView;

public interface PromotionsView extends MvpView {
}
