/*
 * Keeps eight untyped public fields whose meaning depends on which constructor built the instance.
 * Given a RoomDatabase, they hold the database, three column converters, two adapters and two
 * shared delete statements, which back the menu item insert, delete and lookup methods. Given a
 * Context, they hold calendar day and year styles read from the Material calendar theme, plus a
 * Paint for the range fill. After the no-argument constructor, callers set the fields directly,
 * and buildReport or buildProcessInfo validates them and casts them into a CrashReport or
 * ProcessInfo. Each method casts the fields to the types of its own role, so an instance must be
 * used only through the methods that match its constructor.
 */
package app.database.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.perf.PerfLogHolder;

import com.google.android.material.R;
import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.TranslatedEntity;
import com.ixravel.solosdk.api.models.objects.LocationPrice;

import logging.ErrorLogger;

import crashreport.CrashReport;
import crashreport.NdkPayload;
import crashreport.ProcessInfo;
import crashreport.ReportFiles;

import json.GsonHolder;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared holder whose fields take a different role depending on the constructor used:
 * menu item DAO, calendar style set, or report property builder.
 */
public final class MenuItemDao2 {

    /**
     * Room role: the RoomDatabase. Calendar role: the day style. Report role: sdkVersion as a
     * String. Process role: pid as an Integer.
     */
    public Object database;
    /**
     * Room role: the kind-0 DeleteMenuItemsEntityQuery. Calendar role: the invalid-day style.
     * Report role: the NdkPayload, which is optional. Process role: timestamp as a Long.
     */
    public Object statementFactory;
    /**
     * Room role: the kind-6 DaoCallable, which insert casts to an EntityInsertionAdapter of
     * MenuItemEntity. Calendar role: the selected-day style. Report role: gmpAppId. Process role:
     * processName.
     */
    public Object insertionAdapter;
    /**
     * Room role: the converter that turns name and description text into TranslatedEntity.
     * Calendar role: the today style. Report role: platform as an Integer. Process role:
     * reasonCode.
     */
    public Object translatedEntityConverter;
    /**
     * Room role: the converter for the prices column. Calendar role: the year style. Report role:
     * installationUuid. Process role: importance as an Integer.
     */
    public Object locationPriceListConverter;
    /**
     * Room role: the converter shared by the three list columns. Calendar role: the selected-year
     * style. Report role: buildVersion. Process role: pss as a Long.
     */
    public Object stringListConverter;
    /**
     * Room role: the kind-6 DaoHelper. Calendar role: the current-year style. Report role:
     * displayVersion. Process role: rss as a Long.
     */
    public Object updateAdapter;
    /**
     * Room role: the kind-1 DeleteMenuItemsEntityQuery used by deleteByMenuItemId. Calendar role:
     * the range-fill Paint. Report role: the ReportFiles, which is optional. Process role: a
     * String that is passed through without a check.
     */
    public Object deleteStatement;

    /**
     * Menu item DAO role. The converters are assigned before the adapters are built, so they are
     * already set when this object is handed to DaoCallable and DaoHelper (kind 6).
     */
    public MenuItemDao2(RoomDatabase database) {
        this.translatedEntityConverter = new TranslatedEntityConverter();
        this.locationPriceListConverter = new LocationPriceListConverter();
        this.stringListConverter = new StringListConverter();
        this.database = database;
        // Both adapters receive this object and the same kind 6. insert later reads
        // insertionAdapter as the entity insertion adapter.
        this.insertionAdapter = new DaoCallable(this, database, 6);
        this.updateAdapter = new DaoHelper(this, database, 6);
        // Kinds 0 and 1 build two separate shared statements. deleteByMenuItemId acquires and
        // releases only the kind-1 statement, which is kept in deleteStatement.
        this.statementFactory = new DeleteMenuItemsEntityQuery(database, 0);
        this.deleteStatement = new DeleteMenuItemsEntityQuery(database, 1);
    }

