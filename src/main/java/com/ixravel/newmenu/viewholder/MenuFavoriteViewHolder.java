package com.ixravel.newmenu.viewholder;

import common.Fonts;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.history.MenuActionListener;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.fulladdress.adapter.ActionClickListener;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.CartHelper;
import translation.Translations;

import imaging.ImageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import imagecache.ImageCacheConfig;

import formatting.PriceFormatter;

/**
 * Row for one saved favorite. The public context field must be set before bindFavorite, because
 * the image load and every ContextCompat colour lookup use it. favoriteEnabled decides whether the
 * heart can show as filled.
 */
public class MenuFavoriteViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public MenuContract presenter;
    public Context context;
    public boolean favoriteEnabled;
    @BindView(R.id.loader)
    ShimmerFrameLayout loader;
    @BindView(R.id.image_item)
    ImageView image;
    @BindView(R.id.item_name)
    TextView name;
    @BindView(R.id.item_price)
    TextView price;
    @BindView(company.tap.gosellapi.R.id.container)
    MaterialCardView container;
    @BindView(R.id.menuItemBottomButtons)
    ConstraintLayout menuItemBottomButtons;

    @BindView(R.id.favorite_card)
    FrameLayout favoriteCard;

    @BindView(R.id.favorite_container)
    RelativeLayout favoriteContainer;

    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(org.koin.android.R.id.add)
    TextView addToCart;

    @BindView(R.id.ivSoldout)
    ImageView ivSoldout;

    @BindView(R.id.soldout)
    TextView soldout;

    @BindView(R.id.old_price)
    TextView oldPrice;

    public MenuFavoriteViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * In menu-only mode this shows the translated message and opens nothing. Otherwise the
     * holder's presenter must be a MenuPresenter, or the cast throws ClassCastException. The item
     * opens with the favorite's saved price and a quantity of 1.
     */
    public static void addFavoriteToCart(MenuFavoriteViewHolder viewHolder, MenuItem menuItem, Favorite favorite) {
        boolean isMenuOnly = AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly();
        if (isMenuOnly) {
            String menuOnlyMessage = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
            FirebaseService.showMessage(viewHolder.addToCart.getContext(), menuOnlyMessage);
        } else {
            ((MenuPresenter) viewHolder.presenter).openItemFromDb(viewHolder.image, menuItem, favorite.getAttributes().getPrice(), 1);
        }
    }

    public final void bindFavorite(Favorite item, ArrayList menuSoldOut, double previousPrice, double currentPrice) {
        MenuItem menuItem = MenuUtils.favoriteToMenuItem(item);
        String imageUri = item.getAttributes().getImageUri();

        // A null URI, the literal text "null", an empty string and any path containing
        // default-image.png (any case) all fall back to the one default image. The null test comes
        // first so the later calls never run on null.
        if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains("default-image.png")) {
            imageUri = "https://cdn.menu-assets.example/system/default-image.png";
        }

        // Load image
        RequestBuilder request = com.bumptech.glide.Glide.with(context).load(imageUri).skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT).apply(ImageCallback.create());
        request.listener(new MenuImageLoadListener(this, 0));
        request.into(image);
        name.setText(item.getAttributes().getName());
        price.setText(PriceFormatter.format(currentPrice));

        StringBuilder sb = new StringBuilder();
        for (FavoriteModifier modifier : item.getAttributes().getModifiers()) {
            if (!modifier.getName().isEmpty()) {
                if (TextUtils.isEmpty(sb)) {
                    sb.append(modifier.getName());
                } else {
                    sb.append(", ");
                    sb.append(modifier.getName());
                }
            }
        }
        container.setOnClickListener(new MenuActionListener(this, item, menuItem));

        // getHomeScreenDesign() must not be null, because a switch on a null String throws
        // NullPointerException. "option-1" and unknown values are styled the same way: no stroke
        // and no background. "option-2" keeps the background and adds a 1 px stroke. Only
        // "option-3" uses the semi-bold price and shows the bottom buttons.
        switch (AppSessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1": {
                price.setTypeface(Fonts.getRegularTypeface());
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);

                break;
            }

            case "option-2": {
                price.setTypeface(Fonts.getRegularTypeface());
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            }
            case "option-3": {
                price.setTypeface(Fonts.getInstance().semiBold);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
            }

            default: {
                price.setTypeface(Fonts.getRegularTypeface());
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            }
        }

        // Sets the heart icon for this item. It must run on every bind, because recycled rows keep
        // the last item's icon.
        showItemDetails(menuItem);
        favoriteContainer.setOnClickListener(new MenuFavoriteClickListener(this, menuItem, 0));

        // Menu-only mode only swaps the drawable. The button stays enabled unless the sold-out
        // check below disables it.
        boolean isMenuOnly = AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly();
        if (isMenuOnly) {
            addToCart.setBackgroundResource(R.drawable.background_oval_disabled);
        } else {
            addToCart.setBackgroundResource(R.drawable.background_oval);
        }

        //add to cart
        addToCart.setOnClickListener(new ActionClickListener(4, this, menuItem, item));

        // Only a previous price above zero is shown. Zero or a negative value hides it and clears
        // the text, so a recycled row cannot show a stale old price.
        if (previousPrice > 0) {
            // Strike over the old price
            SpannedString text = PriceFormatter.formatPrice(previousPrice);
            SpannableString span = new SpannableString(text);
            // The strike covers the whole formatted text. For example, if the formatted previous
            // price has 8 characters, the span covers positions 0 to 8.
            span.setSpan(new StrikethroughSpan(), 0, text.length(), 0);
            oldPrice.setText(span);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            // Hide the old price
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }

        // The row counts as sold out only when there is a current store key and that key is in
        // menuSoldOut. A null key always takes the available branch. menuSoldOut must not be null
        // when a key exists. Both branches reset every view they touch, because the holder is
        // reused.
        if (AppSessionStore.getStoreKey() != null && menuSoldOut.contains(AppSessionStore.getStoreKey())) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            Translations.setText("sold_out", "SOLD OUT", soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
            // The tint is applied after the oval background was chosen above, so it colours
            // whichever oval drawable is in place.
            addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
            addToCart.setEnabled(false);
        } else {
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToCart.setEnabled(true);
            // setColorFilter(int) uses SRC_ATOP. Drawing a fully transparent colour atop the image
            // leaves it unchanged, which undoes the sold-out grey.
            image.setColorFilter(ContextCompat.getColor(context, android.R.color.transparent));
            addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));

        }
    }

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

        // When favoriteEnabled is false, the heart is always empty, whatever the stored favorites
        // hold. Matching is by item id.
        if (favoriteEnabled && AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem item) {

    }


    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        // bindFavorite does not call this, so the button label is set only when this method is
        // called separately.
        Translations.setText("add_to_bag", "Add to Bag", addToCart);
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

        // Delegates to CartHelper.addToWishlist with this holder's context. Nothing is removed here.
        CartHelper.addToWishlist(context, item);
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

    @Override
    public final String getLocalizedString(String string) {
        // Returns an empty string for every key.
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
