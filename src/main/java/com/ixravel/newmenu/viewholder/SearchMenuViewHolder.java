/*
 * Row view for a menu search result that binds one item and routes its clicks. showItemInCategory
 * fills in the name, description, price and picture and sets the favorite heart. It also attaches
 * listeners to the row, the image, the heart and the add-to-bag button. The holder implements the
 * menu view contract, but most of those callbacks are empty and only a few do work. The public
 * context field and the presenter must be set before binding, because Glide, colour lookups and
 * the favorite handler all use them.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.ui.clicks.SearchResultClickListener;
import app.cart.CartHelper;
import translation.Translations;
import imagecache.ImageCacheConfig;
import imageload.ImageRequestOptions;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import formatting.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMenuViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Stored as MenuContract but cast to MenuPresenter in handleFavoriteClick and in the
     * add-to-bag listener, so it must be that class for those taps to work.
     */
    public MenuContract presenter;
    /**
     * The annotated views are assigned by SearchMenuViewHolder_ViewBinding and stay null until it
     * runs.
     */
    @BindView(R.id.image_item)
    ImageView itemImage;
    @BindView(R.id.favorite_card)
    FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;
    @BindView(R.id.item_name)
    AppCompatTextView itemName;
    @BindView(R.id.add_to_bag)
    AppCompatButton addToBag;
    @BindView(R.id.item_price)
    AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    AppCompatTextView itemDescription;
    @BindView(R.id.container)
    ConstraintLayout container;
    /**
     * Not set by the constructor; callers must assign it before showItemInCategory, which passes
     * it to Glide and ContextCompat, and the favorite handler uses it to start activities.
     */
    public Context context;

    public SearchMenuViewHolder(View view) {
        super(view);

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        addToBag.setText(AppSessionStore.getInstance().translateWithDefault("add_to_bag", "Add to Bag"));

    }

    @Override
    public String getLocalizedString(String key) {
        return "";
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void logEvent(String eventName) {

    }

    @Override
    public void logEvent(String eventName, HashMap map, String object, double val) {

    }

    @Override
    public void setFlag(String key, boolean val) {

    }

    @Override
    public void saveValue(String key, String val) {

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MenuContract) presenter;
    }

    @Override
    public void logEvent2(String eventName, String object) {

    }


    @Override
    public void addToCart(MenuItem item) {

    }


    @Override
    public void removeFromCart(MenuItem item) {
        CartHelper.addToWishlist(context, item);
    }

    @Override
    public void showItemDetails(MenuItem item) {

        // Login is checked first, so signed-out users always see the light grey heart whatever the
        // favorites set holds.
        if (SessionStore.getInstance().isLoggedIn() && AppSessionStore.getInstance().getFavorites().contains(item.getId()))
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        else
            favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
    }

    @Override
    public void updateCartItem(MenuItem item, MenuCategory selectedCategory, double price, int quantity) {

    }

    @Override
    public void setCartTotal(double totalCost) {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItems(ArrayList items) {

    }

    @Override
    public void showItemsPage(ArrayList items, int page, int totalPages) {

    }

    @Override
    public void showPagedItems(ArrayList items, int currentPage, int totalPages, int totalCount) {

    }

    @Override
    public void showSearchResults(ArrayList items) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showCategory(MenuCategory menuCategory) {

    }

    @Override
    public void updateCategoryAt(int categoryPos, MenuCategory category) {

    }

    @Override
    public void removeItemAt(int itemPos) {

    }

    @Override
    public void showItemsWithFlag(ArrayList items, boolean retry) {

    }

    @Override
    public void showCategoriesWithFlag(ArrayList categories, boolean retry) {

    }

    @Override
    public void refreshItem(MenuItem item) {

    }

    @Override
    public void openItemDetails(MenuItem item, ImageView image) {

    }

    @Override
    public void showItemList(List items) {

    }

    @Override
    public void onItemChanged(int position, boolean state) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setCartExpiry() {

    }


    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
        // The row and its image use the same click listener class with types 0 and 1. Setting the
        // listeners on every bind replaces those left by the previous item when the holder is
        // recycled.
        container.setOnClickListener(new SearchResultClickListener(this, category, item, 0));
        itemImage.setOnClickListener(new SearchResultClickListener(this, category, item, 1));

        String image = item.getImage();
        // Falls back to the fixed default image when the item's image is null, empty, the text
        // null in any case, or already names default-image.png; for example a path ending in
        // DEFAULT-IMAGE.PNG is lowercased before the check and so replaced.
        String imageUrl = image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png") ? PriceFormatter.formatImageUrl(image)
                : "https://cdn.menu-images.example/system/default-image.png";


        RequestBuilder request = Glide.with(context).load(imageUrl).skipMemoryCache(false)
                .diskCacheStrategy(ImageCacheConfig.DEFAULT).apply(ImageRequestOptions.createOptions());
        // Type 3 sends the callbacks to the listener's default branch, the only one written for
        // search rows.
        request.listener(new MenuImageLoadListener(this, 3));
        request.into(itemImage);


        String itemDescription = item.getDescription(AppHelper.getInstance().getLocaleTag());


        // A description that reads null is treated as missing, and the text is cleared rather than
        // left as is, so a recycled row does not keep the last item's description.
        if (itemDescription != null && !itemDescription.isEmpty() && !itemDescription.equalsIgnoreCase("null")) {
            this.itemDescription.setText(itemDescription);
        } else {
            this.itemDescription.setText("");
        }

        // The order type is passed only when an order store exists; otherwise getPrice receives
        // null.
        double price = item.getPrice(AppSessionStore.getInstance().getOrderStore() != null ? Translations.getOrderType() : null);
        this.itemPrice.setText(PriceFormatter.formatPrice(price));


        // A zero or negative price, such as 0.0, is still formatted but hidden; INVISIBLE keeps
        // its space so the layout does not shift.
        if (price > 0.0) {
            this.itemPrice.setVisibility(View.VISIBLE);
        } else {
            this.itemPrice.setVisibility(View.INVISIBLE);
        }

        itemName.setText(item.getName(AppHelper.getInstance().getLocaleTag()));

        // The heart is shown only to signed-in users and never for combo items; INVISIBLE keeps
        // its slot in the row.
        favoriteCard.setVisibility(SessionStore.getInstance().isLoggedIn() && !item.isCombo ? View.VISIBLE : View.INVISIBLE);
        showItemDetails(item);
        // The lambda captures the item from this bind, so after recycling the heart acts on
        // whatever item was bound last.
        favoriteContainer.setOnClickListener(v -> handleFavoriteClick(this, item));
        // Only the button tint reflects menu-only mode; the click listener still runs and shows
        // the notice instead of ordering.
        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
        } else {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
        }
        // Type 2 reaches the listener's default branch for search rows, and the price passed is
        // the one computed above.
        addToBag.setOnClickListener(new MenuAddToBagClickListener(this,item,price,2));
    }


    /**
     * Requires the holder's presenter to be a MenuPresenter. When no category is found for the
     * item, the tap is ignored whether or not the user is signed in.
     */
    public static void handleFavoriteClick(SearchMenuViewHolder searchMenuViewHolder, MenuItem item) {

        MenuPresenter contract = (MenuPresenter) searchMenuViewHolder.presenter;

        MenuCategory category = contract.findCategoryForItem(item);
        if (category != null) {
            // The selection is stored on the presenter first, since toggleFavorite below is given
            // no item of its own.
            contract.selectedCategory = category;
            contract.selectedItem = item;

            if (SessionStore.getInstance().isLoggedIn()) {
                // The loading dialog appears only when the host is a MainActivity or
                // NavigationActivity; any other context skips it but still toggles.
                if (searchMenuViewHolder.context instanceof MainActivity) {
                    ((MainActivity) searchMenuViewHolder.context).showLoadingDialog();
                }

                if (searchMenuViewHolder.context instanceof NavigationActivity) {
                    ((NavigationActivity) searchMenuViewHolder.context).showLoadingDialog();
                }


                // The favorites set is read before toggling, so the icon shows the expected
                // result: a current favorite turns grey and any other item turns red.
                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {

                    searchMenuViewHolder.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
                } else {
                    searchMenuViewHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }

                contract.toggleFavorite(false);
            } else {
                // Signed-out users have the selection saved in the session store and are sent to
                // SignInActivity with favorite_home set.
                AppSessionStore.getInstance().setFavoriteMenuCategory(contract.selectedCategory);
                AppSessionStore.getInstance().setFavoriteMenuItem(contract.selectedItem);
                Intent signIn = new Intent(searchMenuViewHolder.context, SignInActivity.class);
                signIn.putExtra("favorite_home", true);
                searchMenuViewHolder.context.startActivity(signIn);
            }
        }

    }

}
