package com.ixravel.combo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.binding.ComboMealActivityBinding;
import app.cart.AppSessionStore;
import app.combo.ActivityMessageTask;
import app.combo.ComboClickListener;
import app.combo.ComboContinueClickListener;
import app.combo.ComboMealPresenter;
import app.combo.ComboScreen;
import app.combo.ComboSelectionListener;
import app.combo.LoadMenuItemCoroutine;

import com.ixravel.base.BaseActivity;

import java.util.LinkedList;

import config.AppConfig;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Combo meal screen, opened with "menu_category_id" and "menu_item_id". Its pages (size first, one
 * per combo component, review last) are built by ComboMealUiTask once LoadMenuItemCoroutine has
 * loaded the item from the local menu database. "cart_menu_item_position" (-1 for a new item) is
 * the cart position the item replaces; "isEditing" adds it to the pending coupon or campaign.
 */
public class ComboMealActivity extends BaseActivity implements ComboScreen {
    public static int classInitMarker;

    public ComboMealActivityBinding binding;
    public ComboSelectionListener presenter;
    /**
     * ComboMealItem pages of the pager; comboItems is the same list.
     */
    public final LinkedList pages = new LinkedList();
    public final LinkedList comboItems = pages;
    public double totalPrice;
    public double price;
    public boolean isLoading;
    public boolean isEditing;
    public boolean isFromCart;
    public boolean updateCart;
    public int itemIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComboMealActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        Intent intent = getIntent();
        itemIndex = intent.getIntExtra("cart_menu_item_position", -1);
        isFromCart = itemIndex >= 0;
        isEditing = intent.getBooleanExtra("isEditing", false);

        new ComboMealPresenter(this);
        setupTranslations();
        setupViews();

        String itemId = intent.getStringExtra("menu_item_id");
        if (itemId != null) {
            AppConfig.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null,
                    new LoadMenuItemCoroutine((ComboMealPresenter) presenter, itemId, false, null), 2);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ComboSelectionListener) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        binding.continueButton.setText(AppSessionStore.getInstance().translateWithDefault("next", "NEXT"));
    }

    @Override
    public void setupViews() {
        binding.continueButton.setOnClickListener(new ComboClickListener(this, 0));
        binding.plusButton.setOnClickListener(new ComboClickListener(this, 1));
        binding.minusButton.setOnClickListener(new ComboClickListener(this, 2));
        binding.shimmerLayout.startShimmer();
    }

    /**
     * Moves to the next page, or on the last page adds the combo to the cart.
     */
    public void onPrimaryButtonClick() {
        boolean lastPage = binding.viewPager.getCurrentItem() >= pages.size() - 1;
        new ComboContinueClickListener(binding, this, lastPage ? 1 : 0).onClick(binding.continueButton);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (binding != null) {
            binding.clLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void showError(String message) {
        runOnUiThread(new ActivityMessageTask(this, message, 0));
    }

    public void showAlert(String message) {
        runOnUiThread(new ActivityMessageTask(this, message, 0));
    }

    public void showMessage(String message) {
        runOnUiThread(new ActivityMessageTask(this, message, 1));
    }

    public void clearSelectionError() {
        binding.continueButton.setEnabled(true);
    }

    public void showSelectionRequired() {
        binding.continueButton.setEnabled(false);
    }

    /**
     * The price is computed again after a size or component change.
     */
    public void refreshViews() {
        ComboMealPresenter comboPresenter = (ComboMealPresenter) presenter;
        if (comboPresenter != null && comboPresenter.menuItem != null) {
            price = comboPresenter.calculatePrice(-1, comboPresenter.menuItem);
        }
    }

    public void refreshScreen() {
        refreshViews();
    }

    public void onAddedToCart() {
        hideLoading();
    }
}
