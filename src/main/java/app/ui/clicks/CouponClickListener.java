/*
 * Click handler for coupon rows that looks up the Campaign at the holder's current adapter
 * position in the MenuPresenter's categoryList. It then asks the presenter's view to show that
 * campaign.
 */
package app.ui.clicks;

import android.view.View;

import app.menu2.MenuPresenter;

import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

public final class CouponClickListener implements View.OnClickListener {
    public final MenuCouponViewHolder holder;

    public CouponClickListener(MenuCouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MenuPresenter presenter = ((MenuPresenter) this.holder.presenter);
        int position = this.holder.getAdapterPosition();
        // getAdapterPosition gives NO_POSITION (-1) while a row is unbound or being removed, and
        // this bounds check drops such clicks as well as stale indexes.
        if (position >= 0 && position < presenter.categoryList.size()) {
            Campaign object = ((Campaign) presenter.categoryList.get(position));
            presenter.view.showCampaign(object);
        }

    }
}
