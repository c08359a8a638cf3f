/*
 * Renders one menu category tile. bind sets the light font on the name, sends a tap on the tile to
 * presenter.showSpecificCategory with that category, loads the category image (or a fixed default
 * image) through Glide, sets the name and shows or hides an indicator view. The views come from
 * MenuCategoryViewHolder_ViewBinding. The caller must assign context before bind and presenter
 * before the first tap. Apart from setupFonts, and getLocalizedString, which returns a constant,
 * the MenuView overrides are empty.
 */
package com.ixravel.menu.viewholders;

import common.Fonts;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu2.MenuContract;
import app.menu2.MenuView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import formatting.PriceFormatter;

public class MenuCategoryViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Filled in by MenuCategoryViewHolder_ViewBinding, not by the constructor.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.shimmer)
    ShimmerFrameLayout shimmer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.indicator)
    View indicator;


    /**
     * Read in the tile's click lambda at tap time, so it must be assigned before the user taps.
     * setPresenter does not assign it.
     */
    public MenuContract presenter;
    /**
     * Handed to Glide.with on every bind, so it must be set before the first bind.
     */
    public Context context;

    @Override
    public void setPresenter(Object presenter) {
        // only checks the presenter's type
        MenuContract menuPresenter = (MenuContract) presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
        name.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }


    @Override
    public void addToCart(MenuItem menuItem) {

    }

    @Override
    public void removeFromCart(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem(MenuItem menuItem, MenuCategory parentCategory, double quantity, int itemPosition) {

    }

    @Override
    public void setCartTotal(double total) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void selectItem(MenuCategory parentCategory, MenuItem item) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setFavoriteState(int pos, boolean isFavorite) {

    }

    @Override
    public void showFacilities(List facilities) {

    }

    @Override
    public void showItems(ArrayList menuItems) {

    }

    @Override
    public void showPagedItems(ArrayList items, int start, int page, int pages) {

    }

    @Override
    public void updateCategoryAt(int i, MenuCategory category) {

    }

    @Override
    public void showItemsPage(ArrayList items, int start, int page) {

    }

    @Override
    public void showItemsWithFlag(ArrayList items, boolean hasMore) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void showSearchResults(ArrayList items) {

    }

    @Override
    public void removeItemAt(int i) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCartItems(ArrayList items, boolean calculate) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getLocalizedString(String key) {
        return "";
    }

    @Override
    public void saveValue(String key, String value) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }


    public MenuCategoryViewHolder(View itemView) {
        super(itemView);

    }

    public void bind(MenuCategory data, boolean showIndicator) {
        // Called on every bind. It only sets the name's typeface, so repeating it has no further
        // effect.
        setupFonts();
        // The lambda captures this bind's category, and each bind replaces the recycled holder's
        // listener with one for the new data.
        container.setOnClickListener(v -> {
            presenter.showSpecificCategory(data);
        });

        String categoryImage = data.getAttributes().getImage();
        // Unlike the ingredient row, a missing image does not hide the view. Null, the text "null"
        // in any case, an empty string or any URL containing default-image.png all switch to the
        // fixed default image. Every other URL is first passed through PriceFormatter.cleanUrl.
        if (categoryImage == null || categoryImage.equalsIgnoreCase("null") || categoryImage.isEmpty() || categoryImage.toLowerCase().contains("default-image.png"))
            //let's use a default
            categoryImage = "https://cdn.menu-platform.example/system/default-image.png";
        else
            //let's clean the url
            categoryImage = PriceFormatter.cleanUrl(categoryImage);



        // Every tile, including one using the default image, loads through Glide with
        // DiskCacheStrategy.ALL and the options from ImageCallback.
        RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(context)
                .load(categoryImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(imaging.ImageCallback.getInstance());
        // Attached before into(), which starts the request.
        requestBuilder.listener(new ImageLoadListener(this, 1));
        requestBuilder.into(image);

        name.setText(data.getAttributes().getName());

        if (showIndicator) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so hiding it
            // does not shift the other views.
            indicator.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * The remaining MenuView callbacks have nothing to do for a category tile.
     */
    @Override
    public void refreshItem(MenuItem item) {

    }

    @Override
    public void logEvent(String event, HashMap params, String valueForKey, double count) {
    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void setFlag(String userHasLogin, boolean b) {

    }

    @Override
    public void showItemInCategory(MenuCategory parentCategory, MenuItem menuItem) {
        //nothing to do
    }

    @Override
    public void showItemImage(MenuItem item, ImageView image) {

    }

    @Override
    public void logEvent2(String event, String key) {

    }
}
