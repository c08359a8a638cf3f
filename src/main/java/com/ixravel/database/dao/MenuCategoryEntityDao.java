package com.ixravel.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuCategoryEntity;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `menu_categories_entity` table, written as Room's generated code
 * is; the name and the two id lists go through the type converters as JSON text.
 */
public final class MenuCategoryEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MenuCategoryEntity> __insertionAdapterOfMenuCategoryEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;
    public final SharedSQLiteStatement deleteAllStatement;
    private final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();
    private final StringListConverter __stringListConverter = new StringListConverter();

    public MenuCategoryEntityDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuCategoryEntity = new EntityInsertionAdapter<MenuCategoryEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `menu_categories_entity` (`id`, `application_id`, `name`, `image_uri`, `display_order`, `enabled`, `excluded_locations`, `excluded_apps`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuCategoryEntity value) {
                bindString(stmt, 1, value.getId());
                bindString(stmt, 2, value.getApplicationId());
                bindString(stmt, 3, value.getName() == null ? null : __translatedEntityConverter.fromTranslated(value.getName()));
                bindString(stmt, 4, value.getImage());
                bindInteger(stmt, 5, value.getDisplayOrder());
                bindInteger(stmt, 6, value.getEnabled());
                bindString(stmt, 7, value.getExcludedLocations() == null ? null : __stringListConverter.fromStringList(value.getExcludedLocations()));
                bindString(stmt, 8, value.getExcludedApps() == null ? null : __stringListConverter.fromStringList(value.getExcludedApps()));
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_categories_entity WHERE application_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_categories_entity";
            }
        };
    }

    public RoomDatabase getDb() {
        return __db;
    }

    static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    public void insert(MenuCategoryEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuCategoryEntity.insert(entities);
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

    /**
     * EXISTS yields one row holding 0 or 1; a missing row counts as false.
     */
    public boolean hasCategories(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE application_id = ?)", 1);
        bindString(query, 1, applicationId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public boolean existsForStore(String storeId) {
        return hasCategories(storeId);
    }

    public boolean hasEntries(String applicationId) {
        return hasCategories(applicationId);
    }

    public MenuCategoryEntity getCategoryEntity(String applicationId, String categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_categories_entity WHERE application_id = ? AND id = ? LIMIT 1", 2);
        bindString(query, 1, applicationId);
        bindString(query, 2, categoryId);
        ArrayList<MenuCategoryEntity> rows = __queryList(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public MenuCategoryEntity findCategory(String applicationId, String categoryId) {
        return getCategoryEntity(applicationId, categoryId);
    }

    public MenuCategoryEntity findMenuCategory(String applicationId, String categoryId) {
        return getCategoryEntity(applicationId, categoryId);
    }

    public ArrayList<MenuCategoryEntity> getCategoriesForApplication(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_categories_entity WHERE application_id = ?", 1);
        bindString(query, 1, applicationId);
        return __queryList(query);
    }

    public ArrayList<MenuCategoryEntity> getCategoriesByStore(String storeId) {
        return getCategoriesForApplication(storeId);
    }

    private ArrayList<MenuCategoryEntity> __queryList(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_uri");
            int displayOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "display_order");
            int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int excludedLocationsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_locations");
            int excludedAppsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_apps");
            ArrayList<MenuCategoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new MenuCategoryEntity(
                        cursor.getString(idColumn),
                        cursor.getString(applicationIdColumn),
                        cursor.isNull(nameColumn) ? null : __translatedEntityConverter.toTranslated(cursor.getString(nameColumn)),
                        cursor.isNull(imageUriColumn) ? null : cursor.getString(imageUriColumn),
                        cursor.isNull(displayOrderColumn) ? null : cursor.getInt(displayOrderColumn),
                        cursor.isNull(enabledColumn) ? null : cursor.getInt(enabledColumn),
                        cursor.isNull(excludedLocationsColumn) ? null : __stringListConverter.toStringList(cursor.getString(excludedLocationsColumn)),
                        cursor.isNull(excludedAppsColumn) ? null : __stringListConverter.toStringList(cursor.getString(excludedAppsColumn))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
