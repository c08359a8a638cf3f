/*
 * Joins a Room DAO for the menu_items table, a datatransport Transport and two value builders in
 * one class. In the DAO role, lookups and LIKE searches copy each row column by column into a
 * MenuItemDb, and inserts and deletes run inside a transaction. In the transport role, schedule
 * gathers the stored context, name, transformer and encoding, turns the event payload into bytes,
 * stamps the record with readings from two clocks and queues a task on the scheduler's executor.
 * send is schedule with a callback that drops its result. buildEvent and buildException throw
 * IllegalStateException naming whichever required values are missing.
 */
package app.database.dao;

import android.database.Cursor;
import android.graphics.Typeface;

import com.ixravel.database.entities.MenuItemDb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.Clock;

import app.threading.EncodedPayload;
import app.threading.EventRecord;

import nb.i1_2;
import nb.j0_2;
import nb.n1_2;
import nb.o0_2;
import nb.o1_2;
import nb.p1_2;
import nb.v1_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields are reused across roles: typefaces for the static getters, builder values for buildEvent
 * and buildException, and transport parts for schedule. Each method casts the fields to its own
 * types, so a field set for one role throws ClassCastException in another.
 */
public final class MenuItemDao implements Transport {
    /**
     * Shared by the three static typeface getters. It must be assigned before any of them is
     * called, or they throw NullPointerException.
     */
    public static MenuItemDao instance;
    public Object database;
    public Object insertionAdapter;
    public Object encoding;
    public Object transformer;
    public Object deleteByAppStatement;
    /**
     * The only field with a concrete type. The DAO constructor gives it the type-0 statement,
     * which deletes all of menu_items.
     */
    public SharedSQLiteStatement deleteAllStatement;

