/*
 * Fills one favorites list row from a Favorite and wires up its controls. bindFavorite loads the
 * image through Glide, with FavoriteImageListener switching between the spinner and the image. It
 * sets the name, the price and an optional struck-through old price, and it marks the row sold out
 * when the current store key is in the unavailable-store list. removeFavorite sends the delete
 * request and hands the reply to FavoriteRemoveCallback. The presenter field must hold a
 * FavoritesPresenter before either the add or the remove path runs, because both cast it.
 */
package com.ixravel.favorites;

import common.Fonts;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.h_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.views.SlantedTextView;


import app.favorites.FavoritesContract;
import app.favorites.FavoritesPresenter;
import app.favorites.FavoritesView;
import app.favorites.FavoriteRemoveCallback;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import cart.ClickHandler;


import app.api2.ApiClient;
import app.api3.CustomerApi;

import config.ApiConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import formatting.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements FavoritesView{
    @BindView(R.id.favorite_card)
    FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.image_item)
    ImageView image;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.item_name)
    TextView name;

    @BindView(R.id.item_price)
    TextView price;

    @BindView(R.id.item_description)
    TextView extras;

    @BindView(R.id.old_price)
    TextView oldPrice;

    @BindView(R.id.discount_indicator)
    ImageView discountIndicator;

    @BindView(R.id.add_to_bag)
    AppCompatButton add;

    @BindView(R.id.stvSoldout)
    SlantedTextView stvSoldout;

    /**
     * setPresenter does not assign this field, so callers must set it directly.
     */
    public FavoritesContract presenter;
    public FavoriteViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each block below sets view state in both directions because RecyclerView reuses holders: a
     * row that was bound as sold out or discounted must be reset when it is rebound to another
     * favorite. An oldPriceValue above zero adds the struck-through previous price.
     */
    public void bindFavorite(Favorite favorite, ArrayList<String> unavailableStores, double oldPriceValue,double priceValue){
        this.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        this.favoriteContainer.setOnClickListener(new ClickHandler(3, this, favorite));

        String productImage;
        // Falls back to the default image when the URI is null, empty, the text "null" in any
        // letter case (for example "NULL"), or already contains default-image.png.
        if (favorite.getAttributes().getImageUri() != null
                && !favorite.getAttributes().getImageUri().equalsIgnoreCase("null")
                && !favorite.getAttributes().getImageUri().isEmpty()
                && !favorite.getAttributes().getImageUri().toLowerCase().contains("default-image.png"))
            productImage = favorite.getAttributes().getImageUri();
        else
            productImage = "https://cdn.example/system/default-image.png";

        // DiskCacheStrategy.ALL caches both the source data and the transformed result on disk.
        // The listener is attached before into() so that it sees this request's outcome.
        RequestBuilder builder = Glide.with(this.itemView.getContext()).load(productImage).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(imaging.ImageCallback.getInstance());
        builder.listener(new FavoriteImageListener(this));
        builder.into(this.image);


        name.setText(favorite.getAttributes().getName());

        price.setText(PriceFormatter.formatPrice(priceValue));

        if (AppHelper.getInstance().isArabic()){
            stvSoldout.setMode(1);
        }else{
            stvSoldout.setMode(0);
        }

        if (oldPriceValue > 0){
            CharSequence format = PriceFormatter.formatPrice(oldPriceValue);
            SpannableString spannableString = new SpannableString(format);
            spannableString.setSpan(new StrikethroughSpan(), 0, format.length(), 0);
            this.oldPrice.setText(spannableString);
            this.oldPrice.setVisibility(View.VISIBLE);
            this.discountIndicator.setVisibility(View.VISIBLE);
        }else{
            this.oldPrice.setText(null);
            this.oldPrice.setVisibility(View.GONE);
            this.discountIndicator.setVisibility(View.GONE);
        }


        // A null store key never counts as sold out. A sold-out row gets the translated label, a
        // tinted image and a disabled add button with a grey tint.
        if (AppSessionStore.getStoreKey() != null &&
                unavailableStores.contains(AppSessionStore.getStoreKey())){

            this.stvSoldout.setText(AppSessionStore.getInstance().translateWithDefault("sold_out", "SOLD OUT"));
            this.stvSoldout.postInvalidate();
            this.stvSoldout.setVisibility(View.VISIBLE);
            image.setColorFilter(ContextCompat.getColor(image.getContext(), R.color.soldout));
            add.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(add.getContext(), R.color.disabled_tint)));
            add.setEnabled(false);
        }else{
            stvSoldout.setVisibility(View.GONE);
            image.clearColorFilter();
            add.setBackgroundTintList(null);
            add.setBackgroundResource(R.drawable.background_add_to_bag);
            add.setEnabled(true);
        }


        // This block runs after the sold-out block, so in menu-only mode it overrides that
        // background. The button stays enabled there, and FavoriteAddToBagListener shows the
        // menu-only notice when it is tapped.
        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()){
            add.setBackgroundResource(R.drawable.background_add_to_bag_disabled);
        }else{
            if (AppSessionStore.getStoreKey() != null && !unavailableStores.contains(AppSessionStore.getStoreKey())){
                add.setBackgroundResource(R.drawable.background_add_to_bag);
            }
        }

        // Each bind installs a new listener holding the current favorite, which replaces the
        // listener from the row's previous binding.
        add.setOnClickListener(new FavoriteAddToBagListener(this, favorite));

        /**
         * Extras separate with comma
         */
        StringBuilder extras = new StringBuilder();
        // Non-empty modifier names are joined with ", ", and TextUtils.isEmpty on the builder
        // decides whether a separator is needed. For example, "Cheese", "" and "Onion" give
        // "Cheese, Onion".
        for(FavoriteModifier fmi : favorite.getAttributes().getModifiers()) {
            if (!fmi.getName().isEmpty()) {
                if (TextUtils.isEmpty(extras))
                    extras.append(fmi.getName());
                else {
                    extras.append(", ").append(fmi.getName());
                }
            }
        }

        this.extras.setText(extras);


    }

    /**
     * The row's context must be a BaseActivity for the loading dialog to be shown. The icon turns
     * grey immediately, before the reply arrives. The favorite's item id and the value from
     * h_2.d() go to deleteFavoriteItem with the configured token, and FavoriteRemoveCallback
     * receives the presenter and the favorite.
     */
    public static void removeFavorite(FavoriteViewHolder holder, Favorite favorite) {
        ((BaseActivity) holder.itemView.getContext()).showLoadingDialog();
        holder.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        FavoritesPresenter presenter = (FavoritesPresenter) holder.presenter;
        ApiClient client = ApiClient.getCustomerClient();
        String deviceId = h_2.d();
        String itemId = favorite.getItemId();
        FavoriteRemoveCallback callback = new FavoriteRemoveCallback(presenter, favorite);
        client.enqueue(((CustomerApi) client.service).deleteFavoriteItem(ApiConfig.instance.getToken(), deviceId, itemId), callback);
    }

    /**
     * Among the FavoritesView methods below, only setupTranslations and setupFonts do any work;
     * the others are empty, and getLocalizedString returns null.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setupTranslations() {
        add.setText(AppSessionStore.getInstance().translateWithDefault("add_to_bag", "Add to Bag"));
    }

    @Override
    public void setupFonts() {
        name.setTypeface(Fonts.getLightTypeface());
        price.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView view) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showFavorites(ArrayList results) {

    }

    @Override
    public void showFilteredFavorites(ArrayList items) {

    }

    @Override
    public void logEvent(String eventName, HashMap properties, String itemName, double itemPrice) {

    }

    @Override
    public String getLocalizedString(String key) {
        return null;
    }
}
