/*
 * Gives Room access to the stores table and also works as a builder for EventRecord objects. The
 * RoomDatabase constructor stores the database, an insertion adapter and three StoreDeleteQuery
 * statements, which deleteAll, deleteByApplicationId, getStoresByApplicationId and insertStores
 * cast back to Room types. For builder use, the no-argument constructor leaves every field null.
 * setEncodedPayload and putAutoMetadata write values, and build casts each field to its record
 * type, checks the required ones and creates the record.
 */
package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.entities.StoreDb;

import logging.ErrorLogger;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.threading.EncodedPayload;
import app.threading.EventRecord;

import java.util.ArrayList;
import java.util.Map;

// The same fields back both the store queries and the event record builder methods.
public final class StoreDao {
        public StoreDao() {

        }

        /**
         * Builder meanings are as follows: database is transportName, storeInsertionAdapter is the
         * Integer passed second to EventRecord, deleteAllStatement is eventMillis,
         * deleteByApplicationStatement is uptimeMillis, and autoMetadata is the metadata map.
         */
        public Object database;
        public Object storeInsertionAdapter;
        public Object encodedPayload;
        public Object deleteAllStatement;
        public Object deleteByApplicationStatement;
        public Object autoMetadata;


    /**
     * StoreDeleteQuery types 0, 1 and 2 give the full-table delete, the application_id delete and
     * the menu_item_id delete; the last is stored in autoMetadata.
     */
    public StoreDao(RoomDatabase acqSink) {

        this.database = acqSink;

        this.storeInsertionAdapter = new DaoCallable(this, acqSink, 9);

        this.encodedPayload = new DaoHelper(this, acqSink, 9);

        this.deleteAllStatement = new StoreDeleteQuery(acqSink,0);

        this.deleteByApplicationStatement = new StoreDeleteQuery(acqSink,1);

        this.autoMetadata = new StoreDeleteQuery(acqSink,2);
    }

    /**
     * The map must already exist: a null field throws IllegalStateException rather than creating
     * one, and a repeated key replaces its earlier value.
     */
    public void putAutoMetadata( String transportContextId,  String eventPayload) {
          Map autoMetadata21 = (Map) this.autoMetadata;
        if (autoMetadata21 == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata21.put(transportContextId, eventPayload);
    }


    /**
     * Collects the name of each required property still null, each with a leading space, and
     * throws once listing them all. Example: with transportName and encodedPayload set and the
     * rest null, the message is "Missing required properties: eventMillis uptimeMillis
     * autoMetadata". The Integer is not checked and may be null.
     */
    public final EventRecord build() {
        String missing;
        if ((String) this.database == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload) this.encodedPayload == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) this.deleteAllStatement == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) this.deleteByApplicationStatement == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((Map) this.autoMetadata == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        return new EventRecord(
                (String) this.database,
                (Integer) this.storeInsertionAdapter,
                (EncodedPayload) this.encodedPayload,
                (Long) this.deleteAllStatement,
                (Long) this.deleteByApplicationStatement,
                (Map) this.autoMetadata);
    }

    /**
     * Runs the type 0 statement, which removes every stores row, inside a transaction; it takes no
     * parameters, and the finally block releases it for reuse.
     */
    public final void deleteAll() {
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.deleteAllStatement).acquire();

        ((RoomDatabase)this.database).beginTransaction();
        try {

            statement.executeUpdateDelete();

            ((RoomDatabase)this.database).setTransactionSuccessful();

        } finally {

            ((RoomDatabase)this.database).endTransaction();

            ((SharedSQLiteStatement)this.deleteAllStatement).release(statement);

        }
    }

    /**
     * A null id is bound as NULL, and application_id = NULL is never true in SQL, so that call
     * deletes nothing.
     */
    public final void deleteByApplicationId(String applicationId) {
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.deleteByApplicationStatement).acquire();

        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        ((RoomDatabase)this.database).beginTransaction();
        try {

            statement.executeUpdateDelete();

            ((RoomDatabase)this.database).setTransactionSuccessful();

        } finally {

            ((RoomDatabase)this.database).endTransaction();

            ((SharedSQLiteStatement)this.deleteByApplicationStatement).release(statement);

        }
    }

    /**
     * Returns an empty list when no row matches, which includes a null id for the reason given at
     * deleteByApplicationId. Each text column maps SQL NULL to a Java null, and the cursor and
     * query are freed both on success and on failure, where the error is rethrown.
     */
    public final ArrayList getStoresByApplicationId(String applicationId) {

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stores WHERE application_id = ?", 1);

        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query((RoomDatabase)this.database, statement, false, null);

        ArrayList arrayList;
        try {
            int idIndex = ErrorLogger.getColumnIndex(cursor, "id");
            int applicationIdIndex = ErrorLogger.getColumnIndex(cursor, "application_id");
            int menuItemIdIndex = ErrorLogger.getColumnIndex(cursor, "menu_item_id");
            int dataIndex = ErrorLogger.getColumnIndex(cursor, "data");

            arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                StoreDb store = new StoreDb();

                if (cursor.isNull(idIndex)) {
                    store.id = null;
                } else {
                    store.id = cursor.getString(idIndex);
                }
                if (cursor.isNull(applicationIdIndex)) {
                    store.applicationId = null;
                } else {
                    store.applicationId = cursor.getString(applicationIdIndex);
                }
                if (cursor.isNull(menuItemIdIndex)) {
                    store.menuItemId = null;
                } else {
                    store.menuItemId = cursor.getString(menuItemIdIndex);
                }
                if (cursor.isNull(dataIndex)) {
                    store.data = null;
                } else {
                    store.data = cursor.getString(dataIndex);
                }
                arrayList.add(store);
            }
        } catch (Throwable throwable) {
            cursor.close();
            statement.release();
            throw throwable;
        }
        cursor.close();
        statement.release();

        return arrayList;
    }

    /**
     * One transaction covers the batch, so an adapter exception rolls back the stores already
     * written in this call.
     */
    public final void insertStores(StoreDb... stores) {
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();
        ((RoomDatabase)this.database).beginTransaction();
        try {

            ((EntityInsertionAdapter) this.storeInsertionAdapter).insert(stores);

            ((RoomDatabase)this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)this.database).endTransaction();
        }
    }

    /**
     * Throws NullPointerException on null, so this setter can never clear the field.
     */
    public final void setEncodedPayload( EncodedPayload encodedPayload) {
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.encodedPayload = encodedPayload;

    }

}