    /**
     * The DAO role: menu_items rows go in through kind 5 of DaoCallable; deleteByApplicationId
     * uses deleteByAppStatement (type 1), the clear-data path deleteAllStatement (type 0).
     */
    public MenuItemDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DaoCallable(this, database, 5);
        this.deleteByAppStatement = new DeleteMenuItemsQuery(database, 1);
        this.deleteAllStatement = new DeleteMenuItemsQuery(database, 0);
    }

    /**
     * Leaves every field null; the typeface, builder and transport roles set them afterwards.
     */
    public MenuItemDao() {}

    /**
     * Reads from the static instance, not from this. Bold comes from encoding, light from
     * insertionAdapter and regular from transformer, and each getter returns null if its field was
     * never set.
     */
    public static Typeface getBoldTypeface() {
        return (Typeface) instance.encoding;
    }

    public static Typeface getLightTypeface() {
        return (Typeface) instance.insertionAdapter;
    }

    public static Typeface getRegularTypeface() {
        return (Typeface) instance.transformer;
    }

    /**
     * Checks four required values in order and appends each missing name: timestamp in database,
     * type in insertionAdapter, app in encoding, device in transformer. With type and device
     * absent, the exception reads 'Missing required properties: type device'. deleteByAppStatement
     * is passed on as the fifth argument without a check, so it may be null.
     */
    public final j0_2 buildEvent() {
        String missing;
        if ((Long) database == null) {
            missing = " timestamp";
        } else {
            missing = "";
        }
        if ((String) insertionAdapter == null) {
            missing = missing.concat(" type");
        }
        if ((n1_2) encoding == null) {
            missing = missing.concat(" app");
        }
        if ((o1_2) transformer == null) {
            missing = missing.concat(" device");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new j0_2((Long) database, (String) insertionAdapter, (n1_2) encoding, (o1_2) transformer, (p1_2) deleteByAppStatement);
    }

    /**
     * Requires type in database, frames in encoding and overflowCount in deleteByAppStatement.
     * insertionAdapter and transformer pass through unchecked and may be null. With only frames
     * missing, the exception reads 'Missing required properties: frames'.
     */
    public final o0_2 buildException() {
        String missing;
        if ((String) database == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((v1_2) encoding == null) {
            missing = missing.concat(" frames");
        }
        // In this role deleteByAppStatement holds an Integer. The same instance cannot also serve
        // deleteByApplicationId, because its cast to SharedSQLiteStatement would throw.
        if ((Integer) deleteByAppStatement == null) {
            missing = missing.concat(" overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new o0_2((String) database, (String) insertionAdapter, (v1_2) encoding, (i1_2) transformer, (Integer) deleteByAppStatement);
    }

    /**
     * The statement is returned to deleteByAppStatement in finally even when the delete or
     * setTransactionSuccessful throws, and endTransaction runs on every path.
     */
    public final void deleteByApplicationId(String applicationId) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The statement is the type-1 DeleteMenuItemsQuery, so index 1 fills its single
        // application_id placeholder. A null id binds NULL, which '= NULL' never matches, so no
        // rows are deleted.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) deleteByAppStatement).acquire();
        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        ((RoomDatabase) database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) deleteByAppStatement).release(statement);
        }
    }

    /**
     * Binds application id, then item id, and reads at most one row. It returns null when nothing
     * matches, including when either argument is null, since a NULL binding never satisfies '='. A
     * missing column makes getColumnIndexOrThrow throw before any row is read.
     */
    public final MenuItemDb getMenuItem(String applicationId, String itemId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE application_id = ? AND id = ? LIMIT 1", 2);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        if (itemId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, itemId);
        }
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        // Declared before try so it can be returned after finally has closed the cursor and
        // released the pooled query.
        MenuItemDb db;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int menuCategoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_category_id");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int arabicNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ar_name");
            boolean moveToFirst = cursor.moveToFirst();
            db = null;
            if (moveToFirst) {
                db = new MenuItemDb();
                if (cursor.isNull(idColumn)) {
                    db.id = null;
                } else {
                    db.id = cursor.getString(idColumn);
                }
                if (cursor.isNull(applicationIdColumn)) {
                    db.applicationId = null;
                } else {
                    db.applicationId = cursor.getString(applicationIdColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    db.name = null;
                } else {
                    db.name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(menuCategoryIdColumn)) {
                    db.menuCategoryId = null;
                } else {
                    db.menuCategoryId = cursor.getString(menuCategoryIdColumn);
                }
                if (cursor.isNull(dataColumn)) {
                    db.data = null;
                } else {
                    db.data = cursor.getString(dataColumn);
                }
                // created is the one column read without an isNull check; whatever getLong returns
                // for it is stored.
                db.created = cursor.getLong(createdColumn);
                if (cursor.isNull(arabicNameColumn)) {
                    db.arabicName = null;
                } else {
                    db.arabicName = cursor.getString(arabicNameColumn);
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
        return db;
    }

    /**
     * pattern goes to LIKE as given, so the caller supplies any % or _ wildcards; without them,
     * only an exact ar_name match is found, ignoring ASCII case. No match gives an empty list. A
     * null pattern also gives an empty list, since LIKE NULL is never true.
     */
    public final ArrayList<MenuItemDb> searchByArabicName(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE ar_name LIKE ?", 1);
        if (pattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pattern);
        }
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList list;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int menuCategoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_category_id");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int arabicNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ar_name");
            // Sized to the row count up front. moveToNext starts before the first row, so every
            // row is added once, in SQLite's order, since there is no ORDER BY.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MenuItemDb db = new MenuItemDb();
                if (cursor.isNull(idColumn)) {
                    db.id = null;
                } else {
                    db.id = cursor.getString(idColumn);
                }
                if (cursor.isNull(applicationIdColumn)) {
                    db.applicationId = null;
                } else {
                    db.applicationId = cursor.getString(applicationIdColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    db.name = null;
                } else {
                    db.name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(menuCategoryIdColumn)) {
                    db.menuCategoryId = null;
                } else {
                    db.menuCategoryId = cursor.getString(menuCategoryIdColumn);
                }
                if (cursor.isNull(dataColumn)) {
                    db.data = null;
                } else {
                    db.data = cursor.getString(dataColumn);
                }
                db.created = cursor.getLong(createdColumn);
                if (cursor.isNull(arabicNameColumn)) {
                    db.arabicName = null;
                } else {
                    db.arabicName = cursor.getString(arabicNameColumn);
                }
                list.add(db);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Same mapping as searchByArabicName, filtered on name instead. For example, 'pi%' matches
     * both 'Pizza' and 'PIE', because SQLite's LIKE ignores ASCII case by default.
     */
    public final ArrayList<MenuItemDb> searchByName(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_items WHERE name LIKE ?", 1);
        if (pattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pattern);
        }
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList list;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int menuCategoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "menu_category_id");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int arabicNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ar_name");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MenuItemDb db = new MenuItemDb();
                if (cursor.isNull(idColumn)) {
                    db.id = null;
                } else {
                    db.id = cursor.getString(idColumn);
                }
                if (cursor.isNull(applicationIdColumn)) {
                    db.applicationId = null;
                } else {
                    db.applicationId = cursor.getString(applicationIdColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    db.name = null;
                } else {
                    db.name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(menuCategoryIdColumn)) {
                    db.menuCategoryId = null;
                } else {
                    db.menuCategoryId = cursor.getString(menuCategoryIdColumn);
                }
                if (cursor.isNull(dataColumn)) {
                    db.data = null;
                } else {
                    db.data = cursor.getString(dataColumn);
                }
                db.created = cursor.getLong(createdColumn);
                if (cursor.isNull(arabicNameColumn)) {
                    db.arabicName = null;
                } else {
                    db.arabicName = cursor.getString(arabicNameColumn);
                }
                list.add(db);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * All items go to the insertion adapter in one call. setTransactionSuccessful is reached only
     * if the insert returns normally, and endTransaction runs either way.
     */
    public final void insertMenuItems(MenuItemDb... dbs) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        // An empty array still opens and commits a transaction.
        try {
            ((EntityInsertionAdapter) insertionAdapter).insert(dbs);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * The transport parts are null-checked in this order before anything is built, so the
     * exception names the first missing one. The callback is not called here; it is handed to the
     * task, and schedule returns once the scheduler's executor has accepted that task.
     */
    @Override
    public final void schedule(Event event, TransportScheduleCallback callback) {
        // In the transport role deleteByAppStatement holds the runtime. Further down, its a and b
        // fields are read as clocks and c as the scheduler.
        v6.q_2 runtime = (v6.q_2) this.deleteByAppStatement;
        // blobsWithNames only gathers the four parts here; they are read back from it, with casts,
        // before the request is assembled.
        BlobsWithNames blobsWithNames = new BlobsWithNames(1);
        TransportContext transportContext = (TransportContext) database;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        blobsWithNames.transportContext = transportContext;
        blobsWithNames.event = event;
        String transportName = (String) this.insertionAdapter;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        blobsWithNames.transportName = transportName;
        Transformer eventTransformer = (Transformer) transformer;
        if (eventTransformer == null) {
            throw new NullPointerException("Null transformer");
        }
        blobsWithNames.transformer = eventTransformer;
        Encoding eventEncoding = (Encoding) encoding;
        if (eventEncoding == null) {
            throw new NullPointerException("Null encoding");
        }
        blobsWithNames.encoding = eventEncoding;
        Encoding requestEncoding = (Encoding) blobsWithNames.encoding;
        String missing = "";
        if (requestEncoding == null) {
            missing = "".concat(" encoding");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        TransportContext requestContext = (TransportContext) blobsWithNames.transportContext;
        String requestName = (String) blobsWithNames.transportName;
        Event requestEvent = (Event) blobsWithNames.event;
        Transformer requestTransformer = (Transformer) blobsWithNames.transformer;
        Encoding payloadEncoding = (Encoding) blobsWithNames.encoding;
        v6.r_2 transportRuntime = (v6.r_2) runtime;
        Priority priority = requestEvent.getPriority();
        // Same backend and extras, with the event's priority.
        TransportContext.Builder contextBuilder = TransportContext.builder();
        contextBuilder.setBackendName(requestContext.getBackendName());
        contextBuilder.setPriority(priority);
        contextBuilder.setExtras(requestContext.getExtras());
        TransportContext prioritizedContext = contextBuilder.build();
        // StoreDao serves as the record builder. autoMetadata starts as an empty map,
        // deleteAllStatement and deleteByApplicationStatement take the current times of the
        // runtime's a and b clocks, and database takes the transport name.
        StoreDao storeDao = new StoreDao();
        storeDao.autoMetadata = new HashMap<>();
        storeDao.deleteAllStatement = ((Clock) transportRuntime.a).getTime();
        storeDao.deleteByApplicationStatement = ((Clock) transportRuntime.b).getTime();
        if (requestName == null) {
            throw new NullPointerException("Null transportName");
        }
        storeDao.database = requestName;
        // requestTransformer is applied to the event's payload, and its result must be a byte[] or the cast
        // throws before the payload is built.
        storeDao.setEncodedPayload(new EncodedPayload(payloadEncoding.getName(), (byte[]) requestTransformer.apply(requestEvent.getPayload())));
        storeDao.storeInsertionAdapter = null;
        EventRecord eventInternal = storeDao.build();
        // The task bundles the scheduler, the prioritized context, the caller's callback, the
        // built record and 0; scheduler.b is the executor it is submitted to.
        a7.c_2 scheduler = (a7.c_2) transportRuntime.c;
        a7.a_2 task = new a7.a_2(scheduler, prioritizedContext, callback, eventInternal, 0);
        scheduler.b.execute(task);
    }

    @Override
    public final void send(Event event) {
        // The callback ignores the error it receives. send therefore surfaces failures only when
        // schedule throws before submitting, for instance on a null transport part or a
        // transformer result that is not a byte[].
        schedule(event, error -> {});
    }

    /**
     * Throws ClassCastException when database holds a TransportContext or Long in another role,
     * and returns null when database was never set.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) database;
    }

    /**
     * getItem, findMenuItem and findByItemId are the same single-row lookup as getMenuItem, null
     * result included.
     */
    public final MenuItemDb getItem(String applicationId, String itemId) {
        return getMenuItem(applicationId, itemId);
    }

    public final MenuItemDb findMenuItem(String applicationId, String itemId) {
        return getMenuItem(applicationId, itemId);
    }

    public final MenuItemDb findByItemId(String applicationId, String itemId) {
        return getMenuItem(applicationId, itemId);
    }

    /**
     * Forwards to insertMenuItems, keeping its single transaction.
     */
    public final void insertAll(MenuItemDb... dbs) {
        insertMenuItems(dbs);
    }

    /**
     * Passes storeId as the application_id to match, so it removes only the menu_items rows whose
     * application_id equals storeId.
     */
    public final void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }
}
