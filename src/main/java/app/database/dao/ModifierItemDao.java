/*
 * Reads, inserts and deletes modifier item rows through Room, and separately picks a modifier
 * result by placing a Bound against two limits. Its six fields hold different objects depending on
 * the constructor: the RoomDatabase one stores the database, an insertion helper and three shared
 * delete statements, while the other stores app state, resolvers, converters and three lazy
 * modifier holders. The query, insert and delete methods cast fields to Room types, while
 * selectModifier needs three fields that hold Lazy values as the second constructor sets them, so
 * each group of methods depends on how the instance was built.
 */
package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.entities.ModifierItemDb;

import app.bounds.Bound;
import app.common.Converters;
import logging.ErrorLogger;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Lazy;
import app.logging.Logger2;
import app.modifiers.FallbackModifier;
import app.modifiers.ModifierInitializer;
import app.modifiers.PrimaryModifier;
import app.modifiers.SecondaryModifier;
import app.prefs.AppStateHolder;
import formatting.PriceFormatter;
import app.results.ModifierResult;
import app.ui.ResolverHolder;

import java.util.ArrayList;

public final class ModifierItemDao{
    public final Object database;
    public final Object getModifierItemsByIds;
    public final Object converters;
    public final Object deleteAllStatement;
    public final Object deleteByApplicationStatement;
    public final Object deleteByMenuItemStatement;

    /**
     * insertModifierItems later uses the getModifierItemsByIds field as its
     * EntityInsertionAdapter, and deleteByApplicationId acquires and releases the type 1 delete
     * statement stored here.
     */
    public ModifierItemDao(RoomDatabase resource) {

        this.database = resource;

        this.getModifierItemsByIds = new DaoCallable(this, resource, 8);

        this.converters = new DaoHelper(this, resource, 8);

        this.deleteAllStatement = new ModifierItemDeleteQuery(resource,0);

        this.deleteByApplicationStatement = new ModifierItemDeleteQuery(resource,1);

        this.deleteByMenuItemStatement = new ModifierItemDeleteQuery(resource,2);
    }


    /**
     * The lazy holders map as follows: deleteAllStatement to ModifierInitializer mode 1, read back
     * as PrimaryModifier; deleteByApplicationStatement to mode 0, read as FallbackModifier; and
     * deleteByMenuItemStatement to mode 2, read as SecondaryModifier.
     */
    public ModifierItemDao(AppStateHolder appState, ResolverHolder resolvers, Converters jsonConverters) {
        this.database = appState;
        this.getModifierItemsByIds = resolvers;
        this.converters = jsonConverters;
        this.deleteAllStatement = PriceFormatter.lazy(new ModifierInitializer(this, 1));
        this.deleteByApplicationStatement = PriceFormatter.lazy(new ModifierInitializer(this, 0));
        this.deleteByMenuItemStatement = PriceFormatter.lazy(new ModifierInitializer(this, 2));
    }