   /**
    * Calendar style role. It resolves the theme's materialCalendarStyle and reads the
    * MaterialCalendar attributes from that style. resolveOrThrow receives MaterialCalendar's
    * canonical name, which it uses when the attribute cannot be resolved. Each style field gets
    * the result of PerfLogHolder.createStyle for one resource id. TypedArray.getResourceId returns
    * 0 when the attribute is not set.
    */
   public MenuItemDao2(Context context) {
       TypedArray a = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
       this.database = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0), context);
       this.statementFactory = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
       this.insertionAdapter = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
       this.translatedEntityConverter = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
       // Only the default colour of this ColorStateList reaches the Paint below. Colours specific
       // to a state are not carried over.
       ColorStateList rangeFillColorList = GsonHolder.getColorStateList(context, a, R.styleable.MaterialCalendar_rangeFillColor);
       this.locationPriceListConverter = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0), context);
       this.stringListConverter = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
       this.updateAdapter = PerfLogHolder.createStyle(a.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
       Paint paint = new Paint();
       // The Paint is stored before its colour is set. The field and the local refer to the same
       // object, so the colour set next is visible through deleteStatement.
       this.deleteStatement = paint;
       paint.setColor(rangeFillColorList.getDefaultColor());
       // recycle hands the TypedArray back to the framework, so it has to come after the last read
       // from a. Any new attribute read must be placed above it.
       a.recycle();
    }

    /**
     * Collects the name of every missing required field into one string, so a single exception
     * lists all of them. For example, if gmpAppId and buildVersion are null, the message is
     * "Missing required properties: gmpAppId buildVersion". statementFactory and deleteStatement
     * are passed through without a check, so they may be null. Each cast runs before its null
     * test, so a field holding a different type throws ClassCastException instead of being
     * reported as missing.
     */
    public final CrashReport buildReport() {
        // Every name carries a leading space, which separates it from the message prefix and from
        // the previous name. The first check can assign its name outright because the string is
        // still empty at that point.
        String missingProperties = "";
        if (((String) this.database) == null) {
            missingProperties = " sdkVersion";
        }
        if (((String) this.insertionAdapter) == null) {
            missingProperties = missingProperties.concat(" gmpAppId");
        }
        if (((Integer) this.translatedEntityConverter) == null) {
            missingProperties = missingProperties.concat(" platform");
        }
        if (((String) this.locationPriceListConverter) == null) {
            missingProperties = missingProperties.concat(" installationUuid");
        }
        if (((String) this.stringListConverter) == null) {
            missingProperties = missingProperties.concat(" buildVersion");
        }
        if (((String) this.updateAdapter) == null) {
            missingProperties = missingProperties.concat(" displayVersion");
        }
        // Only an empty string means every required field was set. In that case the eight fields
        // go to the CrashReport constructor in positional order.
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
        return new CrashReport((String) this.database, (String) this.insertionAdapter, (Integer) this.translatedEntityConverter, (String) this.locationPriceListConverter, (String) this.stringListConverter, (String) this.updateAdapter, (NdkPayload) this.statementFactory, (ReportFiles) this.deleteStatement);
    }

    /**
     * Checks the seven required fields in the order pid, processName, reasonCode, importance, pss,
     * rss, timestamp, and names each missing one in that order. For example, if only rss and
     * timestamp are null, the message is "Missing required properties: rss timestamp".
     * deleteStatement is not checked and goes last to ProcessInfo as a String that may be null.
     */
    public final ProcessInfo buildProcessInfo() {
        String str = "";
        if (((Integer) this.database) == null) {
            str = " pid";
        }
        if (((String) this.insertionAdapter) == null) {
            str = str.concat(" processName");
        }
        if (((Integer) this.translatedEntityConverter) == null) {
            str = str.concat(" reasonCode");
        }
        if (((Integer) this.locationPriceListConverter) == null) {
            str = str.concat(" importance");
        }
        if (((Long) this.stringListConverter) == null) {
            str = str.concat(" pss");
        }
        if (((Long) this.updateAdapter) == null) {
            str = str.concat(" rss");
        }
        if (((Long) this.statementFactory) == null) {
            str = str.concat(" timestamp");
        }
        // Throwing before construction means ProcessInfo is never built with a null pid,
        // processName, reasonCode, importance, pss, rss or timestamp.
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ProcessInfo((Integer) this.database, (String) this.insertionAdapter, (Integer) this.translatedEntityConverter, (Integer) this.locationPriceListConverter, (Long) this.stringListConverter, (Long) this.updateAdapter, (Long) this.statementFactory, (String) this.deleteStatement);
    }

    /**
     * Inserts every given entity through the adapter within one transaction. If the adapter throws
     * part way through, none of the rows are kept.
     */
    public final void insert(MenuItemEntity... arr) {
        RoomDatabase __db = (RoomDatabase) this.database;
        // This is Room's guard against running this blocking call inside a suspending transaction.
        // It comes before beginTransaction, so nothing is opened when the guard throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            ((EntityInsertionAdapter<MenuItemEntity>) this.insertionAdapter).insert(arr);
            // Success is marked only after insert returns. An exception skips this line, and
            // endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes through the shared kind-1 statement, with menuItemId bound as its single parameter.
     * A null id is bound as SQL NULL rather than rejected.
     */
    public final void deleteByMenuItemId(String menuItemId) {
        RoomDatabase __db = (RoomDatabase) this.database;
        __db.assertNotSuspendingTransaction();
        // acquire hands out the statement held by this SharedSQLiteStatement. The release in
        // finally returns it even when the delete throws, so the next caller can reuse it.
        SupportSQLiteStatement stmt = ((SharedSQLiteStatement) this.deleteStatement).acquire();
        if (menuItemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, menuItemId);
        }
        // The transaction opens only after binding, and the same commit-or-roll-back pattern as
        // insert applies.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ((SharedSQLiteStatement) this.deleteStatement).release(stmt);
        }
    }

    /**
     * Returns every menu_items_entity row that matches both the application id and the category
     * id, mapped to MenuItemEntity. The query has no ORDER BY, so the list follows SQLite's row
     * order. No match gives an empty list, not null.
     */
    public final ArrayList findByCategory(String appId, String menuCategoryId) {
        // The pooled query is sized for exactly two bind arguments. The release in finally gives
        // it back to Room's pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menu_items_entity WHERE application_id = ? AND menu_category_id = ?", 2);
        // A null appId is bound as NULL. Because "application_id = NULL" is never true in SQL, a
        // null argument returns an empty list instead of matching rows whose column is NULL.
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }
        if (menuCategoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, menuCategoryId);
        }
        RoomDatabase __db = (RoomDatabase) this.database;
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and there is no cancellation signal, so the live cursor is read
        // directly and must be closed in finally.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. Every row is then read
            // by index, so the mapping does not depend on the table's column order.
            int _cursorIndexOfId = ErrorLogger.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfApplicationId = ErrorLogger.getColumnIndexOrThrow(_cursor, "application_id");
            int _cursorIndexOfMenuCategoryId = ErrorLogger.getColumnIndexOrThrow(_cursor, "menu_category_id");
            int _cursorIndexOfName = ErrorLogger.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = ErrorLogger.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImageUri = ErrorLogger.getColumnIndexOrThrow(_cursor, "image_uri");
            int _cursorIndexOfPrice = ErrorLogger.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfPrices = ErrorLogger.getColumnIndexOrThrow(_cursor, "prices");
            int _cursorIndexOfDisplayOrder = ErrorLogger.getColumnIndexOrThrow(_cursor, "display_order");
            int _cursorIndexOfMustBeCustomized = ErrorLogger.getColumnIndexOrThrow(_cursor, "must_be_customized");
            int _cursorIndexOfIsCombo = ErrorLogger.getColumnIndexOrThrow(_cursor, "is_combo");
            int _cursorIndexOfEnabled = ErrorLogger.getColumnIndexOrThrow(_cursor, "enabled");
            int _cursorIndexOfDisableForPickup = ErrorLogger.getColumnIndexOrThrow(_cursor, "disable_for_pickup");
            int _cursorIndexOfDisableForDelivery = ErrorLogger.getColumnIndexOrThrow(_cursor, "disable_for_delivery");
            int _cursorIndexOfExcludedLocations = ErrorLogger.getColumnIndexOrThrow(_cursor, "excluded_locations");
            int _cursorIndexOfOutOfStockLocations = ErrorLogger.getColumnIndexOrThrow(_cursor, "out_of_stock_locations");
            int _cursorIndexOfExcludedApps = ErrorLogger.getColumnIndexOrThrow(_cursor, "excluded_apps");
            int _cursorIndexOfCalories = ErrorLogger.getColumnIndexOrThrow(_cursor, "calories");
            int _cursorIndexOfCalorieCount = ErrorLogger.getColumnIndexOrThrow(_cursor, "calorie_count");
            // The list is pre-sized to the cursor's row count, so adding rows does not grow it.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Double _tmpPrice;
                boolean _tmpMustBeCustomized;
                Integer _tmpEnabled;
                Integer _tmpDisableForPickup;
                Integer _tmpDisableForDelivery;
                String _tmpId = null;
                // Each nullable text column is read only when it is not NULL, and otherwise stays
                // null.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpApplicationId = null;
                if (!_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                String _tmpMenuCategoryId = null;
                if (!_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
                    _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
                }
                String _tmp = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmp = _cursor.getString(_cursorIndexOfName);
                }
                // The converter receives the raw column text, or null when the column is NULL. The
                // same converter instance handles both name and description.
                TranslatedEntity _tmpName = ((TranslatedEntityConverter) this.translatedEntityConverter).toTranslated(_tmp);
                String _tmp2 = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmp2 = _cursor.getString(_cursorIndexOfDescription);
                }
                TranslatedEntity _tmpDescription = ((TranslatedEntityConverter) this.translatedEntityConverter).toTranslated(_tmp2);
                String _tmpImageUri = null;
                if (!_cursor.isNull(_cursorIndexOfImageUri)) {
                    _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                }
                // Price is boxed as a Double, so a NULL price stays null and is not read as 0.0.
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = Double.valueOf(_cursor.getDouble(_cursorIndexOfPrice));
                }
                String _tmp4 = null;
                if (!_cursor.isNull(_cursorIndexOfPrices)) {
                    _tmp4 = _cursor.getString(_cursorIndexOfPrices);
                }
                // The prices column is stored as text and turned into a list of LocationPrice by
                // the converter.
                List<LocationPrice> _tmpPrices = ((LocationPriceListConverter) this.locationPriceListConverter).toLocationPriceList(_tmp4);
                Integer _tmpDisplayOrder = null;
                if (!_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisplayOrder));
                }
                // must_be_customized is read with getInt and has no null branch. Any nonzero value
                // means true.
                boolean _tmpMustBeCustomized2 = _cursor.getInt(_cursorIndexOfMustBeCustomized) != 0;
                // The is_combo flag passes through the temporary _tmpMustBeCustomized into
                // _tmpIsCombo2, and _tmpIsCombo2 is what the constructor receives as the combo
                // argument. The must_be_customized flag itself travels in _tmpMustBeCustomized2.
                if (_cursor.getInt(_cursorIndexOfIsCombo) != 0) {
                    _tmpMustBeCustomized = true;
                } else {
                    _tmpMustBeCustomized = false;
                }
                boolean _tmpIsCombo2 = _tmpMustBeCustomized;
                // enabled and the two disable flags stay nullable Integer values rather than
                // booleans, so a NULL column remains distinguishable from 0.
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = Integer.valueOf(_cursor.getInt(_cursorIndexOfEnabled));
                }
                if (_cursor.isNull(_cursorIndexOfDisableForPickup)) {
                    _tmpDisableForPickup = null;
                } else {
                    _tmpDisableForPickup = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisableForPickup));
                }
                if (_cursor.isNull(_cursorIndexOfDisableForDelivery)) {
                    _tmpDisableForDelivery = null;
                } else {
                    _tmpDisableForDelivery = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisableForDelivery));
                }
                String _tmp5 = null;
                if (!_cursor.isNull(_cursorIndexOfExcludedLocations)) {
                    _tmp5 = _cursor.getString(_cursorIndexOfExcludedLocations);
                }
                // The three list columns, excluded locations, out-of-stock locations and excluded
                // apps, all go through the same StringListConverter.
                List<String> _tmpExcludedLocations = ((StringListConverter) this.stringListConverter).toStringList(_tmp5);
                String _tmp6 = null;
                if (!_cursor.isNull(_cursorIndexOfOutOfStockLocations)) {
                    _tmp6 = _cursor.getString(_cursorIndexOfOutOfStockLocations);
                }
                List<String> _tmpOutOfStockLocations = ((StringListConverter) this.stringListConverter).toStringList(_tmp6);
                String _tmp7 = null;
                if (!_cursor.isNull(_cursorIndexOfExcludedApps)) {
                    _tmp7 = _cursor.getString(_cursorIndexOfExcludedApps);
                }
                List<String> _tmpExcludedApps = ((StringListConverter) this.stringListConverter).toStringList(_tmp7);
                String _tmpCalories = null;
                if (!_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                Integer _tmpCalorieCount = null;
                if (!_cursor.isNull(_cursorIndexOfCalorieCount)) {
                    _tmpCalorieCount = Integer.valueOf(_cursor.getInt(_cursorIndexOfCalorieCount));
                }
                // Arguments are positional and must follow MenuItemEntity's constructor order. For
                // example, swapping _tmpMustBeCustomized2 and _tmpIsCombo2 would exchange the two
                // flags silently.
                arrayList.add(new MenuItemEntity(_tmpId, _tmpApplicationId, _tmpMenuCategoryId, _tmpName, _tmpDescription, _tmpImageUri, _tmpPrice, _tmpPrices, _tmpDisplayOrder, _tmpMustBeCustomized2, _tmpIsCombo2, _tmpEnabled, _tmpDisableForPickup, _tmpDisableForDelivery, _tmpExcludedLocations, _tmpOutOfStockLocations, _tmpExcludedApps, _tmpCalories, _tmpCalorieCount));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same column mapping as findByCategory, but matches on application id and row id.
     * LIMIT 1 caps the result at one row. If nothing matches, including when either argument is
     * null (because "= NULL" is never true), the method returns null.
     */
    public final MenuItemEntity findById(String appId, String id) {
        MenuItemEntity _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menu_items_entity WHERE application_id = ? AND id = ? LIMIT 1", 2);
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }
        if (id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, id);
        }
        RoomDatabase __db = (RoomDatabase) this.database;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfId = ErrorLogger.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfApplicationId = ErrorLogger.getColumnIndexOrThrow(_cursor, "application_id");
            int _cursorIndexOfMenuCategoryId = ErrorLogger.getColumnIndexOrThrow(_cursor, "menu_category_id");
            int _cursorIndexOfName = ErrorLogger.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = ErrorLogger.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImageUri = ErrorLogger.getColumnIndexOrThrow(_cursor, "image_uri");
            int _cursorIndexOfPrice = ErrorLogger.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfPrices = ErrorLogger.getColumnIndexOrThrow(_cursor, "prices");
            int _cursorIndexOfDisplayOrder = ErrorLogger.getColumnIndexOrThrow(_cursor, "display_order");
            int _cursorIndexOfMustBeCustomized = ErrorLogger.getColumnIndexOrThrow(_cursor, "must_be_customized");
            int _cursorIndexOfIsCombo = ErrorLogger.getColumnIndexOrThrow(_cursor, "is_combo");
            int _cursorIndexOfEnabled = ErrorLogger.getColumnIndexOrThrow(_cursor, "enabled");
            int _cursorIndexOfDisableForPickup = ErrorLogger.getColumnIndexOrThrow(_cursor, "disable_for_pickup");
            int _cursorIndexOfDisableForDelivery = ErrorLogger.getColumnIndexOrThrow(_cursor, "disable_for_delivery");
            int _cursorIndexOfExcludedLocations = ErrorLogger.getColumnIndexOrThrow(_cursor, "excluded_locations");
            int _cursorIndexOfOutOfStockLocations = ErrorLogger.getColumnIndexOrThrow(_cursor, "out_of_stock_locations");
            int _cursorIndexOfExcludedApps = ErrorLogger.getColumnIndexOrThrow(_cursor, "excluded_apps");
            int _cursorIndexOfCalories = ErrorLogger.getColumnIndexOrThrow(_cursor, "calories");
            int _cursorIndexOfCalorieCount = ErrorLogger.getColumnIndexOrThrow(_cursor, "calorie_count");
            // moveToFirst returns false on an empty cursor, which takes the branch that yields
            // null. Otherwise only this first row is mapped.
            if (_cursor.moveToFirst()) {
                Double _tmpPrice;
                boolean _tmpMustBeCustomized;
                Integer _tmpDisableForPickup;
                Integer _tmpDisableForDelivery;
                Integer _tmpEnabled;
                String _tmpId = null;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpApplicationId = null;
                if (!_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                String _tmpMenuCategoryId = null;
                if (!_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
                    _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
                }
                String _tmp = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmp = _cursor.getString(_cursorIndexOfName);
                }
                TranslatedEntity _tmpName = ((TranslatedEntityConverter) this.translatedEntityConverter).toTranslated(_tmp);
                String _tmp2 = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmp2 = _cursor.getString(_cursorIndexOfDescription);
                }
                TranslatedEntity _tmpDescription = ((TranslatedEntityConverter) this.translatedEntityConverter).toTranslated(_tmp2);
                String _tmpImageUri = null;
                if (!_cursor.isNull(_cursorIndexOfImageUri)) {
                    _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                }
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = Double.valueOf(_cursor.getDouble(_cursorIndexOfPrice));
                }
                String _tmp4 = null;
                if (!_cursor.isNull(_cursorIndexOfPrices)) {
                    _tmp4 = _cursor.getString(_cursorIndexOfPrices);
                }
                List<LocationPrice> _tmpPrices = ((LocationPriceListConverter) this.locationPriceListConverter).toLocationPriceList(_tmp4);
                Integer _tmpDisplayOrder = null;
                if (!_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisplayOrder));
                }
                // The flags are handled as in findByCategory: any nonzero value means true, and
                // is_combo reaches the constructor through _tmpIsCombo2.
                boolean _tmpMustBeCustomized2 = _cursor.getInt(_cursorIndexOfMustBeCustomized) != 0;
                if (_cursor.getInt(_cursorIndexOfIsCombo) != 0) {
                    _tmpMustBeCustomized = true;
                } else {
                    _tmpMustBeCustomized = false;
                }
                boolean _tmpIsCombo2 = _tmpMustBeCustomized;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = Integer.valueOf(_cursor.getInt(_cursorIndexOfEnabled));
                }
                if (_cursor.isNull(_cursorIndexOfDisableForPickup)) {
                    _tmpDisableForPickup = null;
                } else {
                    _tmpDisableForPickup = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisableForPickup));
                }
                if (_cursor.isNull(_cursorIndexOfDisableForDelivery)) {
                    _tmpDisableForDelivery = null;
                } else {
                    _tmpDisableForDelivery = Integer.valueOf(_cursor.getInt(_cursorIndexOfDisableForDelivery));
                }
                String _tmp5 = null;
                if (!_cursor.isNull(_cursorIndexOfExcludedLocations)) {
                    _tmp5 = _cursor.getString(_cursorIndexOfExcludedLocations);
                }
                List<String> _tmpExcludedLocations = ((StringListConverter) this.stringListConverter).toStringList(_tmp5);
                String _tmp6 = null;
                if (!_cursor.isNull(_cursorIndexOfOutOfStockLocations)) {
                    _tmp6 = _cursor.getString(_cursorIndexOfOutOfStockLocations);
                }
                List<String> _tmpOutOfStockLocations = ((StringListConverter) this.stringListConverter).toStringList(_tmp6);
                String _tmp7 = null;
                if (!_cursor.isNull(_cursorIndexOfExcludedApps)) {
                    _tmp7 = _cursor.getString(_cursorIndexOfExcludedApps);
                }
                List<String> _tmpExcludedApps = ((StringListConverter) this.stringListConverter).toStringList(_tmp7);
                String _tmpCalories = null;
                if (!_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                Integer _tmpCalorieCount = null;
                if (!_cursor.isNull(_cursorIndexOfCalorieCount)) {
                    _tmpCalorieCount = Integer.valueOf(_cursor.getInt(_cursorIndexOfCalorieCount));
                }
                // The constructor receives the same positional argument order as in
                // findByCategory, so both must change together.
                _result = new MenuItemEntity(_tmpId, _tmpApplicationId, _tmpMenuCategoryId, _tmpName, _tmpDescription, _tmpImageUri, _tmpPrice, _tmpPrices, _tmpDisplayOrder, _tmpMustBeCustomized2, _tmpIsCombo2, _tmpEnabled, _tmpDisableForPickup, _tmpDisableForDelivery, _tmpExcludedLocations, _tmpOutOfStockLocations, _tmpExcludedApps, _tmpCalories, _tmpCalorieCount);
            } else {
                _result = null;
            }
            MenuItemEntity menuItemEntity = _result;
            return menuItemEntity;
        } finally {
            // This finally runs for the null result too, so the cursor and the pooled query are
            // freed on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Leaves all eight fields null. Until the public fields are assigned, buildReport and
     * buildProcessInfo throw and name every required field.
     */
    public MenuItemDao2() {}
}
