package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.entities.AllergenDb;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Room DAO implementation for the `allergens` table, written as Room's generated code is.
 */
public final class AllergenDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AllergenDb> __insertionAdapterOfAllergenDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;

    public AllergenDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAllergenDb = new EntityInsertionAdapter<AllergenDb>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `allergens` (`item_allergen_id`, `application_id`, `id`, `menu_item_id`, `data`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AllergenDb value) {
                if (value.itemAllergenId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemAllergenId);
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
                if (value.data == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.data);
                }
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM allergens WHERE application_id = ?";
            }
        };
    }

    public void insert(AllergenDb... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAllergenDb.insert(items);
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

    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM allergens");
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    public ArrayList<AllergenDb> findAllByIds(String applicationId, String[] ids) {
        return findByIds(applicationId, ids);
    }

    public ArrayList<AllergenDb> findByIds(String applicationId, String[] ids) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM allergens WHERE application_id = ? AND id IN (");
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

    private ArrayList<AllergenDb> __queryList(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            ArrayList<AllergenDb> result = new ArrayList<>(cursor.getCount());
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
    private AllergenDb __entityFromCursor(Cursor cursor) {
        AllergenDb item = new AllergenDb();
        int itemAllergenIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "item_allergen_id");
        item.itemAllergenId = cursor.isNull(itemAllergenIdColumn) ? null : cursor.getString(itemAllergenIdColumn);
        int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
        item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
        int menuItemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_item_id");
        item.menuItemId = cursor.isNull(menuItemIdColumn) ? null : cursor.getString(menuItemIdColumn);
        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
        return item;
    }
}
