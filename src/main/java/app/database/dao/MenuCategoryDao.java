/*
 * Holds seven untyped fields that serve several roles, and each method casts them to the types it
 * needs. Built from a RoomDatabase, it acts as the Room DAO for menu_categories_entity: writes run
 * inside a transaction, and reads turn each row into a MenuCategoryEntity, passing the name column
 * through the translated-entity converter and the two exclusion columns through the string-list
 * converter. Built with the no-argument or int constructor, or by forContext, the same fields
 * carry plain builder values. buildAuthToken and buildIdentifier check these for required entries,
 * and all three build methods pass them into the objects they create. A non-null field set for one
 * role throws ClassCastException when another role's method casts it.
 */
package app.database.dao;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0;

import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.TranslatedEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import nb.e0_2;

import java.util.ArrayList;
import java.util.List;

public final class MenuCategoryDao {
    /**
     * Named for the DAO role only. In the builder roles these fields hold strings, longs, a
     * registration status or a provider, as the casts in each build method show.
     */
    public Object deletionAdapter;
    public Object database;
    public Object deleteAllStatement;
    public Object deleteByAppStatement;
    public Object insertionAdapter;
    public Object translatedConverter;
    public Object stringListConverter;

    /**
     * Any mode other than 4 leaves all fields null. The empty strings that mode 4 puts in database
     * and insertionAdapter count as present, so buildIdentifier does not report identifier or
     * version as missing.
     */
    public MenuCategoryDao(int mode) {
        // Only mode 4 starts with empty identifier and version values.
        if (mode != 4) {
            return;
        }
        this.database = "";
        this.insertionAdapter = "";
    }

    /**
     * DAO role: both converters are created here because getCategory and
     * getCategoriesForApplication cast them on every row. deleteByAppStatement gets query type 1
     * and is the statement that deleteByApplicationId acquires; deleteAllStatement gets type 0.
     */
    public MenuCategoryDao(RoomDatabase database) {
        this.translatedConverter = new TranslatedEntityConverter();
        this.stringListConverter = new StringListConverter();
        this.database = database;
        this.insertionAdapter = new DaoCallable(this, database, 4);
        this.deletionAdapter = new DaoHelper(this, database, 4);
        this.deleteAllStatement = new DeleteMenuCategoriesQuery(database, 0);
        this.deleteByAppStatement = new DeleteMenuCategoriesQuery(database, 1);
    }

