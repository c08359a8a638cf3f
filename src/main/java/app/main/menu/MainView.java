package app.main.menu;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.ArrayList;
import java.util.List;

import ui.BaseView;

/**
 * View contract driven by OrdersPresenter. showTotalCount receives 0 when the count request fails.
 */
public interface MainView extends BaseView {
    /** Takes the presenter that drives this view (an OrdersPresenter). */
    void setPresenter(Object presenter);

    void showCampaign(Campaign campaign);

    void showCmsPages(ArrayList arrayList);

    void showCaloriesPage(CmsPage cmsPage);

    void showRatingPrompt(String str, List list);

    void showMessage(String str);

    void showTotalCount(int i);

    void updateCartCount(int i);

    void dismissDialogs();

    void showDetails();

    void showOrderFinished();

    /** The device is linked to the customer. */
    void onRequestCompleted();

}