    /**
     * Binds the id, or NULL, to parameter 1 and runs the delete in a transaction.
     * setTransactionSuccessful is reached only if the delete returns, so an exception makes
     * endTransaction roll back. The finally block also releases the statement so later calls can
     * acquire it again.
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
     * Bind slots start at 1: slot 1 is the application id and the ids follow in array order, so
     * ids {"a", "b"} give 3 arguments with "a" in slot 2 and "b" in slot 3. A null ids array
     * throws NullPointerException at ids.length before anything is acquired.
     */
    public final ArrayList queryModifierItemsByIds(String applicationId, String[] ids) {
        StringBuilder stringBuilder = new StringBuilder("SELECT * FROM modifier_items WHERE application_id = ? AND id IN (");
        int count = ids.length;
        Logger2.appendPlaceholders(stringBuilder, count);
        stringBuilder.append(")");
        // The argument count is the placeholders written above plus one for application_id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), count + 1);
        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        int idCount = ids.length;
        // Starts at 2 because slot 1 holds the application id; null ids are bound as NULL, not
        // skipped, so later ids keep their slots.
        int index = 2;
        for (int i = 0; i < idCount; ++i) {
            String id = ids[i];
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            ++index;
        }
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(((RoomDatabase)this.database), statement, false, null);

        ArrayList arrayList;
        try {
            // Columns are found by name once, so the loop reads by index whatever the table's
            // column order.
            int itemGroupModifierIdIndex = ErrorLogger.getColumnIndex(cursor, "item_group_modifier_id");
            int applicationIdIndex = ErrorLogger.getColumnIndex(cursor, "application_id");
            int idIndex = ErrorLogger.getColumnIndex(cursor, "id");
            int menuItemIdIndex = ErrorLogger.getColumnIndex(cursor, "menu_item_id");
            int modifierGroupIdIndex = ErrorLogger.getColumnIndex(cursor, "modifier_group_id");
            int dataIndex = ErrorLogger.getColumnIndex(cursor, "data");
            int createdIndex = ErrorLogger.getColumnIndex(cursor, "created");

            arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                ModifierItemDb item = new ModifierItemDb();

                // Each text column is checked with isNull so SQL NULL becomes a Java null; created
                // is read with getLong without that check.
                if (cursor.isNull(itemGroupModifierIdIndex)) {
                    item.itemGroupModifierId = null;
                } else {
                    item.itemGroupModifierId = cursor.getString(itemGroupModifierIdIndex);
                }
                if (cursor.isNull(applicationIdIndex)) {
                    item.applicationId = null;
                } else {
                    item.applicationId = cursor.getString(applicationIdIndex);
                }
                if (cursor.isNull(idIndex)) {
                    item.id = null;
                } else {
                    item.id = cursor.getString(idIndex);
                }
                if (cursor.isNull(menuItemIdIndex)) {
                    item.menuItemId = null;
                } else {
                    item.menuItemId = cursor.getString(menuItemIdIndex);
                }
                if (cursor.isNull(modifierGroupIdIndex)) {
                    item.modifierGroupId = null;
                } else {
                    item.modifierGroupId = cursor.getString(modifierGroupIdIndex);
                }
                if (cursor.isNull(dataIndex)) {
                    item.data = null;
                } else {
                    item.data = cursor.getString(dataIndex);
                }
                item.created = cursor.getLong(createdIndex);
                arrayList.add(item);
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
     * Inside LOWER_BOUND to UPPER_BOUND inclusive, the primary modifier wins if its name is
     * non-empty, else the fallback; the secondary is not consulted. Outside that range the order
     * is primary, then secondary, each only with a non-empty name, then fallback. Example: a bound
     * above UPPER_BOUND with an empty primary name and secondary name "x" returns the secondary. A
     * null bound throws NullPointerException at compareTo.
     */
    public final ModifierResult selectModifier( Bound announcement) {
        ModifierResult result;
        int lowerComparison = ((Comparable) announcement).compareTo(Bound.LOWER_BOUND);
        if (lowerComparison >= 0) {
            int upperComparison = ((Comparable) announcement).compareTo(Bound.UPPER_BOUND);
            if (upperComparison <= 0) {
                PrimaryModifier primary = (PrimaryModifier) ((Lazy) this.deleteAllStatement).getValue();
                result = primary.name.length() > 0 ? primary : null;
                if (result == null) {
                    result = (FallbackModifier) ((Lazy) this.deleteByApplicationStatement).getValue();
                }
                return result;
            }
        }
        PrimaryModifier primary = (PrimaryModifier) ((Lazy) this.deleteAllStatement).getValue();
        result = primary.name.length() > 0 ? primary : null;
        if (result != null) {
            return result;
        }
        SecondaryModifier secondary = (SecondaryModifier) ((Lazy) this.deleteByMenuItemStatement).getValue();
        result = secondary.name.length() > 0 ? secondary : null;
        if (result == null) {
            result = (FallbackModifier) ((Lazy) this.deleteByApplicationStatement).getValue();
        }
        return result;
    }

    /**
     * One transaction covers the whole batch, so an exception from the adapter rolls back rows
     * already inserted in this call.
     */
    public final void insertModifierItems(ModifierItemDb... items) {
        ((RoomDatabase)this.database).assertNotSuspendingTransaction();

        ((RoomDatabase)this.database).beginTransaction();
        try {

            ((EntityInsertionAdapter) this.getModifierItemsByIds).insert(items);

            ((RoomDatabase)this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)this.database).endTransaction();
        }
    }

    /**
     * The cast throws ClassCastException when the field holds something other than a RoomDatabase.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.database;
    }

    public final void insert(ModifierItemDb... items) {
        insertModifierItems(items);
    }

    /**
     * Forwards to deleteByApplicationId, as deleteByLocation also does, so the store id is bound
     * as the application id.
     */
    public final void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public final void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    /**
     * findAllByIds, findByIds and getModifierItemsByIds all return what queryModifierItemsByIds
     * builds, with no extra filtering.
     */
    public final ArrayList<ModifierItemDb> findAllByIds(String applicationId, String[] ids) {
        return queryModifierItemsByIds(applicationId, ids);
    }

    public final ArrayList<ModifierItemDb> findByIds(String applicationId, String[] ids) {
        return queryModifierItemsByIds(applicationId, ids);
    }

    public final ArrayList<ModifierItemDb> getModifierItemsByIds(String applicationId, String[] ids) {
        return queryModifierItemsByIds(applicationId, ids);
    }
}
