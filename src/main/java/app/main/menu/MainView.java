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

}
