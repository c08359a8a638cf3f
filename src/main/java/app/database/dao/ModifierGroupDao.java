/*
 * Keeps six untyped fields whose role depends on the constructor. The roles are a Room DAO for
 * modifier_groups rows (insert, delete by application id, find by a list of ids), a font asset
 * holder built from a drawable callback, and a wrapper around a Session or MenuView. In the
 * wrapper role, fetchResult either releases the session or dispatches a pending write, storing any
 * response in result. Methods cast fields to the types of their own role, so an instance should be
 * used only through the methods that match its constructor. The four methods at the end forward
 * their arguments unchanged to deleteByApplicationId or findByIds.
 */
package app.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.transport.MenuView;

import androidx.room.SharedSQLiteStatement;

import com.airbnb.lottie.model.MutablePair;
import com.ixravel.database.entities.ModifierGroupDb;

import com.airbnb.lottie.utils.Logger;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import payments.PaymentSessionData;

import app.logging.Logger2;

import androidx.sqlite.db.SupportSQLiteStatement;

import logging.ErrorLogger;

import requests.WriteRequest;

import dispatch.Dispatcher;
import dispatch.Listener;
import dispatch.Response;

import androidx.room.util.DBUtil;

import sessions.Session;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared holder whose fields take a different role depending on the constructor used:
 * modifier group DAO, font asset holder, or session/dispatcher wrapper.
 */
public final class ModifierGroupDao {

    /**
     * Room role: the kind-2 delete statement, which deletes by menu item id. Font role: the ".ttf"
     * suffix. Session and MenuView roles: null until fetchResult stores a Response.
     */
    public Object result;
    /**
     * Room role: the RoomDatabase. Session role: the Session. Font role: a MutablePair. MenuView
     * role: null, which sends fetchResult down the MenuView branch.
     */
    public final Object database;
    public final Object insertionAdapter;
    public final Object deletionAdapter;
    /**
     * Room role: the kind-0 statement, which clears the whole table. Font role: the view's
     * AssetManager, or null when the callback is not a View.
     */
    public final Object deleteAllStatement;
    /**
     * Room role: the kind-1 statement used by deleteByApplicationId. It is null in the other three
     * roles.
     */
    public Object deleteByApplicationStatement;

   /**
    * Session role. All fields except database are null, so fetchResult only releases the session.
    */
   public ModifierGroupDao(Session session) {
      this.result = null;
      this.database = session;
      this.insertionAdapter = null;
      this.deletionAdapter = null;
      this.deleteAllStatement = null;
      this.deleteByApplicationStatement = null;
   }

