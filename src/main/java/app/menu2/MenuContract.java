/*
 * Extends BaseView with the calls that load, filter, search and price menu data and change
 * modifier, quantity and favorite state. Every member is abstract except showSpecificCategory,
 * whose default body reduces a category to its id and calls selectCategoryById.
 */
package app.menu2;

import android.widget.ImageView;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;

import org.json.JSONObject;

import ui.BaseView;

/**
 * What the menu screens ask of their presenter (MenuPresenter).
 */
public interface MenuContract extends BaseView {
    /**
     * A presenter call, separate from MenuView.hideLoading, which belongs to the view.
     */
    void hideLoading();
    boolean validateMinimums();
    MenuItem applyComboSelection(String comboId);
    void openItemFromDb(ImageView imageView, MenuItem item, double adjustment, int quantity);
    void start();
    void toggleModifier(int groupIndex, int itemIndex, ModifierGroup group, ModifierItem modifierItem, boolean selected);
    void selectSingleModifier(String modifierId);
    void selectCategoryForItem(MenuItem item);
    void updateDeliveryAddress();
    MenuCategory getCategoryAt(int index);
    MenuCategory findCategoryForItem(MenuItem item);
    void changeQuantity(boolean increase);
    void adjustModifierQuantity(int groupIndex, int itemIndex, ModifierGroup group, ModifierItem item, boolean increase);
    void openItem(MenuCategory category, MenuItem item);
    void updateModifierVisibility();
    void toggleFavorite(boolean favorite);
    void checkForceLocation();
    void updateFreeModifiers();
    ArrayList getFilteredFavorites();
    ArrayList getFilteredItems();
    ArrayList getFilteredPromotedItems();
    ArrayList filterCategories(ArrayList list);
    void loadMenuCategories(String currentCategoryId, String currentItemId, boolean forceReload);
    int getModifierCount(ModifierGroup group);
    void fetchItemAt(int index, boolean updateState);
    void loadItem(String itemId, boolean updateMenu);
    void reloadMenu(boolean forceRefresh, boolean checkNewDesign, boolean skipSync, boolean loadCategories, boolean refreshImages);
    void fetchLocations();
    void selectCategoryById(String categoryId);
    void searchItems(String query);
    /**
     * MenuCallbackAction calls this with group index -1 for each item when totalling a list, then
     * multiplies the result by the item's quantity.
     */
    double calculateItemPrice(int groupIndex, MenuItem item);
    int getSelectedCount(ModifierGroup theGroup);
    void refreshIfNeeded(boolean checkSize);
    void dispatchInBackground(String value);
    void loadMenuFromDatabase(AppDatabase database, String categoryId, String itemId);
    void processMenuCategories(String categoryId, String itemId, ArrayList categoryItems);
    void fetchStoreMenu();
    void loadMenu(JSONObject jsonObject);

    /**
     * A category tile was tapped: its items are shown.
     */
    default void showSpecificCategory(MenuCategory category) {
        // Only the id is passed on, so implementations need only provide selectCategoryById; a
        // null category throws before that call is reached.
        selectCategoryById(category.getId());
    }
}
