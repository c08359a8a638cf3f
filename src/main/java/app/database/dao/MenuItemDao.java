package app.database.dao;

import android.database.Cursor;
import android.graphics.Typeface;

import com.ixravel.database.entities.MenuItemDb;

import h1.a0_2;
import h1.x_2;

import app.cart.q0_2;

import n5.g0_2;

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
 * and buildException, and transport parts for k. Each method casts the fields to its own types, so
 * a field set for one role throws ClassCastException in another.
 */
public final class MenuItemDao implements s6.e_2 {
    public static MenuItemDao instance;
    public Object database;
    public Object insertionAdapter;
    public Object encoding;
    public Object transformer;
    public Object deleteByAppStatement;

    /**
     * instance must be assigned before any typeface getter runs, or a NullPointerException
     * follows. Bold comes from encoding, light from insertionAdapter and regular from transformer.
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
     * timestamp, type, app and device are required; deleteByAppStatement is optional and may reach
     * j0_2 as null. For example, with only timestamp set, the message is "Missing required
     * properties: type app device".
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
            missing = androidx.compose.foundation.text.input.internal.g_2.r(missing, " app");
        }
        if ((o1_2) transformer == null) {
            missing = androidx.compose.foundation.text.input.internal.g_2.r(missing, " device");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new j0_2((Long) database, (String) insertionAdapter, (n1_2) encoding, (o1_2) transformer, (p1_2) deleteByAppStatement);
    }

    /**
     * type, frames and overflowCount are required; insertionAdapter and transformer are optional
     * and may be passed as null.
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
        if ((Integer) deleteByAppStatement == null) {
            missing = androidx.compose.foundation.text.input.internal.g_2.r(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new o0_2((String) database, (String) insertionAdapter, (v1_2) encoding, (i1_2) transformer, (Integer) deleteByAppStatement);
    }

    /**
     * The statement is returned to deleteByAppStatement in finally even when i or m throws, and j
     * runs on every path.
     */
    public final void deleteByApplicationId(String applicationId) {
        ((x_2) database).b();
        m1.f_2 statement = ((l.e_2) deleteByAppStatement).a();
        if (applicationId == null) {
            statement.H(1);
        } else {
            statement.g(1, applicationId);
        }
        ((x_2) database).c();
        try {
            statement.i();
            ((x_2) database).m();
        } finally {
            ((x_2) database).j();
            ((l.e_2) deleteByAppStatement).o(statement);
        }
    }

