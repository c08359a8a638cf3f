/*
 * Implements the Room database over the ten tables named in TABLES. It builds the open helper that
 * drops, validates and opens those tables, and it supplies an invalidation tracker for the same
 * tables. It can also empty every table and lazily create one cached DAO per getter. TABLES is the
 * single list that tracking, clearing and dropping all walk, so a new table has to be added there.
 * Each getter uses double-checked locking on this instance against a volatile field, so threads
 * that call it together for the first time all receive the same DAO.
 */
package com.ixravel.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import dao.AllergenDao;
import app.database.dao.FacilityDao;
import dao.IngredientDao;
import app.database.dao.MenuCategoryDao;
import dao.MenuCategoryEntityDao;
import app.database.dao.MenuItemDao;
import dao.MenuItemEntityDao;
import app.database.dao.ModifierGroupDao;
import app.database.dao.ModifierItemDao;
import app.database.dao.StoreDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field caches one DAO built on first use. The getter that fills a field is the
     * one whose return type matches the field's type, not its name.
     */
    public volatile AllergenDao menuCategoryDao;
    public volatile FacilityDao menuItemDao;
    public volatile IngredientDao modifierGroupDao;
    public volatile MenuCategoryEntityDao modifierItemDao;
    public volatile MenuCategoryDao ingredientDao;
    public volatile MenuItemDao allergenDao;
    public volatile MenuItemEntityDao storeDao;
    public volatile ModifierGroupDao facilityDao;
    public volatile ModifierItemDao menuCategoryEntityDao;
    public volatile StoreDao menuItemEntityDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps mean tracking covers exactly the TABLES names, with no
        // aliases.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), TABLES);
    }

    /**
     * Holds the ten table names this database owns. clearAllTables deletes from them and
     * dropAllTables drops them in this order, and the tracker observes all of them.
     */
    private static final String[] TABLES = {"menu_categories", "menu_items", "modifier_groups", "modifier_items", "ingredients", "allergens", "stores", "facilities", "menu_categories_entity", "menu_items_entity"};

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in the
        // configuration, so callers must run this on a background thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and no table is emptied.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure, so the connection is never left inside an
            // open transaction.
            super.endTransaction();
            // The full checkpoint writes the WAL's changes into the main file before VACUUM
            // compacts it. The cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer caller still
            // holds one on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares schema version 11 with the version stored in the file to decide whether
        // migrations must run before the database opens.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                androidx.databinding.v.createCallback(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps a drop from failing when a table was never created in the
                // current file.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened connection on the RoomDatabase before the tracker is
                // initialised, so that both queries and the tracker work on this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before migrations rewrite tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // RoomOpenHelper throws on open when this result is invalid, so a schema mismatch
                // stops the database from opening instead of letting queries run against the wrong
                // tables.
                return androidx.databinding.v.validateTables(db);
            }
        };
        // Both identity-hash arguments get the same literal. RoomOpenHelper compares the hash
        // stored in the file against them when the database opens.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration, delegate, "3e4f9c58e72c2cd166187d626583d086", "3e4f9c58e72c2cd166187d626583d086");
        // Wraps the platform SQLite helper around the configured file name, so every create,
        // upgrade and open event goes through the Room callback above.
        return new FrameworkSQLiteOpenHelper(databaseConfiguration.context, databaseConfiguration.name, openHelperCallback, false, false);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to the type converters it needs. Every list is empty, so none of the
        // ten DAOs needs a converter supplied through the builder.
        HashMap map = new HashMap();
        map.put(MenuCategoryEntityDao.class, Collections.emptyList());
        map.put(MenuItemDao.class, Collections.emptyList());
        map.put(ModifierGroupDao.class, Collections.emptyList());
        map.put(ModifierItemDao.class, Collections.emptyList());
        map.put(IngredientDao.class, Collections.emptyList());
        map.put(AllergenDao.class, Collections.emptyList());
        map.put(StoreDao.class, Collections.emptyList());
        map.put(FacilityDao.class, Collections.emptyList());
        map.put(MenuCategoryDao.class, Collections.emptyList());
        map.put(MenuItemEntityDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuItemDao getAllergenDao() {
        MenuItemDao allergenDao;
        if (this.allergenDao != null) {
            return this.allergenDao;
        }
        synchronized (this) {
            if (this.allergenDao == null) {
                this.allergenDao = new MenuItemDao(this);
            }
            allergenDao = this.allergenDao;
        }
        return allergenDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final ModifierGroupDao getFacilityDao() {
        ModifierGroupDao facilityDao;
        if (this.facilityDao != null) {
            return this.facilityDao;
        }
        synchronized (this) {
            if (this.facilityDao == null) {
                this.facilityDao = new ModifierGroupDao(this);
            }
            facilityDao = this.facilityDao;
        }
        return facilityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuCategoryDao getIngredientDao() {
        MenuCategoryDao ingredientDao;
        if (this.ingredientDao != null) {
            return this.ingredientDao;
        }
        synchronized (this) {
            if (this.ingredientDao == null) {
                this.ingredientDao = new MenuCategoryDao(this);
            }
            ingredientDao = this.ingredientDao;
        }
        return ingredientDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final AllergenDao getCategoryDao() {
        AllergenDao menuCategoryDao;
        if (this.menuCategoryDao != null) {
            return this.menuCategoryDao;
        }
        synchronized (this) {
            if (this.menuCategoryDao == null) {
                this.menuCategoryDao = new AllergenDao(this);
            }
            menuCategoryDao = this.menuCategoryDao;
        }
        return menuCategoryDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final ModifierItemDao getCategoryEntityDao() {
        ModifierItemDao menuCategoryEntityDao;
        if (this.menuCategoryEntityDao != null) {
            return this.menuCategoryEntityDao;
        }
        synchronized (this) {
            if (this.menuCategoryEntityDao == null) {
                this.menuCategoryEntityDao = new ModifierItemDao(this);
            }
            menuCategoryEntityDao = this.menuCategoryEntityDao;
        }
        return menuCategoryEntityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final FacilityDao getItemDao() {
        FacilityDao menuItemDao;
        if (this.menuItemDao != null) {
            return this.menuItemDao;
        }
        synchronized (this) {
            if (this.menuItemDao == null) {
                // Unlike the other getters, this DAO is built with its no-argument constructor and
                // wired by hand. All four fields are set before the object is stored in the
                // volatile field, so unlocked readers never see a half-wired DAO.
                FacilityDao newFacilityDao = new FacilityDao();
                newFacilityDao.database = this;
                newFacilityDao.insertionAdapter = new app.database.dao.DaoCallable(newFacilityDao, this, 1);
                // DeleteFacilitiesQuery is built twice with the arguments 0 and 1, and the two
                // objects fill two separate fields.
                newFacilityDao.clientBuilder = new app.database.dao.DeleteFacilitiesQuery(this, 0);
                newFacilityDao.deleteStatement = new app.database.dao.DeleteFacilitiesQuery(this, 1);
                this.menuItemDao = newFacilityDao;
            }
            menuItemDao = this.menuItemDao;
        }
        return menuItemDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final StoreDao getItemEntityDao() {
        StoreDao menuItemEntityDao;
        if (this.menuItemEntityDao != null) {
            return this.menuItemEntityDao;
        }
        synchronized (this) {
            if (this.menuItemEntityDao == null) {
                this.menuItemEntityDao = new StoreDao(this);
            }
            menuItemEntityDao = this.menuItemEntityDao;
        }
        return menuItemEntityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final IngredientDao getGroupDao() {
        IngredientDao modifierGroupDao;
        if (this.modifierGroupDao != null) {
            return this.modifierGroupDao;
        }
        synchronized (this) {
            if (this.modifierGroupDao == null) {
                this.modifierGroupDao = new IngredientDao(this);
            }
            modifierGroupDao = this.modifierGroupDao;
        }
        return modifierGroupDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuCategoryEntityDao getModifierDao() {
        MenuCategoryEntityDao modifierItemDao;
        if (this.modifierItemDao != null) {
            return this.modifierItemDao;
        }
        synchronized (this) {
            if (this.modifierItemDao == null) {
                this.modifierItemDao = new MenuCategoryEntityDao(this);
            }
            modifierItemDao = this.modifierItemDao;
        }
        return modifierItemDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuItemEntityDao getStoreDao() {
        MenuItemEntityDao storeDao;
        if (this.storeDao != null) {
            return this.storeDao;
        }
        synchronized (this) {
            if (this.storeDao == null) {
                this.storeDao = new MenuItemEntityDao(this);
            }
            storeDao = this.storeDao;
        }
        return storeDao;
    }
}
