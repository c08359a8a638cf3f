/*
 * Fills one menu list row from a MenuItem. showItemInCategory loads the item's image or a fixed
 * default image, and shows the price for the session's country, the localized name, a calorie line
 * and a favorite toggle. It also attaches a MenuItemClickListener to the row, the image, the
 * favorite button and the add button. The caller sets context and favoritesEnabled, both of which
 * are read during binding. setupFonts and setupTranslations style the already bound views
 * separately. Most other MenuView callbacks are empty.
 */
package com.ixravel.menu.viewholders;

import common.Fonts;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.menu2.MenuContract;
import app.menu2.MenuView;
import app.money.Amount;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.components.AmountTextView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import menu.MenuItemClickListener;

import views.ViewInflater;

import app.cart.CartHelper;
import translation.Translations;

import imagecache.ImageCacheConfig;


import formatting.PriceFormatter;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(com.jasmisbahrain.android.R.id.price)
    AmountTextView price;

    @BindView(com.jasmisbahrain.android.R.id.name)
    TextView name;

    @BindView(com.jasmisbahrain.android.R.id.calories)
    TextView calories;

    @BindView(org.koin.android.R.id.image)
    ImageView image;

    @BindView(com.jasmisbahrain.android.R.id.shimmer)
    ShimmerFrameLayout shimmer;

    @BindView(org.koin.android.R.id.add)
    TextView add;

    @BindView(com.jasmisbahrain.android.R.id.favorite)
    ImageButton favorite;

    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * Glide.with(context) in showItemInCategory reads this field, so it has to be set before the
     * first bind.
     */
    public Context context;

    public MenuContract presenter;

    /**
     * Gates the favorite button. When false, showItemInCategory hides the button and
     * showItemDetails shows the unselected icon without checking the session's favorites.
     */
    public boolean favoritesEnabled;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {

        // All four listeners receive this holder, the category and the item. They differ only in
        // their last int argument: 0 for the row, 1 for the image, 2 for favorite and 3 for add.
        container.setOnClickListener(new MenuItemClickListener(this, category, item, 0));
        image.setOnClickListener(new MenuItemClickListener(this, category, item, 1));
        String menuItemImage = item.getAttributes().getImage();

        String imageUrl;
        // The null test comes first, so the later string calls never run on null. The default
        // image is used for an empty value, for the text "null" in any case, or for an address
        // containing default-image.png in any case. For example, "NULL" and
        // ".../Default-Image.PNG" both get the default. Any other value goes through
        // PriceFormatter.formatImageUrl.
        if (menuItemImage == null || menuItemImage.equalsIgnoreCase("null") || menuItemImage.isEmpty() || menuItemImage.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.menu-assets.example/system/default-image.png";
        } else {
            menuItemImage = PriceFormatter.formatImageUrl(menuItemImage);
            imageUrl = menuItemImage;
        }

        // skipMemoryCache(false) keeps Glide's memory cache in use, and disk caching follows
        // ImageCacheConfig.CACHE_STRATEGY. The casts are needed because the builder is held as a
        // raw RequestBuilder.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(imageUrl).skipMemoryCache(false)).diskCacheStrategy(ImageCacheConfig.CACHE_STRATEGY);
        // The transition options from imaging.ImageCallback.createTransition() are merged into the
        // request before the listener and the target are set.
        request = (RequestBuilder) request.apply(imaging.ImageCallback.createTransition());

        // Load image using Glide
        request.listener(new ImageLoadListener(this, 3));

        request.into(image);

        // The country code is read only when the session has an order store. Otherwise getPrice
        // receives null.
        String countryCode = null;
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            countryCode = Translations.getCountryCode();
        }
        // The Amount takes an empty second argument and the device's display locale.
        price.setAmount(new Amount(item.getPrice(countryCode), "", Locale.getDefault(Locale.Category.DISPLAY)));

        name.setText(item.getName(AppHelper.getInstance().getLocaleTag()));
        String caloriesStr = item.getCalories();
        int calorieCount = item.getCalorieCount();
        // The calorie string is used when, after trimming, it is not empty, "null" or "0". For
        // example, " 250 " is shown as the translated "calories" label plus " 250 " untrimmed. "0"
        // or "null" falls through to the numeric count.
        if (caloriesStr != null && !caloriesStr.trim().isEmpty() && !caloriesStr.trim().equals("null") && !caloriesStr.trim().equals("0")) {
            calories.setText(AppSessionStore.getInstance().translate("calories") + " " + caloriesStr);
            calories.setVisibility(View.VISIBLE);
        } else if (calorieCount != 0) {
            calories.setText(AppSessionStore.getInstance().translate("calories") + " " + calorieCount);
            calories.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the calorie line keeps its space in the row.
            calories.setVisibility(View.INVISIBLE);
        }

        // Combo items never show the favorite button, even with favorites enabled. INVISIBLE keeps
        // the button's space reserved.
        if (!favoritesEnabled || item.isCombo) {
            favorite.setVisibility(View.INVISIBLE);
        } else {
            favorite.setVisibility(View.VISIBLE);
        }
        // The favorite icon is set on every bind because RecyclerView reuses holders. Without
        // this, a recycled holder would keep the previous item's icon.
        showItemDetails(item);
        favorite.setOnClickListener(new MenuItemClickListener(this, category, item, 2));

        add.setOnClickListener(new MenuItemClickListener(this, category, item, 3));
    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void setFavoriteState(int position, boolean isFavorite) {

    }

    @Override
    public void showItems(ArrayList items) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showSearchResults(ArrayList items) {

    }

    @Override
    public void showFacilities(List list) {

    }

    @Override
    public void showCategories(ArrayList items) {

    }

    @Override
    public void showItemDetails(MenuItem item) {
        // Checks the item's id against the session favorites only when favorites are enabled. For
        // example, with favorites on and the id in that list, the selected drawable is shown.
        // Every other case shows the unselected drawable.
        if (favoritesEnabled) {
            if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                favorite.setImageResource(R.drawable.favorite_selected);
            } else {
                favorite.setImageResource(R.drawable.favorite_unselected);
            }
        } else {
            favorite.setImageResource(R.drawable.favorite_unselected);
        }
    }

    @Override
    public void updateCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public void removeItemAt(int position) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void showCartItems(ArrayList items, boolean hasMoreItems) {

    }

    @Override
    public void trackEvent(String str, String str2) {

    }

    @Override
    public void showPagedItems(ArrayList items, int items2, int cartItems, int page) {

    }

    @Override
    public void showItemsPage(ArrayList items, int items2, int cartItems) {

    }

    @Override
    public void showItemsWithFlag(ArrayList items, boolean hasMoreItems) {

    }

    @Override
    public void setCartTotal(double total) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void refreshItem(MenuItem item) {

    }

    @Override
    public void removeFromCart(MenuItem item) {
        CartHelper.addToWishlist(context, item);
    }

    @Override
    public void updateCartItem(MenuItem item, MenuCategory category, double newPrice, int quantity) {

    }

    @Override
    public void showItemImage(MenuItem item, ImageView image) {

    }

    @Override
    public void addToCart(MenuItem item) {

    }

    @Override
    public void saveValue(String key, String value) {

    }

    @Override
    public void setupFonts() {
        // price is an AmountTextView whose inner views are reached through its binding field.
        // setupFonts dereferences price.binding and price.getConcept(), so it expects the views to
        // be bound already.
        TextView midText = (TextView) price.binding.englishButton;
        midText.setTypeface(Fonts.getLightTypeface());
        CurrencyFormat currencyFormat = price.getConcept().getCurrencyFormat();
        // The currency label sits before or after the amount depending on the format
        TextView currencyText;
        // This switches on the enum ordinal, so the branches depend on CurrencyFormat's
        // declaration order: 0 and 2 style startText, 1 and 3 style endText, and any other ordinal
        // throws NoWhenBranchMatchedException. Reordering the constants changes which label gets
        // the regular typeface.
        switch (currencyFormat.ordinal()) {
            case 0:
            case 2:
                currencyText = (TextView) price.binding.extraView;
                break;
            case 1:
            case 3:
                currencyText = (TextView) price.binding.buttonGroup;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the label chosen by the switch gets the regular typeface. The other side label
        // keeps whatever typeface it had.
        currencyText.setTypeface(Fonts.getRegularTypeface());
        name.setTypeface(Fonts.getLightTypeface());
        calories.setTypeface(Fonts.getLightTypeface());
        add.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {
        // The add button's text comes from the "add_to_cart" translation key through ViewInflater,
        // not from the layout.
        ViewInflater.setTranslatedText("add_to_cart", add);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setFlag(String keyUpperCase, boolean showOutOfStock) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void logEvent(String eventCategory, HashMap eventValues, String eventName, double eventValue) {

    }

    @Override
    public String getLocalizedString(String key) {
        // Returns an empty string for any key, because this holder does no lookup of its own.
        return "";
    }

    @Override
    public void hideProgress() {

    }
}
