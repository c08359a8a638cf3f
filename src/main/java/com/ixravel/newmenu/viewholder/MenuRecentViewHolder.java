/*
 * Renders one menu item card for the recent-items list, with the same views and bindItem logic as
 * the popular holder. bindItem resolves and loads the image, fills name and prices, shows the
 * favourite heart via showItemDetails, marks sold-out state for the current store, and restyles
 * the card by home screen design. The listener codes differ from the popular holder (2 for image
 * and favourite, 1 for add-to-bag and card click). The sold-out tint is applied before the
 * menu-only background is chosen. Fields come from MenuRecentViewHolder_ViewBinding, and context
 * must be set before binding.
 */
package com.ixravel.newmenu.viewholder;

import common.Fonts;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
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
import app.cart.SessionStore;
import app.menu2.MenuContract;
import app.menu2.MenuView;
import app.ui.clicks.PopularItemClickListener;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.CartHelper;
import translation.Translations;
import formatting.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuRecentViewHolder extends RecyclerView.ViewHolder implements MenuView {
   /**
    * Not assigned in this class; bindItem and removeFromCart both need it non-null.
    */
   public Context context;

   /**
    * Refreshed from the login state by each bindItem call and read by showItemDetails, so a heart
    * drawn before any bind is always the empty one.
    */
   public boolean favoritesEnabled;
   public MenuContract presenter;

   /**
    * Package-private so that MenuRecentViewHolder_ViewBinding can assign them directly; ids must
    * match that class.
    */
   @BindView(R.id.item_name) TextView name;
   @BindView(R.id.item_price) TextView price;
   @BindView(R.id.old_price) TextView oldPrice;
   @BindView(org.koin.android.R.id.add) TextView addToBag;
   @BindView(company.tap.gosellapi.R.id.container) MaterialCardView container;
   @BindView(R.id.image_item) ImageView image;
   @BindView(R.id.favorite_icon) ImageView favoriteIcon;
   @BindView(R.id.favorite_container) RelativeLayout favoriteContainer;
   @BindView(R.id.favorite_card) FrameLayout favoriteCard;
   @BindView(R.id.loader) ShimmerFrameLayout loader;
   @BindView(R.id.menuItemBottomButtons) ConstraintLayout menuItemBottomButtons;
   @BindView(R.id.ivSoldout)
   ImageView ivSoldout;
   @BindView(R.id.soldout)
   TextView soldout;

   public static final int DEFAULT_POSITION = 0;

   public MenuRecentViewHolder(View itemView) {
       super(itemView);
   }

   /**
    * No-op; apart from bindItem, only removeFromCart, setupTranslations and showItemDetails have
    * bodies among this holder's methods.
    */
   @Override
   public final void setPresenter(Object presenter) {

   }

   @Override
   public final void setupViews() {
       // Nothing TO DO
   }

   @Override
   public final void addToCart(MenuItem item) {

   }

   @Override
   public final void refreshItem(MenuItem item) {

   }

   @Override
   public final void updateCartItem(MenuItem item, MenuCategory category, double quantity, int id) {

   }

   @Override
   public final void setFavoriteState(int position, boolean state) {

   }

   @Override
   public final void removeFromCart(MenuItem item) {
       // Needs context set, like bindItem.
       CartHelper.addToWishlist(context, item);
   }

   @Override
   public final void showItemImage(MenuItem item, ImageView imageView) {
       // Nothing TO DO
   }

   @Override
   public final void setupFonts() {

   }

   @Override
   public final void setFlag(String flag, boolean value) {
       // Nothing TO DO
   }

   /**
    * Sets every view on a card that may still show an earlier item, so each condition writes both
    * of its outcomes. The label shows finalPrice, and originalPrice above zero adds it struck
    * through. soldOutItem marks the card sold out when it holds the current store key. Example:
    * originalPrice 0 and finalPrice 7.5 show only 7.5, with the old-price view cleared and gone.
    */
   public final void bindItem(MenuItem item,ArrayList soldOutItem, double originalPrice, double finalPrice) {
       // Set before showItemDetails below, which depends on it.
       favoritesEnabled = SessionStore.getInstance().isLoggedIn();

       String image = item.getAttributes().getImage();
       // Checking null first keeps the string calls safe from a null value. "null" in any case, an
       // empty value, or a path that contains default-image.png (checked lowercased) is replaced
       // by the fixed default image.
       if(image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
          image = "https://cdn.menu-platform.example/system/default-image.png";
       }
       // Memory cache stays on, disk caching covers source and transformed images, and
       // ImageCallback supplies shared request options.
       RequestBuilder imageRequest = ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(image).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(imaging.ImageCallback.getInstance());
       imageRequest.listener(new MenuImageLoadListener(this, 2));
       imageRequest.into(this.image);

       // Store price read from attributes, handed to both click listeners. It is not the displayed
       // finalPrice, so the two can disagree.
       double price = item.getAttributes().getPrice(AppSessionStore.getStoreKey());
       name.setText(item.getAttributes().getName());
       this.price.setText(PriceFormatter.format(finalPrice));
       container.setOnClickListener(new PopularItemClickListener(this,item,price, 1));
       // Gone for logged-out users and for combo items; visible only when both checks pass.
       favoriteCard.setVisibility(favoritesEnabled && !item.isCombo ? View.VISIBLE : View.GONE);
       showItemDetails(item);
       favoriteContainer.setOnClickListener(new MenuFavoriteClickListener(this, item, 2));

       if (originalPrice>0){
           SpannedString spannableString = PriceFormatter.formatPrice(originalPrice);
           SpannableString spannableStringStrike = new SpannableString(spannableString);
           StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
           // The strikethrough spans the entire formatted string, from index 0 to its length, with
           // flags 0.
           spannableStringStrike.setSpan(strikethroughSpan, 0, spannableString.length(), 0);
           oldPrice.setText(spannableStringStrike);
           oldPrice.setVisibility(View.VISIBLE);
       }else {
           // Clears the text as well as hiding it, so a reused card shows no old price.
           oldPrice.setText(null);
           oldPrice.setVisibility(View.GONE);
       }

       // Uses equals through contains, so list entries must share the store key's type; with no
       // store key the card is never sold out.
       if(AppSessionStore.getStoreKey() != null && soldOutItem.contains(AppSessionStore.getStoreKey())){
           ivSoldout.setVisibility(View.VISIBLE);
           soldout.setVisibility(View.VISIBLE);
           Translations.setTranslatedText("sold_out", "SOLD OUT", soldout);
           // Tints the image with the sold-out colour, greys the button and disables it. The else
           // branch restores a transparent filter, the primary tint and an enabled button.
           this.image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
           addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
           addToBag.setEnabled(false);
       }else {
           ivSoldout.setVisibility(View.GONE);
           soldout.setVisibility(View.GONE);
           addToBag.setEnabled(true);
           this.image.setColorFilter(ContextCompat.getColor(context, android.R.color.transparent));
           addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
       }



       // Runs after the tint above; the oval chosen here picks up that tint, with the disabled
       // oval used for menu-only apps.
       if(AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()){
           addToBag.setBackgroundResource(R.drawable.background_oval_disabled);
       }else{
           addToBag.setBackgroundResource(R.drawable.background_oval);
       }

       addToBag.setOnClickListener(new MenuAddToBagClickListener(this,item,price, 1));

       // Card style follows the app's home screen design
       String homeScreenDesign = AppSessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign();
       // A null design would throw NullPointerException in this String switch, so
       // getHomeScreenDesign must return a value. Unknown values land in default, which matches
       // option-1: no stroke or background, hidden bottom buttons, regular price font.
       switch (homeScreenDesign) {
           case "option-1":
               this.price.setTypeface(Fonts.getRegularTypeface());
               menuItemBottomButtons.setVisibility(View.GONE);
               container.setStrokeWidth(0);
               container.setBackground(null);
               break;

           // Keeps the card background and adds a one-pixel stroke.
           case "option-2":
               this.price.setTypeface(Fonts.getRegularTypeface());
               menuItemBottomButtons.setVisibility(View.GONE);
               container.setStrokeWidth(1);
               break;

           // Only option-3 shows the bottom buttons and uses the semi-bold price font.
           case "option-3":
               this.price.setTypeface(Fonts.getInstance().semiBold);
               menuItemBottomButtons.setVisibility(View.VISIBLE);
               container.setStrokeWidth(1);
               break;

           default:
               this.price.setTypeface(Fonts.getRegularTypeface());
               menuItemBottomButtons.setVisibility(View.GONE);
               container.setStrokeWidth(0);
               container.setBackground(null);
               break;
       }
   }

   @Override
   public final void setCartExpiry() {

   }

   @Override
   public final void showCartItems(ArrayList items, boolean join) {

   }

   @Override
   public final void saveValue(String key, String value) {

   }

   @Override
   public final void showItemInCategory(MenuCategory category, MenuItem item) {

   }

   @Override
   public final void showItemsWithFlag(ArrayList items, boolean join) {

   }

   @Override
   public final void setupTranslations() {
       // Translates the add-to-bag label alone; the sold-out label is set in bindItem.
       Translations.setTranslatedText("add_to_bag", "Add to Bag", addToBag);
   }

   @Override
   public final void showSearchResults(ArrayList items) {

   }

   @Override
   public final void selectItem(MenuCategory category, MenuItem item) {

   }

   @Override
   public final void showTitle(String title) {

   }

   @Override
   public final void updateCategoryAt(int index, MenuCategory category) {

   }

   @Override
   public final void clearSelection() {

   }

   @Override
   public final void showItems(ArrayList items) {

   }

   @Override
   public final void showCategory(MenuCategory category) {

   }

   @Override
   public final void showItemsPage(ArrayList items, int index, int position) {

   }

   @Override
   public final void hideProgress() {

   }

   @Override
   public final void showMessage(String message) {

   }

   @Override
   public final void showPagedItems(ArrayList items, int pageNumber, int totalItems, int totalPages) {

   }

   @Override
   public final void showCampaign(Campaign campaign) {

   }

   @Override
   public final void removeItemAt(int index) {

   }

   @Override
   public final void logEvent2(String name, String value) {

   }

   @Override
   public final void hideLoading() {

   }

   @Override
   public final void showError(String message) {

   }

   @Override
   public final void showRetry() {

   }

   @Override
   public final void showEmptyState() {

   }

   @Override
   public final void showItemDetails(MenuItem item) {
       // A red filled heart needs both favourites enabled and this item's id in the app-wide
       // favourites; anything else, including a logged-out session, gives the grey outline heart.
       if (favoritesEnabled && AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
           favoriteIcon.setImageResource(R.drawable.ic_heart);
           favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
       } else {
           favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
           favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
       }
   }

   @Override
   public final void showNotice(String notice) {

   }

   @Override
   public final void showCategories(ArrayList categories) {

   }

   @Override
   public final void logEvent(String event, HashMap details, String value, double value2) {

   }

   @Override
   public final String getLocalizedString(String resourceId) {
       return "";
   }

   @Override
   public final void setCartTotal(double price) {

   }

   @Override
   public final void showStore(Store store) {

   }

   @Override
   public final void showFacilities(List facilities) {

   }
}
