/*
 * Renders one ingredient row in a RecyclerView. bind(Ingredient) fills the check box, image, name
 * and price from the ingredient's attributes, and it wires both the row and the check box to
 * report taps to presenter.onIngredientToggled. The views are filled in by
 * IngredientViewHolder_ViewBinding. The caller must assign the public fields: context before bind
 * loads an image, and presenter before the user taps. The MenuView overrides have empty bodies,
 * apart from getLocalizedString, which returns a constant, so the row does its work only through
 * bind.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppHelper;
import app.menu2.MenuContract;
import app.menu2.MenuView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import menu.IngredientToggleCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import formatting.PriceFormatter;

/**
 * View holder for ingredients
 * Ingredients are modifiers that can be turned on or off
 */
public class IngredientViewHolder extends RecyclerView.ViewHolder implements MenuView {

    /**
     * Filled in by IngredientViewHolder_ViewBinding, not by the constructor. Unless that binding
     * has run for this holder, bind throws a NullPointerException on the first view it touches.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * Read inside the click lambdas when a tap happens, not when bind runs. It may be assigned
     * after bind, but it must be non-null before the first tap. setPresenter does not assign it.
     */
    public IngredientToggleCallback presenter;
    /**
     * Passed to Glide.with in bind, so it must be set before bind reaches an ingredient with a
     * usable image.
     */
    public Context context;


    @Override
    public void setPresenter(Object presenter) {
        // only checks the presenter's type
        MenuContract menuPresenter = (MenuContract) presenter;
    }

    /**
     * This and the other empty MenuView overrides do nothing for an ingredient row.
     */
    @Override

    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void addToCart(MenuItem menuItem) {

    }

    @Override
    public void removeFromCart(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem(MenuItem item, MenuCategory parentCategory, double total, int cartSize) {

    }

    @Override
    public void setCartTotal(double total) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showTitle(String title) {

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
    public void showItems(ArrayList data) {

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

    public IngredientViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Ingredient data) {
        // The checked state is taken from the model on every bind, because a recycled holder still
        // shows the previous ingredient's state.
        check.setChecked(data.getAttributes().isSelected());

        // The selection flag is read when the tap happens, so the presenter gets the value the
        // model holds at that moment, not the value bind saw.
        container.setOnClickListener(v -> {
            presenter.onIngredientToggled(data.getAttributes().isSelected(), data);
        });

        // ingredients with a minimum of one cannot be toggled
        check.setEnabled(data.getAttributes().getMinimum() != 1);
        // The checkbox path passes the ingredient's selection at tap time, like the row tap.
        check.setOnClickListener(v -> {
            presenter.onIngredientToggled(data.getAttributes().isSelected(), data);
        });


        //load image
        String newsImage = data.getAttributes().getImage();
        // An image is shown only when the URL is non-null, is not the text "null" in any case, is
        // not empty and does not contain default-image.png ignoring case. For example,
        // "img/DEFAULT-IMAGE.PNG" lowercases to a match, so the view is hidden.
        if (newsImage != null && !newsImage.equalsIgnoreCase("null") && !newsImage.isEmpty() && !newsImage.toLowerCase(java.util.Locale.ROOT).contains("default-image.png")) {
            // Set back to visible explicitly, because the else branch may have hidden this
            // recycled holder on an earlier bind.
            image.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                    .load(newsImage).apply(imaging.ImageCallback.getInstance())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // The listener has to be attached before into(), which starts the request.
            requestBuilder.listener(new ImageLoadListener(this, 0));
            requestBuilder.into(image);

        } else {
            //hide image
            image.setVisibility(View.GONE);
        }


        //set the name
        name.setText(data.getAttributes().getName());
        //deal with prices
        if (AppHelper.getInstance().isArabic()) {
            // The plus sign follows the amount in Arabic and comes before it otherwise, so a
            // formatted price P shows as "P+" or "+P".
            price.setText(PriceFormatter.formatPrice(data.getAttributes().getPrice()) + "+");
        } else {
            price.setText("+" + PriceFormatter.formatPrice(data.getAttributes().getPrice()));
        }

    }


    @Override
    public void showItemImage(MenuItem menuItem, ImageView toolbarImage) {

    }

    @Override
    public void logEvent2(String event, String key) {

    }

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

    }
}
