/*
 * Binds one modifier item row from a single position: the selection check icon, an optional Glide
 * image, the translated name with a colored price, and a quantity stepper limited by the item's
 * maximum. Taps are routed through ModifierPlusMinusListener instances, which are built on each
 * bind. The check area, row body and plus button pass the codes 0, 1 and 3, while the minus button
 * uses a constructor that takes no code. In Arabic the plus sign follows the price instead of
 * preceding it. context must be set before bindItem, because Glide starts from it, and the
 * MenuView methods are empty.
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

import app.format.ObjectPrinter;

import app.menu.combo.ModifierSelector;

import imagecache.ImageCacheConfig;

import imaging.ImageCallback;

import menu.ModifierPlusMinusListener;

import formatting.PriceFormatter;

public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder implements MenuView {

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
    @BindView(R.id.quantity_down)
    ImageButton quantityDown;
    @BindView(R.id.quantity_up)
    ImageButton quantityUp;
    @BindView(R.id.quantity)
    TextView quantity;



    public ModifierSelector listener;

    /**
     * Glide is started from this in bindItem, so it must be assigned before binding.
     */
    public Context context;

    public ModifierItemViewHolderNew(View v) {
        super(v);


    }

    /**
     * pos is the only position passed to the listeners, which are rebuilt on every call so a
     * recycled row acts on the item it now shows.
     */
    public final void bindItem(int pos, ModifierGroup modifierGroup, ModifierItem item) {


        if (item.getAttributes().isSelected()) {
            check.setImageResource(R.drawable.modifier_item_selected);

        } else {
            check.setImageResource(R.drawable.modifier_item_unselected);

        }

        // The check area and row body share one listener type and differ only by the final code, 0
        // or 1.
        checkLayout.setOnClickListener(new ModifierPlusMinusListener(this,item,modifierGroup,pos,0));
        clickableLayout.setOnClickListener(new ModifierPlusMinusListener(this,item,modifierGroup,pos,1));

        String imageUrl = item.getAttributes().getImage();

        // Lowercasing with Locale.ROOT keeps the "default-image.png" check independent of the
        // device language. A null URL, the text "null", an empty URL or a default image hides the
        // view.
        if(imageUrl!=null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty() && !imageUrl.toLowerCase(java.util.Locale.ROOT).contains("default-image.png")){
            Glide.with(context).load(imageUrl).apply(ImageCallback.requestOptions())
                    .centerCrop()
                    .diskCacheStrategy(ImageCacheConfig.DEFAULT)
                    .into(image);
            image.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.GONE);
        }

        // For a formatted price of 1.500 the text is "+1.500", or "1.500+" when Arabic is active.
        String priceText = AppHelper.getInstance().isArabic() ? PriceFormatter.formatPrice(item.getAttributes().getPrice()) + "+" :   "+"+PriceFormatter.formatPrice(item.getAttributes().getPrice());
        // The price text goes to ObjectPrinter.concat between the opening and closing font tag
        // strings.
        String s = ObjectPrinter.concat("<font color='#D62300'>", priceText, "</font>");

        // A price of 0 or below drops the price part completely, leaving only the name and a
        // trailing space.
        if (item.getAttributes().getPrice() <= 0) {
            s = "";
        }

        // The name is chosen from the translations by the current locale tag.
        String name =  item.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag());

        // Only the name is escaped, so characters like < in it are displayed while the font tag is
        // still parsed into a colored span. A null name shows as "null".
        String html = Html.escapeHtml(String.valueOf(name)) + " " + s;
        modifierNameAndPrice.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);

        quantity.setText(PriceFormatter.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));

        // Visible only for a selected item when both the group maximum and the item maximum exceed
        // 1. For example, group maximum 4 with item maximum 1 hides it.
        if (modifierGroup.getAttributes().getMaximum() > 1 && item.getAttributes().isSelected() && item.getAttributes().getMaximum() > 1) {
            quantityContainer.setVisibility(View.VISIBLE);
        } else {
            quantityContainer.setVisibility(View.GONE);
        }

        // Quantity exactly 1 clears the down button's clickable flag and gives it the gray icon.
        // Any other value, including 0, uses the orange icon.
        quantityDown.setClickable(!(item.getAttributes().getQuantity() == 1));

        if (item.getAttributes().getQuantity() != 1) {
            quantityDown.setImageResource(R.drawable.quantity_down_orange);
        } else {
            quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }

        // This constructor takes the group before the item and has no code argument, unlike the
        // other three listeners.
        quantityDown.setOnClickListener(new ModifierPlusMinusListener(this,modifierGroup,item,pos));

        // Up stays orange while quantity is below the item maximum. Quantity 3 with maximum 3
        // switches it to gray and clears its clickable flag.
        quantityUp.setClickable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());

        if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum()) {
            quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            quantityUp.setImageResource(R.drawable.quantity_up_gray);
        }

        quantityUp.setOnClickListener(new ModifierPlusMinusListener(this,item,modifierGroup,pos,3));

    }

    @Override
    public final void setPresenter(Object presenter) {
        // Only a local receives the cast; the holder stores no presenter. A non-MenuContract
        // argument throws ClassCastException.
        MenuContract menuPresenter = (MenuContract) presenter;
    }

    /**
     * This and the following MenuView methods are empty, so presenter calls on this holder have no
     * effect.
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
        // Returns an empty string whatever key is passed.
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
