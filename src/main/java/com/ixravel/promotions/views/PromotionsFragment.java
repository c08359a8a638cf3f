package com.ixravel.promotions.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsHolder;
import app.adapters3.CampaignsAdapter;
import app.api2.ApiClient;
import app.callbacks.PromotionCallback;
import app.cart.AppSessionStore;
import app.checkout4.CheckoutCallback;
import app.lambda.LambdaWrapper;
import app.promotions.PromotionsPresenterImpl;
import app.promotions.PromotionsView;
import kotlin.Unit;
import logging.ErrorLogger;
import ui.BaseAppFragment;

/**
 * The promotions screen: the concept's digital coupon campaigns, each with its promotion. Tapping
 * one opens it in PromotionFragment (action_promotions_to_promotion).
 */
public class PromotionsFragment extends BaseAppFragment implements PromotionsView {
    public PromotionsPresenterImpl presenter;
    public CampaignsAdapter adapter;
    private RecyclerView list;
    private ProgressBar progress;
    private TextView empty;
    private TextView title;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new PromotionsPresenterImpl(this);
        // PromotionFragment answers "add" or "remove" for the campaign chosen here
        ErrorLogger.setResultListener(this, (key, result) -> {
            onPromotionAction(((Bundle) result).getString("action"));
            return Unit.INSTANCE;
        });
    }

    /** Applies the chosen campaign (an item promotion's item is fetched first; PromotionCallback opens the bag) or removes it. */
    public void onPromotionAction(String action) {
        Campaign campaign = presenter.selected.isEmpty() ? null : (Campaign) presenter.selected.get(0);
        AppSessionStore store = AppSessionStore.getInstance();
        if ("remove".equals(action)) {
            store.setCampaignPromo(null);
            store.setCampaignPromotion(null);
            store.setCampaignPromotionMenuItem(null);
        } else if (campaign == null) {
            return;
        } else if (campaign.getPromotion() != null && "item".equalsIgnoreCase(campaign.getPromotion().getAttributes().getType())) {
            ApiClient.getAllergenClient().getAllergens(campaign.getPromotion().getAttributes().getItemId(), new PromotionCallback(campaign.getPromotion(), campaign, this));
        } else {
            store.setCampaignPromo(campaign);
            store.setCampaignPromotion(campaign.getPromotion());
            navigateToCart(this, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        list = view.findViewById(R.id.promotions_list);
        progress = view.findViewById(R.id.promotions_progress);
        empty = view.findViewById(R.id.promotions_empty);
        title = view.findViewById(R.id.promotions_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupTranslations();
        setupViews();
        progress.setVisibility(View.VISIBLE);
        // The campaigns come with their promotions in "included"; CheckoutCallback type 11 puts
        // them into the presenter and calls showCampaigns.
        ApiClient.getDeviceClient().fetchWithHeaders(new CheckoutCallback(presenter, 11));
    }

    public void showCampaigns(ArrayList campaigns) {
        progress.setVisibility(View.GONE);
        adapter.campaigns = (Campaign[]) campaigns.toArray(new Campaign[0]);
        adapter.notifyDataSetChanged();
        empty.setVisibility(campaigns.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the bag with the promotion just applied (the cart's isFromPromotions argument). */
    public static void navigateToCart(PromotionsFragment fragment, boolean fromPromotions) {
        Bundle args = new Bundle();
        args.putBoolean("isBranchPreselected", false);
        args.putBoolean("isFromPromotions", fromPromotions);
        app.typeref.ViewFinder.findNavController(fragment).navigate(R.id.nav_cart, args);
    }

    public void logCampaignSelected(Campaign campaign) {
        presenter.selected.clear();
        presenter.selected.add(campaign);
        HashMap<String, String> params = new HashMap<>();
        params.put("campaign_id", campaign.getId());
        params.put("campaign_name", campaign.getAttributes().getName());
        logEvent("select_promotion", params, null, 0.0);
    }

    @Override
    public void logEvent(String eventName, HashMap params, String label, double value) {
        AnalyticsHolder.trackEvent(eventName);
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (PromotionsPresenterImpl) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        title.setText(AppSessionStore.getInstance().translateWithDefault("promotions", "Promotions"));
        empty.setText(AppSessionStore.getInstance().translateWithDefault("no_promotions", "No promotions available"));
    }

    @Override
    public void setupViews() {
        adapter = new CampaignsAdapter();
        adapter.campaigns = new Campaign[0];
        adapter.onSelect = new LambdaWrapper(this, 15);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }
}