    /**
     * Returns null when no row matches. NULL string columns stay null, but created is a primitive
     * long and is read without a null check.
     */
    public final MenuItemDb getMenuItem(String applicationId, String itemId) {
        a0_2 query = a0_2.s(2, "SELECT * FROM menu_items WHERE application_id = ? AND id = ? LIMIT 1");
        if (applicationId == null) {
            query.H(1);
        } else {
            query.g(1, applicationId);
        }
        if (itemId == null) {
            query.H(2);
        } else {
            query.g(2, itemId);
        }
        ((x_2) database).b();
        Cursor cursor = q5.c_2.M((x_2) database, query);
        MenuItemDb db;
        try {
            int idColumn = g0_2.E(cursor, "id");
            int applicationIdColumn = g0_2.E(cursor, "application_id");
            int nameColumn = g0_2.E(cursor, "name");
            int menuCategoryIdColumn = g0_2.E(cursor, "menu_category_id");
            int dataColumn = g0_2.E(cursor, "data");
            int createdColumn = g0_2.E(cursor, "created");
            int arabicNameColumn = g0_2.E(cursor, "ar_name");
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
                db.created = cursor.getLong(createdColumn);
                if (cursor.isNull(arabicNameColumn)) {
                    db.arabicName = null;
                } else {
                    db.arabicName = cursor.getString(arabicNameColumn);
                }
            }
        } finally {
            cursor.close();
            query.G();
        }
        return db;
    }

    /**
     * The pattern goes to LIKE unchanged, so the caller supplies the wildcards; for example, "%a%"
     * matches any ar_name containing "a". Rows whose ar_name is NULL never match.
     */
    public final ArrayList searchByArabicName(String pattern) {
        a0_2 query = a0_2.s(1, "SELECT * FROM menu_items WHERE ar_name LIKE ?");
        if (pattern == null) {
            query.H(1);
        } else {
            query.g(1, pattern);
        }
        ((x_2) database).b();
        Cursor cursor = q5.c_2.M((x_2) database, query);
        ArrayList list;
        try {
            int idColumn = g0_2.E(cursor, "id");
            int applicationIdColumn = g0_2.E(cursor, "application_id");
            int nameColumn = g0_2.E(cursor, "name");
            int menuCategoryIdColumn = g0_2.E(cursor, "menu_category_id");
            int dataColumn = g0_2.E(cursor, "data");
            int createdColumn = g0_2.E(cursor, "created");
            int arabicNameColumn = g0_2.E(cursor, "ar_name");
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
            query.G();
        }
        return list;
    }

    /**
     * Same as searchByArabicName but on name. Without % or _, only a whole-value match is
     * returned, with ASCII case ignored by SQLite's LIKE.
     */
    public final ArrayList searchByName(String pattern) {
        a0_2 query = a0_2.s(1, "SELECT * FROM menu_items WHERE name LIKE ?");
        if (pattern == null) {
            query.H(1);
        } else {
            query.g(1, pattern);
        }
        ((x_2) database).b();
        Cursor cursor = q5.c_2.M((x_2) database, query);
        ArrayList list;
        try {
            int idColumn = g0_2.E(cursor, "id");
            int applicationIdColumn = g0_2.E(cursor, "application_id");
            int nameColumn = g0_2.E(cursor, "name");
            int menuCategoryIdColumn = g0_2.E(cursor, "menu_category_id");
            int dataColumn = g0_2.E(cursor, "data");
            int createdColumn = g0_2.E(cursor, "created");
            int arabicNameColumn = g0_2.E(cursor, "ar_name");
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
            query.G();
        }
        return list;
    }

    /**
     * All items go to u in one call. m is reached only if u returns normally, and j runs either
     * way.
     */
    public final void insertMenuItems(MenuItemDb... dbs) {
        ((x_2) database).b();
        ((x_2) database).c();
        try {
            ((h1.e_2) insertionAdapter).u(dbs);
            ((x_2) database).m();
        } finally {
            ((x_2) database).j();
        }
    }

    /**
     * The transport parts are null-checked in this order before anything is built, so the
     * exception names the first missing one. The callback is not called here; it is handed to the
     * task, and k returns once scheduler.b has accepted that task.
     */
    @Override
    public final void k(s6.a_2 event, s6.g_2 callback) {
        v6.q_2 runtime = (v6.q_2) this.deleteByAppStatement;
        BlobsWithNames blobsWithNames = new BlobsWithNames(1);
        v6.i_2 transportContext = (v6.i_2) database;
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
        s6.d_2 eventTransformer = (s6.d_2) transformer;
        if (eventTransformer == null) {
            throw new NullPointerException("Null transformer");
        }
        blobsWithNames.transformer = eventTransformer;
        s6.b_2 eventEncoding = (s6.b_2) encoding;
        if (eventEncoding == null) {
            throw new NullPointerException("Null encoding");
        }
        blobsWithNames.encoding = eventEncoding;
        s6.b_2 requestEncoding = (s6.b_2) blobsWithNames.encoding;
        String missing = "";
        if (requestEncoding == null) {
            missing = androidx.compose.foundation.text.input.internal.g_2.r("", " encoding");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        v6.i_2 requestContext = (v6.i_2) blobsWithNames.transportContext;
        String requestName = (String) blobsWithNames.transportName;
        s6.a_2 requestEvent = (s6.a_2) blobsWithNames.event;
        s6.d_2 requestTransformer = (s6.d_2) blobsWithNames.transformer;
        s6.b_2 payloadEncoding = (s6.b_2) blobsWithNames.encoding;
        v6.r_2 transportRuntime = (v6.r_2) runtime;
        s6.c_2 priority = requestEvent.b;
        // Same backend and extras, with the event's priority.
        q0_2 contextBuilder = v6.i_2.a();
        contextBuilder.G(requestContext.a);
        contextBuilder.J(priority);
        contextBuilder.c = requestContext.b;
        v6.i_2 prioritizedContext = contextBuilder.g();
        // Metadata starts as an empty map, and storeInsertionAdapter is cleared explicitly before
        // build.
        StoreDao storeDao = new StoreDao();
        storeDao.autoMetadata = new HashMap<>();
        storeDao.deleteAllStatement = ((e7.c_2) transportRuntime.a).a();
        storeDao.deleteByApplicationStatement = ((e7.c_2) transportRuntime.b).a();
        if (requestName == null) {
            throw new NullPointerException("Null transportName");
        }
        storeDao.database = requestName;
        // requestTransformer is applied to event.a, and its result must be a byte[] or the cast
        // throws before the payload is built.
        storeDao.setEncodedPayload(new v6.l_2(payloadEncoding, (byte[]) requestTransformer.apply(requestEvent.a)));
        storeDao.storeInsertionAdapter = null;
        v6.h_2 eventInternal = storeDao.build();
        a7.c_2 scheduler = (a7.c_2) transportRuntime.c;
        // The task carries the context rebuilt with the event's priority, not the original
        // requestContext.
        a7.a_2 task = new a7.a_2(scheduler, prioritizedContext, callback, eventInternal, 0);
        scheduler.b.execute(task);
    }
}
