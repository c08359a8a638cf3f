package dao;

import androidx.room.RoomDatabase;

import app.database.dao.MenuItemDao2;

import com.ixravel.database.entities.MenuItemEntity;

import java.util.ArrayList;

/**
 * The `menu_items_entity` table under the names its callers use; every query is the first
 * commit's app.database.dao.MenuItemDao2.
 */
public final class MenuItemEntityDao {
    private final MenuItemDao2 menuItemDao2;

    public MenuItemEntityDao(RoomDatabase __db) {
        this.menuItemDao2 = new MenuItemDao2(__db);
    }

    public void insert(MenuItemEntity... entities) {
        menuItemDao2.insert(entities);
    }

    /** MenuItemDao2's delete statement (kind 1) deletes by application_id. */
    public void deleteByApplicationId(String applicationId) {
        menuItemDao2.deleteByMenuItemId(applicationId);
    }

    public void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    public MenuItemEntity findById(String applicationId, String id) {
        return menuItemDao2.findById(applicationId, id);
    }

    public MenuItemEntity findMenuItem(String applicationId, String id) {
        return findById(applicationId, id);
    }

    public MenuItemEntity getItemEntity(String applicationId, String id) {
        return findById(applicationId, id);
    }

    public MenuItemEntity findByLocaleAndItem(String applicationId, String id) {
        return findById(applicationId, id);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<MenuItemEntity> getItemsByCategory(String applicationId, String menuCategoryId) {
        return menuItemDao2.findByCategory(applicationId, menuCategoryId);
    }

    public ArrayList<MenuItemEntity> getMenuItemsForCategory(String applicationId, String menuCategoryId) {
        return getItemsByCategory(applicationId, menuCategoryId);
    }
}
