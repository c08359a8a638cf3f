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

import com.ixravel.database.entities.ModifierItemDb;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `modifier_items` table, written as Room's generated code is.
 */
public final class ModifierItemDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ModifierItemDb> __insertionAdapterOfModifierItemDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;
    public final SharedSQLiteStatement deleteAllStatement;

    public ModifierItemDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfModifierItemDb = new EntityInsertionAdapter<ModifierItemDb>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`, `application_id`, `id`, `menu_item_id`, `modifier_group_id`, `data`, `created`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ModifierItemDb value) {
                if (value.itemGroupModifierId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemGroupModifierId);
                }
                if (value.applicationId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.applicationId);
                }
                if (value.id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.id);
                }
                if (value.menuItemId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.menuItemId);
                }
                if (value.modifierGroupId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.modifierGroupId);
                }
                if (value.data == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.data);
                }
                stmt.bindLong(7, value.created);
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM modifier_items WHERE application_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM modifier_items";
            }
        };
    }

    public RoomDatabase getDb() {
        return __db;
    }

    public void insert(ModifierItemDb... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfModifierItemDb.insert(items);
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

    public ArrayList<ModifierItemDb> findAllByIds(String applicationId, String[] ids) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM modifier_items WHERE application_id = ? AND id IN (");
        StringUtil.appendPlaceholders(sb, ids.length);
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), ids.length + 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        int index = 2;
        for (String id : ids) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        return __queryList(query);
    }

    public ArrayList<ModifierItemDb> findByIds(String applicationId, String[] ids) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM modifier_items WHERE application_id = ? AND id IN (");
        StringUtil.appendPlaceholders(sb, ids.length);
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), ids.length + 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        int index = 2;
        for (String id : ids) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        return __queryList(query);
    }

    public ArrayList<ModifierItemDb> getModifierItemsByIds(String applicationId, String[] ids) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM modifier_items WHERE application_id = ? AND id IN (");
        StringUtil.appendPlaceholders(sb, ids.length);
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), ids.length + 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        int index = 2;
        for (String id : ids) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        return __queryList(query);
    }

    private ArrayList<ModifierItemDb> __queryList(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            ArrayList<ModifierItemDb> result = new ArrayList<>(cursor.getCount());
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
    private ModifierItemDb __entityFromCursor(Cursor cursor) {
        ModifierItemDb item = new ModifierItemDb();
        int itemGroupModifierIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "item_group_modifier_id");
        item.itemGroupModifierId = cursor.isNull(itemGroupModifierIdColumn) ? null : cursor.getString(itemGroupModifierIdColumn);
        int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
        item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
        int menuItemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_item_id");
        item.menuItemId = cursor.isNull(menuItemIdColumn) ? null : cursor.getString(menuItemIdColumn);
        int modifierGroupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifier_group_id");
        item.modifierGroupId = cursor.isNull(modifierGroupIdColumn) ? null : cursor.getString(modifierGroupIdColumn);
        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
        item.created = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created"));
        return item;
    }
}
