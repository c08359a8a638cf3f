/*
 * Renders one menu item as a card in a RecyclerView list and wires its clicks. bindItem does
 * nearly all the work: it reads login state, resolves an image URL and loads it with Glide, fills
 * the name and prices, and sets the favourite heart through showItemDetails. It then attaches
 * listeners, marks the card sold out for the current store, and restyles the card by the app's
 * home screen design. The class implements MenuView, but most of those callbacks are empty.
 * Besides bindItem, only showItemDetails, setupTranslations and removeFromCart do anything.
 * MenuPopularViewHolder_ViewBinding fills the view fields, and context must be assigned before
 * bindItem because Glide and ContextCompat read it.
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

public class MenuPopularViewHolder extends RecyclerView.ViewHolder implements MenuView {
   /**
    * Never assigned in this class, so it must be non-null before bindItem or removeFromCart runs;
    * Glide.with, ContextCompat.getColor and CartHelper all receive it.
    */
   public Context context;

   /**
    * Recomputed from login state on every bindItem call and read by showItemDetails. Until the
    * first bind it is false, so the heart starts out empty.
    */
   public boolean favoritesEnabled;
   public MenuContract presenter;

   /**
    * These fields are package-private so that MenuPopularViewHolder_ViewBinding, in the same
    * package, can assign them. Each id here must match the id that class looks up.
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

   public MenuPopularViewHolder(View itemView) {
       super(itemView);
   }

   /**
    * No-op, like most MenuView callbacks below; this holder acts only through bindItem,
    * showItemDetails, setupTranslations and removeFromCart.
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
   public final void removeFromCart(MenuItem item) {
      // Depends on context, so it carries the same precondition as bindItem.
      CartHelper.addToWishlist(context, item);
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
    * A recycled card still shows the previous item, so each condition below sets its views in both
    * branches. finalPrice is always the shown price; an originalPrice above zero adds a
    * struck-through old price; soldOutItem is checked against the current store key. Example:
    * originalPrice 12.0 and finalPrice 9.0 show 9.0 with 12.0 struck out, while originalPrice 0
    * hides the old price.
    */
   public final void bindItem(MenuItem item, ArrayList soldOutItem, double originalPrice, double finalPrice) {
       // Must run before showItemDetails below, which reads this field.
       favoritesEnabled = SessionStore.getInstance().isLoggedIn();

       String image = item.getAttributes().getImage();
       // Null is tested first so the later calls cannot throw. The text "null" in any case, an
       // empty string, or a path containing default-image.png (compared lowercased) all fall back
       // to the fixed default image.
       if(image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
          image = "https://cdn.menu-platform.example/system/default-image.png";
       }
       // Store-specific price from the item's attributes, used only by the click listeners. The
       // label shows finalPrice instead, so the two can differ.
       double price = item.getAttributes().getPrice(AppSessionStore.getStoreKey());

       // Keeps the memory cache enabled, caches both source and transformed images on disk, and
       // applies the shared options from ImageCallback.
       RequestBuilder imageRequest = ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(image).skipMemoryCache(false))
               .diskCacheStrategy(DiskCacheStrategy.ALL))
               .apply(imaging.ImageCallback.getInstance());
       // The listener receives this holder and the code 1; the recent-items holder passes 2 here.
       imageRequest.listener(new MenuImageLoadListener(this, 1));
       imageRequest.into(this.image);
       name.setText(item.getAttributes().getName());

       this.price.setText(PriceFormatter.format(finalPrice));
       // Shown only to logged-in users and never on combo items. For example, a logged-out user or
       // a combo item gives GONE.
       favoriteCard.setVisibility(favoritesEnabled && !item.isCombo ? View.VISIBLE : View.GONE);
       showItemDetails(item);
       favoriteContainer.setOnClickListener(new MenuFavoriteClickListener(this, item, 1));

       // Picks the oval background first; the sold-out block below then sets the tint that applies
       // to whichever oval was chosen here.
       if(AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()){
           addToBag.setBackgroundResource(R.drawable.background_oval_disabled);
       }else{
           addToBag.setBackgroundResource(R.drawable.background_oval);
       }

       // Both listeners receive the store price from above and the code 0, where the recent-items
       // holder passes 1.
       addToBag.setOnClickListener(new MenuAddToBagClickListener(this,item,price,0));
       container.setOnClickListener(new PopularItemClickListener(this,item,price,0));

       if (originalPrice>0){
           SpannedString spannableString = PriceFormatter.formatPrice(originalPrice);
           SpannableString spannableStringStrike = new SpannableString(spannableString);
           StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
           // The span covers the whole formatted text, from 0 to its length, with no flags.
           spannableStringStrike.setSpan(strikethroughSpan, 0, spannableString.length(), 0);
           oldPrice.setText(spannableStringStrike);
           oldPrice.setVisibility(View.VISIBLE);
       }else {
           // The text is cleared as well as hidden, so a reused card keeps no previous old price.
           oldPrice.setText(null);
           oldPrice.setVisibility(View.GONE);
       }

       // An item is sold out when the list contains the current store key, compared with equals.
       // The list elements must therefore share the key's type, and a null key never counts as
       // sold out.
       if(AppSessionStore.getStoreKey() != null && soldOutItem.contains(AppSessionStore.getStoreKey())){
           ivSoldout.setVisibility(View.VISIBLE);
           soldout.setVisibility(View.VISIBLE);
           Translations.setTranslatedText("sold_out", "SOLD OUT", soldout);
           // Greys the image and disables the button with a muted tint. The else branch reverses
           // each step with a transparent filter, the primary tint and an enabled button.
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
       // Card style follows the app's home screen design
       String homeScreenDesign = AppSessionStore.getInstance().getApplication().getAttributes().getHomeScreenDesign();
       // A switch on a null String throws NullPointerException, so getHomeScreenDesign must return
       // a value. option-1 and any unrecognised value behave identically: no stroke, no
       // background, hidden bottom buttons and the regular price font.
       switch (homeScreenDesign) {
           case "option-1":
               this.price.setTypeface(Fonts.getRegularTypeface());
               menuItemBottomButtons.setVisibility(View.GONE);
               container.setStrokeWidth(0);
               container.setBackground(null);
               break;

           // Keeps the card's background and draws a one-pixel stroke, unlike option-1.
           case "option-2":
               this.price.setTypeface(Fonts.getRegularTypeface());
               menuItemBottomButtons.setVisibility(View.GONE);
               container.setStrokeWidth(1);
               break;

           // The only design that shows the bottom buttons and sets the price in semi-bold.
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
       // Only the add-to-bag label is translated here; bindItem sets the sold-out text itself.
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
       // Shows a filled red heart only when favourites are enabled and the app-wide favourites
       // contain this item's id. Every other case, including any logged-out user, shows a grey
       // outline heart. The id must match the type stored in the favourites for contains to
       // succeed.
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
