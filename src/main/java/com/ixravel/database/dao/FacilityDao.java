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

import com.ixravel.database.entities.FacilityEntity;

import java.util.ArrayList;

/**
 * Room DAO implementation for the `facilities` table, written as Room's generated code is.
 */
public final class FacilityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FacilityEntity> __insertionAdapterOfFacilityEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;

    public FacilityDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFacilityEntity = new EntityInsertionAdapter<FacilityEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `facilities` (`id`, `application_id`, `data`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FacilityEntity value) {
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
            }
        };
        this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM facilities WHERE application_id = ?";
            }
        };
    }

    public void insertAll(FacilityEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFacilityEntity.insert(items);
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
        SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM facilities");
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public ArrayList<FacilityEntity> loadByApplicationId(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM facilities WHERE application_id = ?", 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        return __queryList(query);
    }

    private ArrayList<FacilityEntity> __queryList(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            ArrayList<FacilityEntity> result = new ArrayList<>(cursor.getCount());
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
    private FacilityEntity __entityFromCursor(Cursor cursor) {
        FacilityEntity item = new FacilityEntity();
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        item.id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
        int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
        item.applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
        int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        item.data = cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn);
        return item;
    }
}