    /**
     * Builds the adapters with kind 7 and the three delete statements with kinds 0, 1 and 2. Kind
     * 2 is kept in result rather than in a final field.
     */
    public ModifierGroupDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DaoCallable(this, database, 7);
        this.deletionAdapter = new DaoHelper(this, database, 7);
        this.deleteAllStatement = new ModifierGroupDeleteQuery(database, 0);
        this.deleteByApplicationStatement = new ModifierGroupDeleteQuery(database, 1);
        this.result = new ModifierGroupDeleteQuery(database, 2);
    }

    /**
     * MenuView role. database stays null, so fetchResult skips the session branch and reads the
     * view from deletionAdapter.
     */
    public ModifierGroupDao(MenuView view) {
        this.result = null;
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = view;
        this.deleteAllStatement = null;
        this.deleteByApplicationStatement = null;
    }

    public ModifierGroupDao(Drawable.Callback callback) {
        this.database = new MutablePair<>();
        this.insertionAdapter = new HashMap<>();
        this.deletionAdapter = new HashMap<>();
        this.result = ".ttf";
        this.deleteByApplicationStatement = null;
        // Assets can be reached only through a View's Context. Any other callback logs a warning
        // and leaves the asset field null. Because the field is final, it is assigned on both
        // paths, the early return included.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.deleteAllStatement = null;
            return;
        }
        Context context = ((View) callback).getContext();
        this.deleteAllStatement = context.getAssets();
    }

    /**
     * Inserts every given row within one transaction. If the adapter throws, endTransaction runs
     * without success being set and rolls back all rows.
     */
    public final void insert(ModifierGroupDb... arr) {
        RoomDatabase __db = (RoomDatabase) this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            ((EntityInsertionAdapter<ModifierGroupDb>) this.insertionAdapter).insert(arr);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs "DELETE FROM modifier_groups WHERE application_id = ?" through the shared kind-1
     * statement. A null id is bound as NULL and deletes nothing, because "= NULL" is never true.
     */
    public final void deleteByApplicationId(String applicationId) {
        RoomDatabase __db = (RoomDatabase) this.database;
        __db.assertNotSuspendingTransaction();
        // The statement is returned in finally after the transaction ends, so it is released even
        // when the delete throws.
        SupportSQLiteStatement stmt = ((SharedSQLiteStatement) this.deleteByApplicationStatement).acquire();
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
            ((SharedSQLiteStatement) this.deleteByApplicationStatement).release(stmt);
        }
    }

    /**
     * Selects the rows for one application whose id is among itemIds. itemIds must not be null,
     * because its length is read first. The query has no ORDER BY, so results follow SQLite's row
     * order, not the order of itemIds.
     */
    public final ArrayList<ModifierGroupDb> findByIds(String appId, String[] itemIds) {
        StringBuilder sb = new StringBuilder("SELECT * FROM modifier_groups WHERE application_id = ? AND id IN (");
        int size = itemIds.length;
        // One placeholder is appended for each id. For example, three ids give a statement with 4
        // arguments: appId at index 1 and the ids at 2, 3 and 4.
        Logger2.appendPlaceholders(sb, size);
        sb.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sb.toString(), size + 1);
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }
        // Index 1 is taken by appId, so the ids start at 2 and keep their array order.
        int _argIndex = 2;
        for (String str : itemIds) {
            if (str == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, str);
            }
            _argIndex++;
        }
        RoomDatabase closableResource = (RoomDatabase) this.database;
        closableResource.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(closableResource, _statement, false, null);
        try {
            int _cursorIndexOfItemGroupId = ErrorLogger.getColumnIndexOrThrow(_cursor, "item_group_id");
            int _cursorIndexOfApplicationId = ErrorLogger.getColumnIndexOrThrow(_cursor, "application_id");
            int _cursorIndexOfId = ErrorLogger.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfMenuItemId = ErrorLogger.getColumnIndexOrThrow(_cursor, "menu_item_id");
            int _cursorIndexOfType = ErrorLogger.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfData = ErrorLogger.getColumnIndexOrThrow(_cursor, "data");
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Rows are filled field by field on an empty ModifierGroupDb, not through a
                // constructor.
                ModifierGroupDb _item = new ModifierGroupDb();
                if (_cursor.isNull(_cursorIndexOfItemGroupId)) {
                    _item.itemGroupId = null;
                } else {
                    _item.itemGroupId = _cursor.getString(_cursorIndexOfItemGroupId);
                }
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _item.applicationId = null;
                } else {
                    _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
                    _item.menuItemId = null;
                } else {
                    _item.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
                }
                // type is a primitive int, so it is read directly without the null branch that the
                // text columns use.
                _item.type = _cursor.getInt(_cursorIndexOfType);
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _item.data = null;
                } else {
                    _item.data = _cursor.getString(_cursorIndexOfData);
                }
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            // Runs for both a normal return and an exception, freeing the cursor and the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
    }

   /**
    * A non-null Session takes precedence: it is released and nothing is stored. Otherwise, when a
    * MenuView is present and its dispatcher is pending, the pending task is cleared and the
    * session's request is dispatched with the view's listener. Any non-null response is then
    * published to result. With neither a Session nor a MenuView, the method does nothing.
    */
   public final void fetchResult() {
      Session cardViewHelper = (Session)this.database;
      Response response = null;
      if (cardViewHelper != null) {
         cardViewHelper.release();
      } else {
         MenuView menuView = (MenuView)this.deletionAdapter;
         if (menuView != null) {
            Dispatcher dispatcher = (Dispatcher)menuView.dispatcher;
            PaymentSessionData sessionData = (PaymentSessionData)menuView.session;
            Listener listener = (Listener)menuView.listener;
            if (dispatcher.isPending()) {
               // Only the clearing of pendingTask happens under the class-wide Dispatcher lock.
               // The dispatch call that follows runs after the lock has been released.
               synchronized (Dispatcher.lock) {
                  dispatcher.pendingTask = null;
               }
               response = dispatcher.dispatch((WriteRequest) sessionData.request, listener);
            }
         }
      }
      // A null response, whether from the session path, an idle dispatcher, or the dispatch
      // itself, leaves any earlier result untouched.
      if (response != null) {
         // result is written while holding this object's monitor, so readers that synchronize on
         // the same object see the stored response.
         synchronized (this) {
            this.result = response;
         }
      }
   }

    public final RoomDatabase getDb() {
        return (RoomDatabase) this.database;
    }

    /**
     * Passes storeId as the application id, so it filters on the application_id column.
     */
    public final void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    /**
     * Passes locationId as the application id, with the same delete as deleteByStore.
     */
    public final void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    /**
     * Same query and argument rules as findByIds, including the requirement that ids is not null.
     */
    public final ArrayList<ModifierGroupDb> findAllByIds(String applicationId, String[] ids) {
        return findByIds(applicationId, ids);
    }

    public final ArrayList<ModifierGroupDb> getModifierGroupsByIds(String applicationId, String[] ids) {
        return findByIds(applicationId, ids);
    }
}
