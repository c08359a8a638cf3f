package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu2.MenuContract;
import app.menu2.MenuView;
import app.ui.clicks.CouponClickListener;

import butterknife.BindView;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Row for one campaign in the menu list. It implements MenuView, but only bindCampaign does any
 * work. Every MenuView callback below is a no-op, and getLocalizedString returns an empty string.
 */
public class MenuCouponViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public MenuContract presenter;

    /**
     * This id comes from company.tap.gosellapi.R, not the app's R. The binding class looks up the
     * same id, so the two must change together.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;

    @BindView(R.id.digital_name)
    TextView name;

    @BindView(R.id.digital_desc)
    TextView desc;

    public MenuCouponViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holders are recycled, so every bind sets the click listener, the name and the description
     * visibility again, overwriting the previous campaign's state.
     */
    public final void bindCampaign(Campaign campaign) {

        container.setOnClickListener(new CouponClickListener(this));
        name.setText(campaign.getAttributes().getName());
        // A null or empty description hides the view with INVISIBLE rather than GONE. The view
        // keeps its space, so the row height stays the same with or without a description. The old
        // text is not cleared, only hidden.
        if (campaign.getAttributes().getDescription() == null) {
            desc.setVisibility(View.INVISIBLE);
        } else {
            if (campaign.getAttributes().getDescription().isEmpty()) {
                desc.setVisibility(View.INVISIBLE);
            } else {
                desc.setText(campaign.getAttributes().getDescription());
                desc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The argument is ignored, so this class never writes the presenter field.
     */
    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCategories(ArrayList items) {

    }

    @Override
    public final void showItems(ArrayList categories) {

    }

    @Override
    public final void showPagedItems(ArrayList items, int page, int pageSize, int slotSize) {

    }

    @Override
    public final void showSearchResults(ArrayList items) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void clearSelection() {

    }

    @Override
    public final void showItemDetails(MenuItem item) {

    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem item) {

    }


    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showFacilities(List list) {

    }

    @Override
    public final void showCategory(MenuCategory category) {

    }

    @Override
    public final void showItemsPage(ArrayList items, int page, int pageSize) {

    }


    @Override
    public final void updateCategoryAt(int selectedCategoryIndex, MenuCategory category) {

    }

    @Override
    public final void showItemsWithFlag(ArrayList searchResults, boolean removeAll) {

    }

    @Override
    public final void removeItemAt(int index) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showError(String message) {

    }


    @Override
    public final void showItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public final void showRetry() {

    }

    @Override
    public final void setFavoriteState(int position, boolean isClicked) {

    }

    @Override
    public final void setCartTotal(double total) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showCartItems(ArrayList items, boolean refresh) {

    }

    @Override
    public final void addToCart(MenuItem item) {

    }

    @Override
    public final void removeFromCart(MenuItem item) {

    }

    @Override
    public final void saveValue(String key, String value) {

    }

    @Override
    public final void showNotice(String notice) {

    }

    @Override
    public final void hideLoading() {

    }

    /**
     * Returns an empty string for every key.
     */
    @Override
    public final String getLocalizedString(String string) {
        return "";
    }

    @Override
    public final void updateCartItem(MenuItem item, MenuCategory selectedCategory, double totalCartPrice, int quantity) {

    }

    @Override
    public final void refreshItem(MenuItem item) {

    }

    @Override
    public final void logEvent(String key, HashMap values, String type, double value) {

    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEventValue(String key, String value) {

    }

    @Override
    public final void setFlag(String key, boolean value) {

    }


}
