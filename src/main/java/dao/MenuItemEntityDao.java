package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuItemEntity;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `menu_items_entity` table, written as Room's generated code is;
 * translated texts, prices and id lists go through the type converters as JSON text.
 */
public final class MenuItemEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MenuItemEntity> __insertionAdapterOfMenuItemEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;
    private final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();
    private final LocationPriceListConverter __locationPriceListConverter = new LocationPriceListConverter();
    private final StringListConverter __stringListConverter = new StringListConverter();

    public MenuItemEntityDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuItemEntity = new EntityInsertionAdapter<MenuItemEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `menu_items_entity` (`id`, `application_id`, `menu_category_id`, `name`, `description`, `image_uri`, `price`, `prices`, `display_order`, `must_be_customized`, `is_combo`, `enabled`, `disable_for_pickup`, `disable_for_delivery`, `excluded_locations`, `out_of_stock_locations`, `excluded_apps`, `calories`, `calorie_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuItemEntity value) {
                bindString(stmt, 1, value.getId());
                bindString(stmt, 2, value.getApplicationId());
                bindString(stmt, 3, value.getMenuCategoryId());
                bindString(stmt, 4, value.getName() == null ? null : __translatedEntityConverter.fromTranslated(value.getName()));
                bindString(stmt, 5, value.getDescription() == null ? null : __translatedEntityConverter.fromTranslated(value.getDescription()));
                bindString(stmt, 6, value.getImage());
                if (value.getPrice() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getPrice());
                }
                bindString(stmt, 8, value.getPrices() == null ? null : __locationPriceListConverter.fromLocationPriceList(value.getPrices()));
                bindInteger(stmt, 9, value.getDisplayOrder());
                stmt.bindLong(10, value.getMustBeCustomized() ? 1 : 0);
                stmt.bindLong(11, value.isCombo() ? 1 : 0);
                bindInteger(stmt, 12, value.getEnabled());
                bindInteger(stmt, 13, value.getDisableForPickup());
                bindInteger(stmt, 14, value.getDisableForDelivery());
                bindString(stmt, 15, value.getExcludedLocations() == null ? null : __stringListConverter.fromStringList(value.getExcludedLocations()));
                bindString(stmt, 16, value.getOutOfStockLocations() == null ? null : __stringListConverter.fromStringList(value.getOutOfStockLocations()));
                bindString(stmt, 17, value.getExcludedApps() == null ? null : __stringListConverter.fromStringList(value.getExcludedApps()));
                bindString(stmt, 18, value.getCalories());
                bindInteger(stmt, 19, value.getCalorieCount());
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_items_entity WHERE application_id = ?";
            }
        };
    }

    private static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    public void insert(MenuItemEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuItemEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteByApplicationId(String applicationId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByApplicationId.acquire();
        bindString(stmt, 1, applicationId);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByApplicationId.release(stmt);
        }
    }

    public void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    public MenuItemEntity findById(String applicationId, String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items_entity WHERE application_id = ? AND id = ? LIMIT 1", 2);
        bindString(query, 1, applicationId);
        bindString(query, 2, id);
        ArrayList<MenuItemEntity> rows = __queryList(query);
        return rows.isEmpty() ? null : rows.get(0);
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

    public ArrayList<MenuItemEntity> getItemsByCategory(String applicationId, String menuCategoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items_entity WHERE application_id = ? AND menu_category_id = ?", 2);
        bindString(query, 1, applicationId);
        bindString(query, 2, menuCategoryId);
        return __queryList(query);
    }

    public ArrayList<MenuItemEntity> getMenuItemsForCategory(String applicationId, String menuCategoryId) {
        return getItemsByCategory(applicationId, menuCategoryId);
    }

    private ArrayList<MenuItemEntity> __queryList(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(c, "id");
            int applicationId = CursorUtil.getColumnIndexOrThrow(c, "application_id");
            int menuCategoryId = CursorUtil.getColumnIndexOrThrow(c, "menu_category_id");
            int name = CursorUtil.getColumnIndexOrThrow(c, "name");
            int description = CursorUtil.getColumnIndexOrThrow(c, "description");
            int imageUri = CursorUtil.getColumnIndexOrThrow(c, "image_uri");
            int price = CursorUtil.getColumnIndexOrThrow(c, "price");
            int prices = CursorUtil.getColumnIndexOrThrow(c, "prices");
            int displayOrder = CursorUtil.getColumnIndexOrThrow(c, "display_order");
            int mustBeCustomized = CursorUtil.getColumnIndexOrThrow(c, "must_be_customized");
            int isCombo = CursorUtil.getColumnIndexOrThrow(c, "is_combo");
            int enabled = CursorUtil.getColumnIndexOrThrow(c, "enabled");
            int disableForPickup = CursorUtil.getColumnIndexOrThrow(c, "disable_for_pickup");
            int disableForDelivery = CursorUtil.getColumnIndexOrThrow(c, "disable_for_delivery");
            int excludedLocations = CursorUtil.getColumnIndexOrThrow(c, "excluded_locations");
            int outOfStockLocations = CursorUtil.getColumnIndexOrThrow(c, "out_of_stock_locations");
            int excludedApps = CursorUtil.getColumnIndexOrThrow(c, "excluded_apps");
            int calories = CursorUtil.getColumnIndexOrThrow(c, "calories");
            int calorieCount = CursorUtil.getColumnIndexOrThrow(c, "calorie_count");
            ArrayList<MenuItemEntity> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                result.add(new MenuItemEntity(
                        c.getString(id),
                        c.getString(applicationId),
                        c.getString(menuCategoryId),
                        c.isNull(name) ? null : __translatedEntityConverter.toTranslated(c.getString(name)),
                        c.isNull(description) ? null : __translatedEntityConverter.toTranslated(c.getString(description)),
                        c.isNull(imageUri) ? null : c.getString(imageUri),
                        c.isNull(price) ? null : c.getDouble(price),
                        c.isNull(prices) ? null : __locationPriceListConverter.toLocationPriceList(c.getString(prices)),
                        c.isNull(displayOrder) ? null : c.getInt(displayOrder),
                        c.getInt(mustBeCustomized) != 0,
                        c.getInt(isCombo) != 0,
                        c.isNull(enabled) ? null : c.getInt(enabled),
                        c.isNull(disableForPickup) ? null : c.getInt(disableForPickup),
                        c.isNull(disableForDelivery) ? null : c.getInt(disableForDelivery),
                        c.isNull(excludedLocations) ? null : __stringListConverter.toStringList(c.getString(excludedLocations)),
                        c.isNull(outOfStockLocations) ? null : __stringListConverter.toStringList(c.getString(outOfStockLocations)),
                        c.isNull(excludedApps) ? null : __stringListConverter.toStringList(c.getString(excludedApps)),
                        c.isNull(calories) ? null : c.getString(calories),
                        c.isNull(calorieCount) ? null : c.getInt(calorieCount)));
            }
            return result;
        } finally {
            c.close();
            query.release();
        }
    }
}
