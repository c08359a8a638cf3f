package app.menu2;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import ui.MvpView;

/**
 * Callbacks for the menu screen. The List and ArrayList parameters are raw, so callers and
 * implementers must agree on element types without compiler checks.
 */
public interface MenuView extends MvpView {

    void showFacilities(List facilities);

    void removeFromCart(MenuItem item);

    void showItems(ArrayList menuItems);

    void showPagedItems(ArrayList menuItems, int page, int totalPages, int totalCount);

    void showCategories(ArrayList menuCategories);

    void showCategory(MenuCategory category);

    void showStore(Store store);

    void selectItem(MenuCategory category, MenuItem item);

    void hideProgress();

    void showError(String message);

    void showNotice(String message);

    void showRetry();

    void showEmptyState();

    void hideLoading();

    void clearSelection();

    void showItemDetails(MenuItem item);

    void showCartItems(ArrayList menuItems, boolean forceLoad);

    void showMessage(String message);

    void addToCart(MenuItem item);

    /**
     * Receives the item, its category, a price and a count together, so the view can update one
     * cart line in a single call.
     */
    void updateCartItem(MenuItem item, MenuCategory menuCategory, double actualPrice, int itemCount);

    void refreshItem(MenuItem selectedItem);

    void showItemsPage(ArrayList menuItems, int page, int totalPages);

    void showItemsWithFlag(ArrayList menuItems, boolean flag);

    void logEvent(String eventName, String value);

    void updateCategoryAt(int position, MenuCategory category);

    void setFlag(String key, boolean value);

    void showItemInCategory(MenuCategory category, MenuItem item);

    void showCampaign(Campaign campaign);

    /**
     * CartItemRefresh calls this when an image view is pending, and calls refreshItem otherwise.
     */
    void showItemImage(MenuItem item, ImageView itemImageView);

    void saveValue(String key, String value);

    void setCartTotal(double cartTotal);

    void setFavoriteState(int position, boolean state);

    void removeItemAt(int position);

    void showTitle(String title);

    void showSearchResults(ArrayList menuItems);

    /**
     * The only method here that returns a value.
     */
    String getLocalizedString(String key);
}
