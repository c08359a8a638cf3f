/*
 * Pull-to-refresh handler for the points history screen that hides the list, sort card and empty
 * view, resets paging and reloads the first page.
 */
package com.ixravel.loyalty;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loyalty.LoyaltyPresenterImpl;

public final class RefreshListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final LoyaltyPointsHistory history;

    public RefreshListener(LoyaltyPointsHistory loyaltyPointsHistory) {
        this.history = loyaltyPointsHistory;
    }

    @Override
    public void onRefresh() {
        LoyaltyPointsHistory loyaltyPointsHistory = this.history;
        loyaltyPointsHistory.emptyView.setVisibility(View.GONE);
        loyaltyPointsHistory.sortCard.setVisibility(View.GONE);
        loyaltyPointsHistory.recyclerView.setVisibility(View.GONE);
        // Back to page 1 so the reload starts over; showPointsHistory then advances it to 2.
        loyaltyPointsHistory.page = 1;
        ((LoyaltyPresenterImpl)loyaltyPointsHistory.presenter).loadTransactions(loyaltyPointsHistory.page);
    }
}
