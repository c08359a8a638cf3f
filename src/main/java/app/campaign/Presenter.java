/*
 * Marker interface that adds nothing to BaseView; CampaignPresenter implements it.
 */
package app.campaign;

import ui.BaseView;

public interface Presenter extends BaseView {
}
