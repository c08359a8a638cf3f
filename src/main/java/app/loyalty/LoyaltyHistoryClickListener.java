/*
 * Click handler for the points history screen. Mode 0 goes back, mode 1 goes back with result code
 * 1024, and any other mode flips the presenter's sort order, regroups the transactions and redraws
 * the list.
 */
package app.loyalty;

import android.view.View;

import com.ixravel.loyalty.LoyaltyPointsHistory;

import java.util.ArrayList;

public final class LoyaltyHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final LoyaltyPointsHistory history;

    public LoyaltyHistoryClickListener(LoyaltyPointsHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LoyaltyPointsHistory history = this.history;

        switch (mode) {
            case 0:
                history.onBackPressed();
                break;
            case 1:
                // The result must be set before onBackPressed so the caller receives 1024 when
                // this activity finishes.
                history.setResult(1024);
                history.onBackPressed();
                break;
            default:
                LoyaltyPresenterImpl presenter =
                        (LoyaltyPresenterImpl) history.presenter;

                // toggle ascending / descending
                presenter.ascending = !presenter.ascending;

                // Regrouping comes after the flag flip, because both the list and the ascending
                // flag passed to the view are read from the updated presenter.
                presenter.groupTransactionsByDate();

                boolean ascending = presenter.ascending;

                ArrayList transactions = presenter.transactions;

                presenter.view.showPointsHistory(transactions, ascending);
                break;
        }
    }
}
