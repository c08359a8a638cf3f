package com.ixravel.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.entities.MenuCategoryDb;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `menu_categories` table, written as Room's generated code is.
 */
public final class MenuCategoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MenuCategoryDb> __insertionAdapterOfMenuCategoryDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;
    public final SharedSQLiteStatement deleteAllStatement;

    public MenuCategoryDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuCategoryDb = new EntityInsertionAdapter<MenuCategoryDb>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `menu_categories` (`id`, `application_id`, `data`, `created`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuCategoryDb value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.applicationId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.applicationId);
                }
                if (value.data == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.data);
                }
                stmt.bindLong(4, value.created);
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_categories WHERE application_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM menu_categories";
            }
        };
    }

    public RoomDatabase getDb() {
        return __db;
    }

    public void insert(MenuCategoryDb... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuCategoryDb.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteByApplicationId(String applicationId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByApplicationId.acquire();
        if (applicationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, applicationId);
        }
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
     * Reads every column of the current row into a new entity; NULL text stays null.
     */
    private MenuCategoryDb __entityFromCursor(Cursor cursor) {
        MenuCategoryDb item = new MenuCategoryDb();
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
        int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
        item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
        item.created = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created"));
        return item;
    }
}
