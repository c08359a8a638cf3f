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

import h1.a0_2;
import h1.x_2;

import n5.g0_2;

import nb.e0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Several unrelated roles share these Object fields, and each method casts them to the types it
 * expects. A field filled for one role, for example by the database constructor, makes another
 * role's builder fail with ClassCastException.
 */
public final class MenuCategoryDao {
    public Object deletionAdapter;
    public Object database;
    public Object deleteAllStatement;
    public Object deleteByAppStatement;
    public Object insertionAdapter;
    public Object translatedConverter;
    public Object stringListConverter;

    /**
     * Modes other than 4 leave every field null, so buildIdentifier on such an instance reports
     * both identifier and version as missing.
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
     * The converters are created here because both read methods use them for name and the two
     * excluded lists. deleteByApplicationId uses deleteByAppStatement, which is built with type 1;
     * deleteAllStatement is built with type 0.
     */
    public MenuCategoryDao(x_2 database) {
        this.translatedConverter = new TranslatedEntityConverter();
        this.stringListConverter = new StringListConverter();
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 4);
        this.deletionAdapter = new DeletionAdapter(this, database, 4);
        this.deleteAllStatement = new DeleteMenuCategoriesQuery(database, 0);
        this.deleteByAppStatement = new DeleteMenuCategoriesQuery(database, 1);
    }

    /**
     * registrationStatus, expiresInSecs and tokenCreationEpochInSecs are required; the other four
     * fields may be null. Missing names are appended in that fixed order, each with a leading
     * space. For example, when only the two Longs are unset, the message is "Missing required
     * properties: expiresInSecs tokenCreationEpochInSecs".
     */
    public final hc.a_2 buildAuthToken() {
        String concat = ((hc.c_2) this.insertionAdapter) == null ? " registrationStatus" : "";
        if (((Long) this.deletionAdapter) == null) {
            concat = concat.concat(" expiresInSecs");
        }
        if (((Long) this.deleteAllStatement) == null) {
            concat = androidx.compose.foundation.text.input.internal.g_2.r(concat, " tokenCreationEpochInSecs");
        }
        if (concat.isEmpty()) {
            return new hc.a_2((String) this.database, (hc.c_2) this.insertionAdapter, (String) this.translatedConverter, (String) this.stringListConverter, (Long) this.deletionAdapter, (Long) this.deleteAllStatement, (String) this.deleteByAppStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Only identifier and version are required; the other four strings are passed on even when
     * null.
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
     * Throws NameNotFoundException if the package lookup fails. A null versionName is stored as
     * "0.0".
     */
    public static MenuCategoryDao forContext(Context context, lb.u idProvider, String appId, String buildId, a9.e_2 provider) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String providerId = idProvider.d();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        String versionCode = Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        if (versionName == null) {
            versionName = "0.0";
        }
        MenuCategoryDao cartDao = new MenuCategoryDao();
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
     * There is no required-field check here, so null fields reach y8.c_2 unchanged.
     */
    public final y8.c_2 buildAppInfo() {
        return new y8.c_2((String) this.database, (String) this.insertionAdapter, (String) this.translatedConverter, (String) this.stringListConverter, (String) this.deletionAdapter, (Uri) this.deleteAllStatement, (String) this.deleteByAppStatement);
    }

    /**
     * The statement goes back through o in finally, so it is returned even when i or m throws, and
     * j runs on every path. A null id takes the H branch instead of g.
     */
    public final void deleteByApplicationId(String applicationId) {
        ((x_2) this.database).b();
        m1.f_2 statement = ((l.e_2) this.deleteByAppStatement).a();
        if (applicationId == null) {
            statement.H(1);
        } else {
            statement.g(1, applicationId);
        }
        ((x_2) this.database).c();
        try {
            statement.i();
            ((x_2) this.database).m();
        } finally {
            ((x_2) this.database).j();
            ((l.e_2) this.deleteByAppStatement).o(statement);
        }
    }

    /**
     * Returns null when no row matches both ids. LIMIT 1 means only the first match is read.
     */
    public final MenuCategoryEntity getCategory(String applicationId, String categoryId) {
        a0_2 query = a0_2.s(2, "SELECT * FROM menu_categories_entity WHERE application_id = ? AND id = ? LIMIT 1");
        if (applicationId == null) {
            query.H(1);
        } else {
            query.g(1, applicationId);
        }
        if (categoryId == null) {
            query.H(2);
        } else {
            query.g(2, categoryId);
        }
        ((x_2) this.database).b();
        Cursor cursor = q5.c_2.M((x_2) this.database, query);
        try {
            int idColumn = g0_2.E(cursor, "id");
            int applicationIdColumn = g0_2.E(cursor, "application_id");
            int nameColumn = g0_2.E(cursor, "name");
            int imageUriColumn = g0_2.E(cursor, "image_uri");
            int displayOrderColumn = g0_2.E(cursor, "display_order");
            int enabledColumn = g0_2.E(cursor, "enabled");
            int excludedLocationsColumn = g0_2.E(cursor, "excluded_locations");
            int excludedAppsColumn = g0_2.E(cursor, "excluded_apps");
            MenuCategoryEntity menuCategoryEntity = null;
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String appId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                TranslatedEntity translatedEntity = ((TranslatedEntityConverter) this.translatedConverter).toTranslated(name);
                String imageUri = cursor.isNull(imageUriColumn) ? null : cursor.getString(imageUriColumn);
                // displayOrder and enabled are boxed, so a NULL column stays null instead of
                // becoming 0.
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
            query.G();
        }
    }

    /**
     * Returns an empty list, never null, when nothing matches. The capacity is sized from the row
     * count.
     */
    public final ArrayList getCategoriesForApplication(String applicationId) {
        a0_2 query = a0_2.s(1, "SELECT * FROM menu_categories_entity WHERE application_id = ?");
        if (applicationId == null) {
            query.H(1);
        } else {
            query.g(1, applicationId);
        }
        ((x_2) this.database).b();
        Cursor cursor = q5.c_2.M((x_2) this.database, query);
        try {
            int idColumn = g0_2.E(cursor, "id");
            int applicationIdColumn = g0_2.E(cursor, "application_id");
            int nameColumn = g0_2.E(cursor, "name");
            int imageUriColumn = g0_2.E(cursor, "image_uri");
            int displayOrderColumn = g0_2.E(cursor, "display_order");
            int enabledColumn = g0_2.E(cursor, "enabled");
            int excludedLocationsColumn = g0_2.E(cursor, "excluded_locations");
            int excludedAppsColumn = g0_2.E(cursor, "excluded_apps");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String appId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                arrayList.add(new MenuCategoryEntity(id, appId, ((TranslatedEntityConverter) this.translatedConverter).toTranslated(name), cursor.isNull(imageUriColumn) ? null : cursor.getString(imageUriColumn), cursor.isNull(displayOrderColumn) ? null : Integer.valueOf(cursor.getInt(displayOrderColumn)), cursor.isNull(enabledColumn) ? null : Integer.valueOf(cursor.getInt(enabledColumn)), ((StringListConverter) this.stringListConverter).toStringList(cursor.isNull(excludedLocationsColumn) ? null : cursor.getString(excludedLocationsColumn)), ((StringListConverter) this.stringListConverter).toStringList(cursor.isNull(excludedAppsColumn) ? null : cursor.getString(excludedAppsColumn))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.G();
        }
    }

    /**
     * EXISTS yields one row holding 0 or 1. Any non-zero value counts as true, and a missing row
     * as false.
     */
    public final boolean hasCategories(String applicationId) {
        a0_2 query = a0_2.s(1, "SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE application_id = ?)");
        if (applicationId == null) {
            query.H(1);
        } else {
            query.g(1, applicationId);
        }
        ((x_2) this.database).b();
        Cursor cursor = q5.c_2.M((x_2) this.database, query);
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
            query.G();
        }
    }

    /**
     * All entities go to u in a single call. m runs only if u returns normally, and j runs either
     * way.
     */
    public final void insertCategories(MenuCategoryEntity... entities) {
        ((x_2) this.database).b();
        ((x_2) this.database).c();
        try {
            ((h1.e_2) this.insertionAdapter).u(entities);
            ((x_2) this.database).m();
        } finally {
            ((x_2) this.database).j();
        }
    }

    /**
     * Stored in insertionAdapter, the slot buildAuthToken reads as registrationStatus. Null is
     * rejected here rather than surfacing later as a missing property.
     */
    public final void setRegistrationStatus(hc.c_2 registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.insertionAdapter = registrationStatus;
    }

    /**
     * Leaves every field null; forContext fills them in afterwards.
     */
    public MenuCategoryDao() {}
}
