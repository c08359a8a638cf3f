/*
 * Drives the screen that offers recommended add-on items before an order goes on. onCreate
 * inflates the layout, binds views with ButterKnife, creates an UpsellPresenter for this activity
 * and reads the scheduling extras. onResume wires the buttons and texts, shows a loading dialog
 * and requests the upsell items, whose callback hands them to the presenter. The presenter then
 * calls back into the view methods here: showMenuItems fills the list or, when it gets nothing,
 * clicks the place-order button itself, and showLoading and setPromotionApplied also push the flow
 * on through that button.
 */
package com.ixravel.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.api2.ApiClient;
import app.api3.MenuApi;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.favorites.UpsellAdapter;
import app.upsell.UpsellClickListener;
import app.upsell.UpsellMenuCallback;
import app.upsell.UpsellPresenterContract;
import app.upsell.UpsellView;

import config.AppConstants;

import translation.Translations;

import config.ApiConfig;

import ui.MvpView;

import formatting.PriceFormatter;

import java.util.ArrayList;

public class UpsellActivity extends BaseActivity implements UpsellView {

    @BindView(R.id.upsell_list)
    RecyclerView recyclerView;

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.upsell_title)
    AppCompatTextView upsellTitle;

    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.upsell_sub_title)
    AppCompatTextView upsellSubTitle;

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.place_order)
    MaterialButton placeOrder;

    @BindView(R.id.total_label)
    TextView totalLabel;

    @BindView(R.id.total_price)
    TextView total;

    @BindView(R.id.total_vat_label)
    TextView vat;

    /**
     * Read from the "isScheduled" intent extra in onCreate; false when the extra is absent.
     */
    public boolean isScheduled;
    /**
     * Set only for scheduled orders, from the "goodDaySelected" extra; stays null otherwise, as
     * does selectedDate.
     */
    public String selectedDay;
    public String selectedDate;
    public UpsellPresenterContract presenter;
    /**
     * True while the place-order button acts as a skip; showMenuItems sets it from the cart state
     * and showLoading forces it back to true.
     */
    public boolean skipMode = true;

    @Override
    public void setPromotionApplied(boolean applied) {
        // The applied flag is not read: either value closes open dialogs and then goes through
        // showLoading, which clicks place order in skip mode.
        dismissDialogs();
        showLoading();
    }

    @Override
    public void showPromotionItem(MenuItem promotionItem) {

    }

    @Override
    public void showMenuItems(ArrayList<MenuItem> menuItemArrayList) {

        // The assignment stores the cart-empty result in skipMode and also picks the label: an
        // empty cart gives SKIP, otherwise ADD AND CONTINUE, each translated and upper-cased.
        if (skipMode = ((UpsellPresenter) presenter).isCartEmpty()) {
            placeOrder.setText(AppSessionStore.getInstance().translateWithDefault("skip", "SKIP").toUpperCase());

        } else {
            placeOrder.setText(AppSessionStore.getInstance().translateWithDefault("add_and_continue", "ADD AND CONTINUE").toUpperCase());
        }

        // Closes the loading dialog opened in onResume before either the list or the automatic
        // continue.
        dismissDialogs();

        // Nothing to recommend: continue straight on
        if (menuItemArrayList == null || menuItemArrayList.isEmpty()) {
            // performClick does something only once setupViews has attached UpsellClickListener to
            // placeOrder; onResume runs the setup before the request is made.
            placeOrder.performClick();
            return;
        }

        // Reached only with at least one item; each call builds a fresh adapter that replaces any
        // earlier one.
        UpsellAdapter adapter = new UpsellAdapter(presenter, 2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showTotalPrice(double price) {
        total.setText(PriceFormatter.formatPrice(price));
    }

    @Override
    public void showLoading() {
        // No spinner is shown here: the flag is forced to true and place order is clicked, so the
        // button's listener runs as a skip.
        skipMode = true;
        placeOrder.performClick();
    }

    @Override
    public void hideLoading() {
        // The add-to-cart analytics event is logged only when saved extras exist, and those extras
        // become its parameters.
        if (AppConstants.savedExtras != null)
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AppConstants.savedExtras);
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upsell_new);
        ButterKnife.bind(this);

        // Created before the intent is read, so the later lifecycle calls always find a presenter;
        // it is given this activity.
        presenter = new UpsellPresenter(this);

        Intent extra = getIntent();
        isScheduled = extra.getBooleanExtra("isScheduled", false);

        // The date and day extras are read only for scheduled orders.
        if (isScheduled) {
            selectedDate = getIntent().getStringExtra("goodSelectedDate");
            selectedDay = getIntent().getStringExtra("goodDaySelected");
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Resets the session's upsell2 flag to false on every resume, before the request starts.
        AppSessionStore.getInstance().setUpsell2(false);
        // Both casts here need presenter to be an UpsellPresenter; any other
        // UpsellPresenterContract set through setPresenter makes them throw ClassCastException.
        MvpView view = ((UpsellPresenter) presenter).view;
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();

        // Shown before the request; showMenuItems dismisses it when the items arrive.
        showLoadingDialog();

        // Request the upsell items; the callback hands them back to the presenter
        UpsellPresenter upsellPresenter = (UpsellPresenter) presenter;
        String menuParameter = MenuUtils.getMenuIdForOrderType();
        ApiClient apiClient = ApiClient.getInstance();
        UpsellMenuCallback callback = new UpsellMenuCallback(upsellPresenter, 0);
        apiClient.enqueue(((MenuApi) apiClient.service).getUpsellItems(ApiConfig.current.getId(), menuParameter), callback);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (UpsellPresenterContract) presenter;
    }

    @Override
    public void setupViews() {

        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);

        // The VAT note shows only when the concept's VAT type is "inclusive" in any letter case,
        // e.g. "Inclusive"; any other type hides it.
        if (AppSessionStore.getInstance().getConcept().getVatType().equalsIgnoreCase("inclusive")) {
            vat.setVisibility(View.VISIBLE);
        } else {
            vat.setVisibility(View.GONE);
        }

        // One listener class serves both buttons, told apart by the second argument: 0 for back, 1
        // for place order.
        back.setOnClickListener(new UpsellClickListener(this, 0));
        placeOrder.setOnClickListener(new UpsellClickListener(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        Translations.translateButton("back", "Back", back);
        Translations.translateText("total_label", "Total:", totalLabel);
        Translations.translateText("total_inclusive_vat", "(Total is inclusive of VAT)", vat);

        // The button starts as SKIP; showMenuItems may relabel it once the cart state is known.
        placeOrder.setText(AppSessionStore.getInstance().translateWithDefault("skip", "SKIP").toUpperCase());
        title.setText(AppSessionStore.getInstance().translateWithDefault("recommended", "RECOMMENDED").toUpperCase());
        upsellTitle.setText(AppSessionStore.getInstance().translateWithDefault("would_you_like_to_add_these", "Would you like to add these?").toUpperCase());
        upsellSubTitle.setText(AppSessionStore.getInstance()
                .translateWithDefault("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart",
                        "Tap on a menu item if you want to add it to your cart").toUpperCase());

    }


}
