/*
 * Starts loading the next page when a list is scrolled to its last item, for the points history in
 * mode 0 or the notifications fragment in any other mode. The target's loading flag is set before
 * the request, so later scroll events do not start duplicate loads. This listener never clears
 * that flag or advances the page. The target is stored as Object and cast by mode, so the mode
 * must match the type passed in.
 */
package app.loyalty;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.CampaignPresenter;
import app.campaign.Presenter;

import com.ixravel.loyalty.LoyaltyPointsHistory;
import com.ixravel.notification.views.NotificationsFragment;

import ui.MvpView;
import ui.binding.MultiRootBinding;

public final class LoyaltyHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;
    public final LinearLayoutManager layoutManager;

    public LoyaltyHistoryScrollListener(MvpView target, LinearLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int mode = this.mode;
        LinearLayoutManager layoutManager = this.layoutManager;
        Object target = this.target;
        switch (mode) {
            case 0:
                super.onScrolled(recyclerView, dx, dy);
                LoyaltyPointsHistory history = (LoyaltyPointsHistory) target;
                // A load starts only when none is running, the history reports more pages, and the
                // last visible position is the final item. For example, a list of 20 items needs
                // position 19 visible.
                if (!history.loading &&
                        history.hasMore &&
                        layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {


                    history.loading = true;
                    LoyaltyView presenter = history.presenter;
                    // The current page number is passed as is. This listener does not change it.
                    int page = history.page;
                    ((LoyaltyPresenterImpl) presenter).loadTransactions(page);
                }
                break;
            default:


                super.onScrolled(recyclerView, dx, dy);
                NotificationsFragment fragment = (NotificationsFragment) target;
                if (!fragment.isLoading) {
                    int currentPage = fragment.currentPage;
                    Presenter presenter = fragment.presenter;

                    int totalPages = ((CampaignPresenter) presenter).totalPages;
                    // Loading continues while currentPage is at most totalPages. For example, page
                    // 3 of 3 still loads, but page 4 does not.
                    if (currentPage <= totalPages &&
                            layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {


                        // The flag is set and the progress bar in the binding is shown before the
                        // request starts.
                        fragment.isLoading = true;
                        MultiRootBinding binding = fragment.binding;

                        ((ProgressBar) binding.badge)
                                .setVisibility(View.VISIBLE);

                        Presenter loadPresenter = fragment.presenter;

                        int pageToLoad = fragment.currentPage;

                        ((CampaignPresenter) loadPresenter)
                                .loadNotifications(pageToLoad);
                    }
                }
                break;
        }
    }
}
