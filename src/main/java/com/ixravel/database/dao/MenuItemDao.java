package com.ixravel.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.entities.MenuItemDb;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `menu_items` table (each item's raw JSON by id and category),
 * written as Room's generated code is.
 */
public final class MenuItemDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<MenuItemDb> __insertionAdapterOfMenuItemDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;
    public final SharedSQLiteStatement deleteAllStatement;

    public MenuItemDao(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfMenuItemDb = new EntityInsertionAdapter<MenuItemDb>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `menu_items` (`id`, `application_id`, `name`, `menu_category_id`, `data`, `created`, `ar_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuItemDb value) {
                bindString(stmt, 1, value.id);
                bindString(stmt, 2, value.applicationId);
                bindString(stmt, 3, value.name);
                bindString(stmt, 4, value.menuCategoryId);
                bindString(stmt, 5, value.data);
                stmt.bindLong(6, value.created);
                bindString(stmt, 7, value.arabicName);
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_items WHERE application_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_items";
            }
        };
    }

    public RoomDatabase getDb() {
        return database;
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public void insertAll(MenuItemDb... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfMenuItemDb.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByApplicationId(String applicationId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByApplicationId.acquire();
        bindString(stmt, 1, applicationId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteByApplicationId.release(stmt);
        }
    }

    public void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public MenuItemDb getItem(String applicationId, String itemId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE application_id = ? AND id = ? LIMIT 1", 2);
        bindString(query, 1, applicationId);
        bindString(query, 2, itemId);
        ArrayList<MenuItemDb> rows = __queryList(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public MenuItemDb findMenuItem(String applicationId, String itemId) {
        return getItem(applicationId, itemId);
    }

    public MenuItemDb findByItemId(String applicationId, String itemId) {
        return getItem(applicationId, itemId);
    }

    /**
     * The pattern goes to LIKE as given, so the caller supplies the wildcards.
     */
    public ArrayList<MenuItemDb> searchByName(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE name LIKE ?", 1);
        bindString(query, 1, pattern);
        return __queryList(query);
    }

    public ArrayList<MenuItemDb> searchByArabicName(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE ar_name LIKE ?", 1);
        bindString(query, 1, pattern);
        return __queryList(query);
    }

    private static void bindString(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    private ArrayList<MenuItemDb> __queryList(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int menuCategoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_category_id");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int arabicNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ar_name");
            ArrayList<MenuItemDb> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MenuItemDb item = new MenuItemDb();
                item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                item.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                item.menuCategoryId = cursor.isNull(menuCategoryIdColumn) ? null : cursor.getString(menuCategoryIdColumn);
                item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
                item.created = cursor.getLong(createdColumn);
                item.arabicName = cursor.isNull(arabicNameColumn) ? null : cursor.getString(arabicNameColumn);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
