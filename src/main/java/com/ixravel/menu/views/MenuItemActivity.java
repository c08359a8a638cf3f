/*
 * Shows a single menu item: an image header and details in a pull-to-zoom list, a footer with
 * quantity, minus and plus buttons and a total, and a favorite toggle. onCreate binds the views
 * and creates a MenuPresenter. onResume then chooses how the item arrives: a favorite left pending
 * in AppSessionStore, an add-to-cart run when the "order_type" extra is set, a fetch by category
 * and item ids, or an existing cart entry picked by index. The presenter reports back through
 * MenuView callbacks such as showItemInCategory, removeItemAt, setCartTotal, refreshItem and
 * showRetry, and many of the other callbacks are empty here. cartItemIndex and fromFavorites
 * decide where back navigation and the completion callbacks send the user.
 */
package com.ixravel.menu.views;

import common.Fonts;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.menu.combo.DelegateAdapter;
import app.menu.combo.MenuItemDetailsFactory;
import app.menu.combo.MenuItemImageFactory;
import app.menu2.AddToCartTask;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;
import app.menuitem.BackPressDialogListener;
import app.menuitem.MenuItemActivityClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import config.AppConstants;

import translation.Translations;

import views.ViewInflater;

import logging.ErrorLogger;

import formatting.PriceFormatter;

