/*
 * Click listener bound to one CMS page; a click asks the MainActivity passed at construction to
 * open that page.
 */
package app.main.menu;

import android.view.View;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

public final class CmsPageClickListener implements View.OnClickListener {
    /**
     * Selects a branch in onClick; zero and non-zero values lead to the same openCmsPage call.
     */
    public final int switching_field;
    public final MainActivity activity;
    public final CmsPage cmsPage;

    public CmsPageClickListener(MainActivity activity, CmsPage cmsPage, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
        this.cmsPage = cmsPage;
    }

    // The calories link and the other CMS links both open the page.
    @Override
    public final void onClick(View view) {
        if (this.switching_field != 0) {
            // The shared static instance is read into a local, but the call goes to the activity
            // given at construction.
            MainActivity current = MainActivity.instance;
            this.activity.openCmsPage(this.cmsPage);
        } else {
            MainActivity current = MainActivity.instance;
            this.activity.openCmsPage(this.cmsPage);
        }
    }
}