    /**
     * Checks three required values in a fixed order and appends each missing name: registration
     * status in insertionAdapter, expiry in deletionAdapter, then creation time in
     * deleteAllStatement. If only the status and creation time are absent, the exception reads
     * 'Missing required properties: registrationStatus tokenCreationEpochInSecs'. The four String
     * fields are not checked and may pass through as null.
     */
    public final hc.a_2 buildAuthToken() {
        String concat = ((com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus) this.insertionAdapter) == null ? " registrationStatus" : "";
        if (((Long) this.deletionAdapter) == null) {
            concat = concat.concat(" expiresInSecs");
        }
        if (((Long) this.deleteAllStatement) == null) {
            concat = concat.concat(" tokenCreationEpochInSecs");
        }
        if (concat.isEmpty()) {
            return new hc.a_2((String) this.database, (com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus) this.insertionAdapter, (String) this.translatedConverter, (String) this.stringListConverter, (Long) this.deletionAdapter, (Long) this.deleteAllStatement, (String) this.deleteByAppStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Only identifier (database) and version (insertionAdapter) are required; with neither set,
     * the exception reads 'Missing required properties: identifier version'. The other String
     * fields are passed on unchecked. stringListConverter goes to a helper call before
     * construction but is not among the constructor arguments.
     */
    public final e0_2 buildIdentifier() {
        String concat = ((String) this.database) == null ? " identifier" : "";
        if (((String) this.insertionAdapter) == null) {
            concat = concat.concat(" version");
        }
        if (concat.isEmpty()) {
            AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(this.stringListConverter);
            return new e0_2((String) this.database, (String) this.insertionAdapter, (String) this.translatedConverter, (String) this.deletionAdapter, (String) this.deleteAllStatement, (String) this.deleteByAppStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Gathers application details into a new builder-role instance: the package name, the string
     * returned by idProvider.d(), and the installed package's versionCode and versionName.
     * getPackageInfo throws NameNotFoundException if the package manager has no entry for the
     * package name, and then no instance is returned.
     */
    public static MenuCategoryDao forContext(Context context, lb.u idProvider, String appId, String buildId, a9.e_2 provider) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String providerId = idProvider.d();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        String versionCode = Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        // A package with no versionName is recorded as "0.0", so buildAppInfo never receives null
        // for it.
        if (versionName == null) {
            versionName = "0.0";
        }
        MenuCategoryDao cartDao = new MenuCategoryDao();
        // Stored in the order buildAppInfo passes them on: appId, buildId, provider id, package
        // name, version code, version name, provider.
        cartDao.database = appId;
        cartDao.insertionAdapter = buildId;
        cartDao.translatedConverter = providerId;
        cartDao.stringListConverter = packageName;
        cartDao.deletionAdapter = versionCode;
        cartDao.deleteAllStatement = versionName;
        cartDao.deleteByAppStatement = provider;
        return cartDao;
    }

    /**
     * No presence checks are made, so nulls reach the new object. On a DAO-role instance the first
     * cast, of the RoomDatabase to String, throws ClassCastException.
     */
    public final y8.c_2 buildAppInfo() {
        return new y8.c_2((String) this.database, (String) this.insertionAdapter, (String) this.translatedConverter, (String) this.stringListConverter, (String) this.deletionAdapter, (String) this.deleteAllStatement, (a9.e_2) this.deleteByAppStatement);
    }

    /**
     * The statement is released in finally, so it is returned even when the delete or
     * setTransactionSuccessful throws, and endTransaction runs on every path. A null id is bound as
     * NULL.
     */
    public final void deleteByApplicationId(String applicationId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.deleteByAppStatement).acquire();
        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        ((RoomDatabase) this.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.deleteByAppStatement).release(statement);
        }
    }

    /**
     * Binds application id, then category id, to the two placeholders and reads at most one row;
     * it returns null when none matches. A null argument is bound as NULL, and since '= NULL' is
     * never true in SQL, the result is then null as well. getColumnIndexOrThrow throws if any of
     * the eight named columns is absent. The cursor and the pooled query are released in finally,
     * even when mapping throws.
     */
    public final MenuCategoryEntity getCategory(String applicationId, String categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_categories_entity WHERE application_id = ? AND id = ? LIMIT 1", 2);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        if (categoryId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, categoryId);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_uri");
            int displayOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "display_order");
            int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int excludedLocationsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_locations");
            int excludedAppsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_apps");
            MenuCategoryEntity menuCategoryEntity = null;
            if (cursor.moveToFirst()) {
                // Each column is checked with isNull first, so a NULL display_order or enabled
                // stays null instead of being read as a number.
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String appId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                // The converters also receive null when the column is NULL; what they return for
                // it becomes the entity's name or list field.
                TranslatedEntity translatedEntity = ((TranslatedEntityConverter) this.translatedConverter).toTranslated(name);
                String imageUri = cursor.isNull(imageUriColumn) ? null : cursor.getString(imageUriColumn);
                Integer displayOrder = cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn));
                Integer enabled = cursor.isNull(enabledColumn) ? null : Integer.valueOf(cursor.getInt(enabledColumn));
                String excludedLocations = cursor.isNull(excludedLocationsColumn) ? null : cursor.getString(excludedLocationsColumn);
                List<String> list = ((StringListConverter) this.stringListConverter).toStringList(excludedLocations);
                String excludedApps = cursor.isNull(excludedAppsColumn) ? null : cursor.getString(excludedAppsColumn);
                List<String> stringList = ((StringListConverter) this.stringListConverter).toStringList(excludedApps);
                menuCategoryEntity = new MenuCategoryEntity(id, appId, translatedEntity, imageUri, displayOrder, enabled, list, stringList);
            }
            return menuCategoryEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps every row for the application the same way getCategory maps its one row. The query has
     * no ORDER BY, so the list follows SQLite's row order, and no matches give an empty list
     * rather than null.
     */
    public final ArrayList<MenuCategoryEntity> getCategoriesForApplication(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_categories_entity WHERE application_id = ?", 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_uri");
            int displayOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "display_order");
            int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int excludedLocationsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_locations");
            int excludedAppsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_apps");
            // getCount sizes the list up front. The cursor starts before the first row, so
            // moveToNext visits each row exactly once.
            ArrayList<MenuCategoryEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String appId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                arrayList.add(new MenuCategoryEntity(id, appId, ((TranslatedEntityConverter) this.translatedConverter).toTranslated(name), cursor.isNull(imageUriColumn) ? null : cursor.getString(imageUriColumn), cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn)), cursor.isNull(enabledColumn) ? null : Integer.valueOf(cursor.getInt(enabledColumn)), ((StringListConverter) this.stringListConverter).toStringList(cursor.isNull(excludedLocationsColumn) ? null : cursor.getString(excludedLocationsColumn)), ((StringListConverter) this.stringListConverter).toStringList(cursor.isNull(excludedAppsColumn) ? null : cursor.getString(excludedAppsColumn))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * EXISTS gives a single row holding 1 or 0, so two matching rows still read as 1 and yield
     * true. If the cursor has no row at all, the result stays false.
     */
    public final boolean hasCategories(String applicationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE application_id = ?)", 1);
        if (applicationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, applicationId);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            boolean z = false;
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All entities go to the insertion adapter in a single call. setTransactionSuccessful runs only
     * if the insert returns normally, and endTransaction runs either way.
     */
    public final void insertCategories(MenuCategoryEntity... entities) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // An empty array still opens and commits a transaction.
        try {
            ((EntityInsertionAdapter) this.insertionAdapter).insert(entities);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Builder role: stores into insertionAdapter, the field buildAuthToken checks first. Null is
     * refused with NullPointerException, so after a call here that check passes.
     */
    public final void setRegistrationStatus(com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.insertionAdapter = registrationStatus;
    }

    /**
     * Leaves all fields null; forContext and setRegistrationStatus fill them afterwards.
     */
    public MenuCategoryDao() {}

    /**
     * Returns null on a builder instance that never set database, and throws ClassCastException
     * when database holds a String.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.database;
    }

    /**
     * Forwards to insertCategories, so the same single transaction applies.
     */
    public final void insert(MenuCategoryEntity... entities) {
        insertCategories(entities);
    }

    /**
     * deleteByStore and deleteByLocation both pass their id on as the application_id filter of
     * deleteByApplicationId.
     */
    public final void deleteByStore(String storeId) {
        deleteByApplicationId(storeId);
    }

    public final void deleteByLocation(String locationId) {
        deleteByApplicationId(locationId);
    }

    /**
     * existsForStore and hasEntries run the same EXISTS check as hasCategories.
     */
    public final boolean existsForStore(String storeId) {
        return hasCategories(storeId);
    }

    public final boolean hasEntries(String applicationId) {
        return hasCategories(applicationId);
    }

    /**
     * findCategory, findMenuCategory and getCategoryEntity all return getCategory's single row, or
     * null.
     */
    public final MenuCategoryEntity findCategory(String applicationId, String categoryId) {
        return getCategory(applicationId, categoryId);
    }

    public final MenuCategoryEntity findMenuCategory(String applicationId, String categoryId) {
        return getCategory(applicationId, categoryId);
    }

    public final MenuCategoryEntity getCategoryEntity(String applicationId, String categoryId) {
        return getCategory(applicationId, categoryId);
    }

    /**
     * Returns the whole getCategoriesForApplication list, using storeId as the application id.
     */
    public final ArrayList<MenuCategoryEntity> getCategoriesByStore(String storeId) {
        return getCategoriesForApplication(storeId);
    }
}
