/*
 * Screen listing the user's loyalty point transactions, with paging, pull-to-refresh and a sort
 * toggle. onCreate binds the views, creates a LoyaltyPresenterImpl for this screen, runs view
 * setup and asks for page 1. The presenter answers through showPointsHistory or showErrorMessage,
 * and both clear the loading flag and dismiss the dialog. The adapter reads its rows from the
 * presenter's items list, so this screen only decides which of the list, sort card and empty view
 * are visible. page, loading and hasMore are public so that listeners such as RefreshListener can
 * change them.
 */
package com.ixravel.loyalty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;

import ui.MvpView;

import java.util.ArrayList;

import anim.AnimationResources;
import app.loyalty.LoyaltyHistoryClickListener;
import app.loyalty.LoyaltyHistoryScrollListener;
import app.loyalty.LoyaltyPresenterImpl;
import app.loyalty.LoyaltyPresenterView;
import app.loyalty.LoyaltyView;
import translation.Translations;

public class LoyaltyPointsHistory extends BaseActivity implements LoyaltyPresenterView {


    @BindView(R.id.tvNoPoints)
    TextView tvNoPoints;
    @BindView(R.id.tvNoPointsDescription)
    TextView tvNoPointsDescription;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.empty)
    ConstraintLayout emptyView;
    @BindView(R.id.btnGoToMenu)
    MaterialButton btnGoToMenu;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sort_card)
    MaterialCardView sortCard;
    @BindView(R.id.sort_container)
    ConstraintLayout sortContainer;
    @BindView(R.id.sort_label)
    TextView sortLabel;
    public LoyaltyHistoryAdapter adapter;
    public boolean hasMore = false;
    public boolean loading = false;
    /**
     * Next page to request: starts at 1, rises by one for each delivered result and is set back to
     * 1 on refresh.
     */
    public int page = 1;
    public LoyaltyView presenter;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the app's enter and exit animations for the return transition.
        overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loyalty_points_history);
        // Bind before the presenter calls setupViews, which touches the bound views.
        ButterKnife.bind(LoyaltyPointsHistory.this);

        showLoadingDialog();

        // The adapter that showPointsHistory notifies is created in setupViews, so setup runs
        // before the first load.
        LoyaltyPresenterImpl presenterImpl = new LoyaltyPresenterImpl(this);
        presenter = presenterImpl;
        MvpView view = presenterImpl.view;
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        ((LoyaltyPresenterImpl) presenter).loadTransactions(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter must implement LoyaltyView or the cast throws.
        this.presenter = (LoyaltyView) presenter;
    }

    @Override
    public void showTierDetails(Tier tier, int minPoints, int maxPoints, int appUserPoints) {

    }

    @Override
    public void setupViews() {
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // One listener class serves three views, told apart by the mode passed: 0 for back, 1 for
        // the menu button, 2 for the sort row.
        back.setOnClickListener(new LoyaltyHistoryClickListener(LoyaltyPointsHistory.this, 0));
        btnGoToMenu.setOnClickListener(new LoyaltyHistoryClickListener(LoyaltyPointsHistory.this, 1));
        sortContainer.setOnClickListener(new LoyaltyHistoryClickListener(LoyaltyPointsHistory.this, 2));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(LoyaltyPointsHistory.this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(LoyaltyPointsHistory.this);
        recyclerView.setLayoutManager(layoutManager);
        // Passing this.presenter lets the adapter read the same items list the presenter fills.
        adapter = new LoyaltyHistoryAdapter(this, presenter);
        recyclerView.setAdapter(adapter);
        // The layout manager is shared with the scroll listener, which receives mode 0.
        recyclerView.addOnScrollListener(new LoyaltyHistoryScrollListener(LoyaltyPointsHistory.this, layoutManager, 0));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Each key is paired with English default text.
        Translations.translateButton("back", "Back", back);
        Translations.translate("points_history_caps", "POINTS HISTORY", title);
        Translations.translate("no_points_history", "No points history", tvNoPoints);
        Translations.translate("start_earning_points_label", "You can start earning points by ordering anything in our menu.", tvNoPointsDescription);
        Translations.translateButton("go_to_menu", "GO TO MENU", btnGoToMenu);
        Translations.translate("newest_to_oldest", "Newest to oldest", sortLabel);
    }

    @Override
    public void showPointsHistory(ArrayList transactions, boolean isNewestToOldest) {
        loading = false;
        page++;

        if(isNewestToOldest){
            Translations.translate("newest_to_oldest", "Newest to oldest", sortLabel);
        }else{
            Translations.translate("oldest_to_newest", "Oldest to newest", sortLabel);
        }

        // A full page of 10 means more results may follow.
        if (transactions.size() != 0 && transactions.size() % 10 == 0)
            hasMore = true;
        else
            hasMore = false;

        // Stops the pull-to-refresh spinner that RefreshListener triggers.
        swipeRefreshLayout.setRefreshing(false);

        adapter.notifyDataSetChanged();

        // The rows already held by the adapter decide whether the list or the empty view shows.
        if (adapter.getItemCount() > 0) {

            emptyView.setVisibility(View.GONE);
            sortCard.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {

            emptyView.setVisibility(View.VISIBLE);
            sortCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        }

        dismissDialogs();
    }

    @Override
    public void showRedemption(LoyaltyPointsPosRedemption pr) {

    }

    @Override
    public void showErrorMessage(String message) {
        loading = false;
        hasMore = false;

        dismissDialogs();

        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }
}
