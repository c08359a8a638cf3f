/*
 * Every callback here has a default body, so a screen or row overrides only the ones it uses.
 * Nearly all defaults do nothing; showMenuItem forwards to openMenuItem, the two-argument
 * showCategories forwards to showCartItems, and getLocalizedString returns null. Several names are
 * overloaded by parameter count or type, such as logEvent, showCategories, showItemsPage,
 * showMessage and showNotice. CartItemRefresh and DialogAction reach screens through
 * setCartExpiry, showItemImage, refreshItem and showRetry.
 */
package app.menu2;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.MvpView;

/**
 * Callbacks for the menu screens and their rows. Every screen and view holder implements the few
 * it needs; the rest do nothing.
 */
public interface MenuView extends MvpView<Object> {

    /**
     * The MvpView set-up and logging hooks get empty bodies, so implementers that need none of
     * them write nothing.
     */
    @Override
    default void setupFonts() {}

    @Override
    default void setupTranslations() {}

    @Override
    default void setupViews() {}

    /**
     * CartItemRefresh calls this only in mode 0; without an override nothing happens.
     */
    @Override
    default void setCartExpiry() {}

    @Override
    default void logEvent(String eventName, HashMap<String, String> params, String label, double value) {}

    /**
     * Not an MvpView override, unlike the four-argument logEvent above; like the other event
     * methods here it does nothing by default.
     */
    default void logEvent(String eventName, String value) {}

    default void logEvent2(String event, String value) {}

    /** Opens the item with this id in the given menu category. */
    default void showMenuItem(String menuCategoryId, String menuItemId) {
        // A screen that overrides only openMenuItem therefore handles both calls.
        openMenuItem(menuCategoryId, menuItemId);
    }

    default void showFacilities(List<?> facilities) {}

    default void removeFromCart(MenuItem item) {}

    default void showItems(ArrayList<MenuItem> menuItems) {}

    default void showPagedItems(ArrayList<MenuItem> menuItems, int page, int totalPages, int totalCount) {}

    /**
     * Two-int form; the three-int overload further down is a separate method, so overriding one
     * does not cover the other.
     */
    default void showItemsPage(ArrayList<MenuItem> menuItems, int page, int totalPages) {}

    default void showItemsWithFlag(ArrayList<Favorite> favorites, boolean flag) {}

    default void showSearchResults(ArrayList<MenuItem> menuItems) {}

    /**
     * Takes menu items, not categories, and does not forward, unlike the two-argument overload
     * below.
     */
    default void showCategories(ArrayList<MenuItem> menuItems) {}

    /**
     * The categories loaded over the network; the database path calls showCartItems with the same
     * list.
     */
    default void showCategories(ArrayList<MenuCategory> menuCategories, boolean flag) {
        // A screen overriding only showCartItems receives this call too; overriding this method
        // instead stops the forward.
        showCartItems(menuCategories, flag);
    }

    default void showCartItems(ArrayList<MenuCategory> menuCategories, boolean forceLoad) {}

    default void showCategory(MenuCategory category) {}

    default void showStore(Store store) {}

    default void selectItem(MenuCategory category, MenuItem item) {}

    default void hideProgress() {}

    default void showError(String message) {}

    default void showNotice(String message) {}

    /**
     * DialogAction type 0 calls this through the menu presenter's view.
     */
    default void showRetry() {}

    default void showEmptyState() {}

    default void showLoading() {}

    default void hideLoading() {}

    default void clearSelection() {}

    default void showItemDetails(MenuItem item) {}

    default void showMessage(String message) {}

    default void addToCart(MenuItem item) {}

    default void updateCartItem(MenuItem item, MenuCategory menuCategory, double actualPrice, int itemCount) {}

    /**
     * CartItemRefresh calls this when the presenter holds no pending image view.
     */
    default void refreshItem(MenuItem selectedItem) {}

    default void updateCategoryAt(int position, MenuCategory category) {}

    default void setFlag(String key, boolean value) {}

    default void showItemInCategory(MenuCategory category, MenuItem item) {}

    default void showCampaign(Campaign campaign) {}

    /**
     * CartItemRefresh calls this instead of refreshItem when an image view is pending, then clears
     * it.
     */
    default void showItemImage(MenuItem item, ImageView itemImageView) {}

    default void saveValue(String key, String value) {}

    default void setCartTotal(double cartTotal) {}

    default void setFavoriteState(int position, boolean state) {}

    default void removeItemAt(int position) {}

    default void showTitle(String title) {}

    default void showItemsPage(ArrayList<MenuItem> menuItems, int page, int lastPage, int changeCount) {}

    default void showItemsWithSearch(ArrayList<MenuItem> menuItems, int search, int flag) {}

    default void showItemsRange(ArrayList menuItems, int start, int end) {}

    default void showCategoryPagedItems(ArrayList items, int categoryIndex, int total) {}

    default void showCategoriesWithFlag(ArrayList categories, boolean retry) {}

    default void showItemList(List items) {}

    default void showLabels(List labels) {}

    default void openItemDetails(MenuItem item, ImageView image) {}

    default void onItemChanged(int position, boolean state) {}

    default void showProgress() {}

    default void showSwitcher() {}

    default void hideSwitcher() {}

    default void logEvent(String eventName) {}

    default void logEventValue(String key, String value) {}

    default void trackEvent(String event, String value) {}

    default void sendEvent(String name, String value) {}

    /**
     * Boolean overload; the one-argument showMessage is a separate method with its own empty
     * default.
     */
    default void showMessage(String message, boolean isError) {}

    default void showNotice(String message, boolean active) {}

    default void showStatusMessage(String message, boolean flag) {}

    default void showErrorMessage(String message) {}

    default void showAddress(String address) {}

    default void showLatestOffers(List<Campaign> latestOffers) {}

    default void showMenuItems(ArrayList<MenuItem> menuItems) {}

    default void showFavorites(ArrayList<MenuItem> favorites, boolean canAddItems) {}

    default void showComponentModifiers(ArrayList<MenuItem> items, int position, int quantity) {}

    default void showItemsSuccess(ArrayList<ComponentModifierItem> items, int itemIndex, int componentIndex) {}

    default void displayMenuItem(MenuItem menuItem) {}

    default void openMenuItem(String categoryId, String menuItemId) {}

    default void onMenuItemIdChanged(String menuItemId) {}

    default void onCategoryItemChanged(String categoryId, String menuItemId) {}

    default void setCartTotalWithItem(MenuItem menuItem) {}

    default void storeMenuItemJson(String json) {}

    default void showItemSavedMessage() {}

    default void onItemSaved() {}

    default void startNewMenu() {}

    /**
     * Returns null unless overridden, so callers must cope with a missing string.
     */
    default String getLocalizedString(String key) {
        return null;
    }
}
