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

import com.ixravel.database.entities.StoreDb;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `stores` table, written as Room's generated code is.
 */
public final class StoreDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<StoreDb> __insertionAdapterOfStoreDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;

    public StoreDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfStoreDb = new EntityInsertionAdapter<StoreDb>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stores` (`id`, `application_id`, `menu_item_id`, `data`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StoreDb value) {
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
                if (value.menuItemId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.menuItemId);
                }
                if (value.data == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.data);
                }
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM stores WHERE application_id = ?";
            }
        };
    }

    public void insertAll(StoreDb... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfStoreDb.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteByApplicationId(String applicationId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByApplicationId.acquire();
        if (applicationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, applicationId);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteByApplicationId.release(stmt);
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM stores");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public ArrayList<StoreDb> loadByApplicationId(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stores WHERE application_id = ?", 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        return __queryList(query);
    }

    private ArrayList<StoreDb> __queryList(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            ArrayList<StoreDb> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(__entityFromCursor(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads every column of the current row into a new entity; NULL text stays null.
     */
    private StoreDb __entityFromCursor(Cursor cursor) {
        StoreDb item = new StoreDb();
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
        int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
        item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
        int menuItemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_item_id");
        item.menuItemId = cursor.isNull(menuItemIdColumn) ? null : cursor.getString(menuItemIdColumn);
        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
        return item;
    }
}
