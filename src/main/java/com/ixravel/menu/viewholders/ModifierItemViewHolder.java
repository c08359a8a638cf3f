/*
 * Binds one modifier item row. bindItem sets the selection check icon, loads the item image with
 * Glide or hides it, and renders the translated name followed by a colored "+price" for priced
 * items. It also configures the quantity stepper from the item's quantity and maximum. Four
 * controls (check area, row body, minus and plus) each get a new ModifierItemClickListener
 * carrying the holder, item, group, both positions and a code from 0 to 3 that differs per
 * control. The context field must be assigned before bindItem, because Glide is started from it.
 * The MenuView methods are empty.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppHelper;

import app.menu2.MenuContract;
import app.menu2.MenuView;

import imagecache.ImageCacheConfig;

import imaging.ImageCallback;

import menu.ModifierChangeListener;
import menu.ModifierItemClickListener;

import formatting.PriceFormatter;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * ButterKnife-bound views, null until a binding assigns them from the row view.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.clickable_layout)
    LinearLayout clickableLayout;

    @BindView(R.id.check_layout)
    FrameLayout checkLayout;

    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.modifier_name_and_price)
    TextView modifierNameAndPrice;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.quantity_container)
    ConstraintLayout quantityContainer;
    @BindView(R.id.minus)
    ImageButton minus;
    @BindView(R.id.plus)
    ImageButton plus;
    @BindView(R.id.quantity)
    TextView quantity;


    public ModifierChangeListener listener;

    /**
     * Passed to Glide.with in bindItem, so it has to be set before the first bind.
     */
    public Context context;

    public ModifierItemViewHolder(View v) {
        super(v);


    }

    /**
     * Listeners are recreated on every bind, so after recycling each control refers to the item
     * and positions now shown rather than earlier ones.
     */
    public final void bindItem(int groupPosition, int itemPosition, ModifierGroup modifierGroup, ModifierItem item) {
        if (item.getAttributes().isSelected()) {
            check.setImageResource(R.drawable.modifier_item_selected);

        } else {
            check.setImageResource(R.drawable.modifier_item_unselected);

        }

        // The check area sends code 0 and the row body code 1; the minus and plus buttons below
        // send 2 and 3.
        checkLayout.setOnClickListener(new ModifierItemClickListener(this, item, groupPosition, modifierGroup, itemPosition, 0));

        clickableLayout.setOnClickListener(new ModifierItemClickListener(this, item, groupPosition, modifierGroup, itemPosition, 1));

        String imageUrl = item.getAttributes().getImage();

        // A missing image is any null URL, the text "null" in any case, an empty string, or a URL
        // containing "default-image.png" after lowercasing. For example, ".../Default-Image.PNG"
        // also hides the image view.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty() && !imageUrl.toLowerCase().contains("default-image.png")) {
            // Loaded centre-cropped with the shared request options and the configured disk cache
            // strategy; the view is then made visible.
            Glide.with(context).load(imageUrl).apply(ImageCallback.requestOptions())
                    .centerCrop()
                    .diskCacheStrategy(ImageCacheConfig.DEFAULT)
                    .into(image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        String s = "<font color='#D62300'>" + "+" + PriceFormatter.formatPrice(item.getAttributes().getPrice()) + "</font>";

        // Items priced 0 or below show the name alone. A positive price becomes "+" plus the
        // formatted price inside a colored font tag.
        if (item.getAttributes().getPrice() <= 0) {
            s = "";
        }

        // The display name is picked from the translations using the current locale tag.
        String name = item.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag());




        // Only the name is escaped, so markup characters in it show literally while the price's
        // font tag stays live. A null name becomes the text "null" through String.valueOf.
        String html = Html.escapeHtml(String.valueOf(name)) + " " + s;
        // Legacy-mode parsing turns the font tag into a colored span inside the displayed text.
        modifierNameAndPrice.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);

        quantity.setText(PriceFormatter.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));

        // The stepper shows only when all three hold. For example, group maximum 3 with item
        // maximum 1 keeps it hidden even for a selected item.
        if (modifierGroup.getAttributes().getMaximum() > 1 && item.getAttributes().isSelected() && item.getAttributes().getMaximum() > 1) {
            quantityContainer.setVisibility(View.VISIBLE);
        } else {
            quantityContainer.setVisibility(View.GONE);
        }

        // At quantity exactly 1 the minus button's focus and click flags are false and its icon is
        // gray. Any other quantity, including 0, gives the orange icon.
        minus.setFocusable(!(item.getAttributes().getQuantity() == 1));
        minus.setClickable(!(item.getAttributes().getQuantity() == 1));

        if (item.getAttributes().getQuantity() != 1) {
            minus.setImageResource(R.drawable.quantity_down_orange);
        } else {
            minus.setImageResource(R.drawable.quantity_down_gray);
        }

        minus.setOnClickListener(new ModifierItemClickListener(this, item, groupPosition, modifierGroup, itemPosition, 2));

        // Plus follows quantity against the item maximum. Quantity 1 with maximum 2 gives an
        // orange icon, while quantity 2 with maximum 2 gives gray and false flags.
        plus.setFocusable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());

        plus.setClickable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());

        if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum()) {
            plus.setImageResource(R.drawable.quantity_up_orange);
        } else {
            plus.setImageResource(R.drawable.quantity_up_gray);
        }

        plus.setOnClickListener(new ModifierItemClickListener(this, item, groupPosition, modifierGroup, itemPosition, 3));


    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast value is kept only in this local; nothing on the holder changes. A
        // non-MenuContract argument throws ClassCastException.
        MenuContract menuPresenter = (MenuContract) presenter;
    }

    /**
     * This and the following MenuView methods are empty; the row reacts only through bindItem and
     * its click listeners.
     */
    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showRetry() {

    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void showNotice(String notice) {

    }

    @Override
    public final void logEvent(String event, HashMap values, String storeId, double total) {

    }

    @Override
    public final void logEvent2(String event, String id) {

    }

    @Override
    public final void setFlag(String key, boolean value) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showCategories(ArrayList categories) {

    }

    @Override
    public final void showCategory(MenuCategory category) {

    }

    @Override
    public final void showItems(ArrayList menuItems) {

    }

    @Override
    public final void showPagedItems(ArrayList menuItems, int start, int end, int total) {

    }

    @Override
    public final void showItemsRange(ArrayList menuItems, int start, int end) {

    }

    @Override
    public final void removeItemAt(int position) {

    }

    @Override
    public final void setFavoriteState(int position, boolean favorite) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showFacilities(List facilities) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final String getLocalizedString(String obj) {
        // Returns an empty string for any argument.
        return "";
    }

    @Override
    public final void updateCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void clearSelection() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

    }


    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showItemsWithFlag(ArrayList items, boolean topSelection) {

    }

    @Override
    public final void showSearchResults(ArrayList items) {

    }

    @Override
    public final void addToCart(MenuItem menuItem) {

    }

    @Override
    public final void updateCartItem(MenuItem item, MenuCategory category, double originalPrice, int originalCartId) {

    }

    @Override
    public final void setCartTotal(double total) {

    }

    @Override
    public final void saveValue(String key, String value) {

    }

    @Override
    public final void refreshItem(MenuItem menuItem) {

    }

    @Override
    public final void removeFromCart(MenuItem item) {

    }

    @Override
    public final void showCartItems(ArrayList cartItems, boolean applyCoupon) {

    }

    @Override
    public final void setCartExpiry() {


    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem menuItem) {

    }
}