import anim.AnimationResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MenuItemActivity extends BaseActivity implements MenuView {

    @BindView(R.id.navigation)
    View navigation;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.favorite)
    ImageButton favorite;
    @BindView(R.id.back_container)
    RelativeLayout backContainer;
    @BindView(R.id.concept_image)
    ImageView conceptImage;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.image_shimmer)
    ShimmerFrameLayout imageShimmer;
    @BindView(R.id.details_shimmer)
    ShimmerFrameLayout detailsShimmer;
    @BindView(R.id.recycler_view)
    PullZoomRecyclerView recyclerView;

    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.footer)
    ConstraintLayout footer;
    @BindView(R.id.total_container)
    ConstraintLayout totalContainer;

    @BindView(R.id.minus)
    FloatingActionButton minus;
    @BindView(R.id.plus)
    FloatingActionButton plus;

    /**
     * Declared as MenuContract, but every use casts it to MenuPresenter, which is the only type
     * passed in by onCreate.
     */
    public MenuContract presenter;
    /**
     * -1 means no cart entry is being edited. A value of 0 or more comes from the "cart_menu_item"
     * extra. It switches the footer label to "update" and makes back navigation open the cart
     * instead of the menu.
     */
    public int cartItemIndex = -1;
    /**
     * Read from the "favorite" extra. When true, back navigation uses the default back behaviour
     * and refreshItem finishes without launching MainActivity.
     */
    public boolean fromFavorites = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
        ButterKnife.bind(this);
        // Views are bound first so that presenter callbacks which touch the bound fields find them
        // set.
        setPresenter(new MenuPresenter(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onResume read the extras of the newest launch. Without
        // it, getIntent would keep returning the first intent when the activity is brought back to
        // the front.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((MenuPresenter) presenter).start();

        // Pick up the category and item stored in the session
        if (AppSessionStore.getInstance().getFavoriteMenuCategory() != null && AppSessionStore.getInstance().getFavoriteMenuItem() != null) {
            ((MenuPresenter) presenter).selectedCategory = AppSessionStore.getInstance().getFavoriteMenuCategory();
            ((MenuPresenter) presenter).selectedItem = AppSessionStore.getInstance().getFavoriteMenuItem();
            // The pending favorite is displayed from the session values before they are cleared
            // below.
            showItemInCategory(((MenuPresenter) presenter).selectedCategory, ((MenuPresenter) presenter).selectedItem);

            // Clear out the stored category and item
            AppSessionStore.getInstance().setFavoriteMenuCategory(null);
            // Both values are cleared before toggling, so a later onResume takes the extras path
            // instead of toggling the same favorite again.
            AppSessionStore.getInstance().setFavoriteMenuItem(null);

            // Toggle the item as a favorite
            showLoadingDialog();
            ((MenuPresenter) presenter).toggleFavorite(true);
        } else {
            // "favorite" is read on its own. Of the other extras, only the first match runs, in
            // this order: "order_type", then the category and item ids, then "cart_menu_item".
            Bundle b = getIntent().getExtras();
            if (b != null) {
                if (b.containsKey("favorite")) {
                    fromFavorites = b.getBoolean("favorite");
                }

                if (b.containsKey("order_type") && b.getBoolean("order_type")) {
                    // The flag is removed before the task starts, so resuming again with the same
                    // intent does not add the item a second time.
                    getIntent().removeExtra("order_type");
                    // The add-to-cart task runs on a one-off background thread. shutdown still
                    // lets the submitted task finish and only refuses new work.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new AddToCartTask((MenuPresenter) presenter, 1));
                    executor.shutdown();
                } else if (b.containsKey("menu_category_id") && b.containsKey("menu_item_id")) {
                    // The ids for the category and item to load
                    String categoryId = b.getString("menu_category_id");
                    String itemId = b.getString("menu_item_id");

                    // Select the category and ask the presenter to load the item
                    MenuCategory category = new MenuCategory();
                    // A category carrying only its id is enough for the presenter to load the item
                    // by id.
                    category.setId(categoryId);
                    ((MenuPresenter) presenter).selectedCategory = category;
                    ((MenuPresenter) presenter).loadItem(itemId, false);
                } else if (b.containsKey("cart_menu_item")) {
                    // Index of the cart item being edited, changes the behaviour in onBackPressed
                    cartItemIndex = b.getInt("cart_menu_item");

                    // Reload the category
                    List<MenuItem> cartItems = AppSessionStore.getInstance().getCartMenuItems();
                    // An index past the end of the stored cart list, for example 3 with two cart
                    // items, skips loading, so nothing is displayed for the item.
                    if (cartItems != null && cartItemIndex < cartItems.size()) {
                        MenuItem cartMenuItem = cartItems.get(cartItemIndex);
                        ((MenuPresenter) presenter).selectCategoryForItem(cartMenuItem);

                        // Reload the item
                        ((MenuPresenter) presenter).selectedItem = cartMenuItem;
                        showItemInCategory(((MenuPresenter) presenter).selectedCategory, cartMenuItem);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: when editing cart entry 2, MainActivity opens with menu=false and cart=true.
        // For a new item (index -1) it opens with menu=true and cart=false.
        if (!fromFavorites) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); // Bring the main screen to the front
            i.putExtra("menu", cartItemIndex == -1);
            i.putExtra("cart", cartItemIndex != -1);
            startActivity(i);
        } else {
            super.onBackPressed();
        }

        // The screen is closed in both branches.
        finish();
    }

    @Override
    public final void setupViews() {
        // Favorite button
        if (SessionStore.getInstance().isLoggedIn()) {
            favorite.setVisibility(View.VISIBLE);
        } else {
            favorite.setVisibility(View.INVISIBLE);
        }

        // Hide the back button and show its container instead
        back.setVisibility(View.INVISIBLE);
        backContainer.setVisibility(View.VISIBLE);


        // Each click listener gets this activity and its own action code, from 0 for the back
        // container up to 4 for the total container.
        backContainer.setOnClickListener(new MenuItemActivityClickListener(this, 0));

        favorite.setOnClickListener(new MenuItemActivityClickListener(this, 1));

        // Set the background overlay gradient
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#AAB2B2B2"), Color.parseColor("#00F2F2F2")});
        overlay.setBackground(drawable);

        // Setup the recycler view
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager1);

        // Setup the footer
        plus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

        // Clicking the + button will increment the quantity
        plus.setOnClickListener(new MenuItemActivityClickListener(this, 2));

        // Clicking the - button will decrement the quantity
        minus.setOnClickListener(new MenuItemActivityClickListener(this, 3));

        totalContainer.setOnClickListener(new MenuItemActivityClickListener(this, 4));
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {
        add.setTypeface(Fonts.getRegularTypeface());
        total.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Anything that is not a MenuContract fails here with a ClassCastException.
        this.presenter = (MenuContract) presenter;
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCategories(ArrayList<MenuItem> menuCategories) {

    }

    @Override
    public final void showCategory(MenuCategory menuCategory) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void updateCartItem(MenuItem item, MenuCategory category, double quantity, int position) {

    }

    @Override
    public final void addToCart(MenuItem item) {

    }

    @Override
    public final void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
        // Log the item view
        HashMap<String, String> params = new HashMap<>();
        // The analytics parameters expect the item's id and attributes to be present.
        params.put("Item ID", menuItem.getId());
        params.put("Item Name", menuItem.getAttributes().getName());
        logEventAttributesMetric("ItemView", params, null, 0);

        // Update favorites
        if (SessionStore.getInstance().isLoggedIn()) {
            favorite.setVisibility(View.VISIBLE);
        } else {
            favorite.setVisibility(View.INVISIBLE);
        }
        // Sets the favorite icon to match the item before the list is rebuilt.
        showItemDetails(menuItem);

        // Setup the adapter with the image header and the item details
        DelegateAdapter adapter = new DelegateAdapter();
        // The adapter resolves each row in two steps: the row's class maps to a view type, and the
        // view type maps to a holder factory.
        adapter.viewTypeByClass = new HashMap<>();
        adapter.holderFactories = new HashMap<>();
        adapter.provider = presenter;
        MenuItemImageFactory imageFactory = new MenuItemImageFactory(this, recyclerView, presenter);
        // View types are taken from the map's current size, so the image header gets type 0 and
        // the details get type 1.
        int headerViewType = adapter.holderFactories.size();
        adapter.viewTypeByClass.put(DelegateAdapter.headerKeyClass, headerViewType);
        adapter.holderFactories.put(headerViewType, imageFactory);
        MenuItemDetailsFactory detailsFactory = new MenuItemDetailsFactory(this, presenter);
        int detailsViewType = adapter.holderFactories.size();
        adapter.viewTypeByClass.put(MenuItem.class, detailsViewType);
        adapter.holderFactories.put(detailsViewType, detailsFactory);
        recyclerView.setAdapter(adapter);

        // Currency stays null unless an order store is present in the session.
        String currency = null;
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            currency = Translations.getCurrency();
        }

        // The first total is unit price times quantity, for example 2.5 × 3 = 7.5, then formatted.
        total.setText(PriceFormatter.formatPrice(menuItem.getPrice(currency) * menuItem.getAttributes().getQuantity()));

        footer.setVisibility(View.VISIBLE);

        // Update the minus button and the quantity for the item
        removeItemAt(menuItem.getAttributes().getQuantity());

        // Recalculate the price of the selected item
        ((MenuPresenter) presenter).calculateItemPrice(-1, ((MenuPresenter) presenter).selectedItem);

        // If we're in the "edit cart" flow, change button.
        if (cartItemIndex >= 0) {
            ViewInflater.setText("update", add);
        } else {
            ViewInflater.setText("add", add);
        }

        // The shimmer placeholders are hidden only once the content has been set up.
        imageShimmer.setVisibility(View.GONE);
        detailsShimmer.setVisibility(View.GONE);
    }

    @Override
    public final void selectItem(MenuCategory category, MenuItem selectedItem) {

    }

    @Override
    public final void showItemDetails(MenuItem item) {
        // The selected icon needs both a logged-in session and the item's id in the stored
        // favorites, so a logged-out user always sees the unselected icon.
        if (SessionStore.getInstance().isLoggedIn() && AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
            favorite.setImageResource(R.drawable.favorite_selected);
        } else {
            favorite.setImageResource(R.drawable.favorite_unselected);
        }
    }

    @Override
    public final void showItemImage(MenuItem item, ImageView backgroundImage) {

    }

    @Override
    public final void showItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showItemsPage(ArrayList<MenuItem> items, int page, int lastPage, int changeCount) {

    }

    @Override
    public final void showSearchResults(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showItemsWithFlag(ArrayList<com.ixravel.solosdk.api.models.objects.Favorite> items, boolean flag) {}

    @Override
    public final void showCartItems(ArrayList<MenuCategory> items, boolean initialized) {

    }

    @Override
    public final void showFacilities(List facilities) {

    }

    @Override
    public final void setFavoriteState(int position, boolean isFavorite) {

    }

    @Override
    public final void removeFromCart(MenuItem item) {

    }

    @Override
    public final void removeItemAt(int quantity) {
        // Grey out the minus button at a quantity of one
        if (quantity == 1) {
            // At a quantity of one, the minus button is tinted with the secondary text colour and
            // its icon with the primary text colour, so it looks disabled.
            minus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondary_text)));
            minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primary_text), PorterDuff.Mode.SRC_IN);
        } else {
            // For other quantities, the button takes the colour returned by
            // ErrorLogger.getPrimaryColor and a white icon.
            minus.setBackgroundTintList(ColorStateList.valueOf(ErrorLogger.getPrimaryColor(this)));
            minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        }
        // The button accepts clicks only above one. For example, at 2 it is clickable and at 1 it
        // is not, so the minus button cannot lower the quantity below one.
        minus.setClickable(quantity > 1);

        // Set the item quantity
        this.quantity.setText(PriceFormatter.formatNumber(String.valueOf(quantity)));
    }

    @Override
    public final void setCartTotal(double total) {
        // Replaces the first total set in showItemInCategory with the amount the presenter passes
        // in.
        this.total.setText(PriceFormatter.formatPrice(total));
    }

    @Override
    public final void refreshItem(MenuItem item) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 500 ms vibration confirms the add, and it is skipped when no vibrator service is
        // returned.
        if (vibrator != null) vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

        // We may be in the menu flow or the checkout flow. Execute business logic based on the flow

        dismissDialogs();
        Toast.makeText(this, AppSessionStore.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show();

        // Outside the favorites flow, the main screen is brought forward on its menu section with
        // "order_type" set. From favorites, the activity only finishes.
        if (!fromFavorites) {
            // Let the user know that the item was added to the cart and take the user to the menu
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("order_type", true);
            i.putExtra("home", false);
            i.putExtra("menu", true);
            i.putExtra("cart", false);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
        }

        finish();
    }

    @Override
    public final void showRetry() {
        // Let the user know that the cart was updated in the checkout flow
        dismissDialogs();
        // This callback acts as the end of the edit-cart flow: it shows an "item updated" message
        // and opens the cart section of the main screen.
        Toast.makeText(this, AppSessionStore.getInstance().translate("item_updated"), Toast.LENGTH_SHORT).show();

        // Take the user to the cart
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("home", false);
        i.putExtra("menu", false);
        i.putExtra("cart", true);
        startActivity(i);

        finish();
    }

    @Override
    public final void showNotice(String notice) {

    }

    @Override
    public final void clearSelection() {

    }

    @Override
    public final void showError(String error) {
        dismissDialogs();
        // The alert has an empty title, and its single button text is the translated "ok".
        showAlertDialog("", error, AppSessionStore.getInstance().translate("ok"), new BackPressDialogListener(this));
    }

    @Override
    public final void showMessage(String msg) {
        dismissDialogs();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showItemsWithSearch(ArrayList<MenuItem> menuItems, int search, int flag) {

    }

    @Override
    public final void updateCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void logEvent2(String event, String key) {
    }

    @Override
    public final void setFlag(String flag, boolean value) {
    }

    @Override
    public final void saveValue(String key, String value) {
        // Stored values are saved through AnimationResources with this activity as the context,
        // and getLocalizedString reads them back by the same key.
        AnimationResources.putString(this, key, value);
    }

    @Override
    public final String getLocalizedString(String key) {
        return AnimationResources.getString(this, key);
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
        // Log the add to cart event
        if (AppConstants.savedExtras != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("add_to_cart_event", AppConstants.savedExtras);
        }
    }
}
