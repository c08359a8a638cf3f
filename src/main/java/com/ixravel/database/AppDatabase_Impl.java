package com.ixravel.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import dao.AllergenDao;
import dao.DeletionAdapter;
import app.database.dao.FacilityDao;
import dao.FacilityStatement;
import dao.IngredientDao;
import dao.InsertionAdapter;
import app.database.dao.MenuCategoryDao;
import dao.MenuCategoryEntityDao;
import dao.MenuCategoryStatement;
import app.database.dao.MenuItemDao;
import dao.MenuItemEntityDao;
import dao.MenuItemStatement;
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

/**
 * Each DAO field is volatile so a getter's unlocked first read sees a fully built DAO published by
 * another thread.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile MenuCategoryDao menuCategoryDao;
    public volatile MenuItemDao menuItemDao;
    public volatile ModifierGroupDao modifierGroupDao;
    public volatile ModifierItemDao modifierItemDao;
    public volatile IngredientDao ingredientDao;
    public volatile AllergenDao allergenDao;
    public volatile StoreDao storeDao;
    public volatile FacilityDao facilityDao;
    public volatile MenuCategoryEntityDao menuCategoryEntityDao;
    public volatile MenuItemEntityDao menuItemEntityDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Observers are notified only for tables listed here, so a new table must be added to this
        // list. The two empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "menu_categories", "menu_items", "modifier_groups", "modifier_items", "ingredients", "allergens", "stores", "facilities", "menu_categories_entity", "menu_items_entity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Both delegate fields are set before the delegate is wrapped in RoomOpenHelper on the
        // next lines.
        androidx.databinding.v delegate = new androidx.databinding.v(0, 0);
        delegate.b = this;
        delegate.a = 11;
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration, delegate);
        // The file name comes from the configuration; a null name gives an in-memory database that
        // is lost when closed.
        return new FrameworkSQLiteOpenHelper(databaseConfiguration.context, databaseConfiguration.name, openHelperCallback, false, false);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // Returns an empty list, so Room runs no auto-migrations and any schema change needs
        // migrations supplied through the builder configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, which matches the empty migration list
        // above.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter supplied when
        // the database is built.
        HashMap map = new HashMap();
        map.put(MenuCategoryDao.class, Collections.emptyList());
        map.put(MenuItemDao.class, Collections.emptyList());
        map.put(ModifierGroupDao.class, Collections.emptyList());
        map.put(ModifierItemDao.class, Collections.emptyList());
        map.put(IngredientDao.class, Collections.emptyList());
        map.put(AllergenDao.class, Collections.emptyList());
        map.put(StoreDao.class, Collections.emptyList());
        map.put(FacilityDao.class, Collections.emptyList());
        map.put(MenuCategoryEntityDao.class, Collections.emptyList());
        map.put(MenuItemEntityDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.ixravel.database.AppDatabase
    public final AllergenDao getAllergenDao() {
        AllergenDao allergenDao;
        // Fast path without locking. Because the field is volatile, a non-null value can be
        // returned as is.
        if (this.allergenDao != null) {
            return this.allergenDao;
        }
        // Checking again under the lock means two threads that both passed the first check still
        // create only one DAO.
        synchronized (this) {
            if (this.allergenDao == null) {
                this.allergenDao = new AllergenDao(this);
            }
            allergenDao = this.allergenDao;
        }
        return allergenDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final FacilityDao getFacilityDao() {
        FacilityDao facilityDao;
        if (this.facilityDao != null) {
            return this.facilityDao;
        }
        synchronized (this) {
            if (this.facilityDao == null) {
                // The DAO is fully wired before it is stored in the volatile field, so other
                // threads never see it half set up.
                FacilityDao newFacilityDao = new FacilityDao();
                newFacilityDao.database = this;
                newFacilityDao.insertionAdapter = new InsertionAdapter(newFacilityDao, this, 1);
                newFacilityDao.deletionAdapter = new DeletionAdapter(newFacilityDao, this, 1);
                newFacilityDao.firstStatement = new FacilityStatement(this, 0);
                newFacilityDao.secondStatement = new FacilityStatement(this, 1);
                this.facilityDao = newFacilityDao;
            }
            facilityDao = this.facilityDao;
        }
        return facilityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final IngredientDao getIngredientDao() {
        IngredientDao ingredientDao;
        if (this.ingredientDao != null) {
            return this.ingredientDao;
        }
        synchronized (this) {
            if (this.ingredientDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.ingredientDao = new IngredientDao(this);
            }
            ingredientDao = this.ingredientDao;
        }
        return ingredientDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuCategoryDao getMenuCategoryDao() {
        MenuCategoryDao menuCategoryDao;
        if (this.menuCategoryDao != null) {
            return this.menuCategoryDao;
        }
        synchronized (this) {
            if (this.menuCategoryDao == null) {
                // The DAO is built completely before it is assigned, as in getFacilityDao, so the
                // unlocked read above never returns a partly wired DAO.
                MenuCategoryDao newMenuCategoryDao = new MenuCategoryDao();
                newMenuCategoryDao.database = this;
                newMenuCategoryDao.insertionAdapter = new InsertionAdapter(newMenuCategoryDao, this, 3);
                newMenuCategoryDao.deletionAdapter = new DeletionAdapter(newMenuCategoryDao, this, 3);
                newMenuCategoryDao.firstStatement = new MenuCategoryStatement(this, 0);
                newMenuCategoryDao.secondStatement = new MenuCategoryStatement(this, 1);
                this.menuCategoryDao = newMenuCategoryDao;
            }
            menuCategoryDao = this.menuCategoryDao;
        }
        return menuCategoryDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuCategoryEntityDao getMenuCategoryEntityDao() {
        MenuCategoryEntityDao menuCategoryEntityDao;
        if (this.menuCategoryEntityDao != null) {
            return this.menuCategoryEntityDao;
        }
        synchronized (this) {
            if (this.menuCategoryEntityDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.menuCategoryEntityDao = new MenuCategoryEntityDao(this);
            }
            menuCategoryEntityDao = this.menuCategoryEntityDao;
        }
        return menuCategoryEntityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuItemDao getMenuItemDao() {
        MenuItemDao menuItemDao;
        if (this.menuItemDao != null) {
            return this.menuItemDao;
        }
        synchronized (this) {
            if (this.menuItemDao == null) {
                // The DAO is built completely before it is assigned, as in getFacilityDao.
                MenuItemDao newMenuItemDao = new MenuItemDao();
                newMenuItemDao.database = this;
                newMenuItemDao.insertionAdapter = new InsertionAdapter(newMenuItemDao, this, 5);
                newMenuItemDao.deletionAdapter = new DeletionAdapter(newMenuItemDao, this, 5);
                newMenuItemDao.firstStatement = new MenuItemStatement(this, 0);
                newMenuItemDao.secondStatement = new MenuItemStatement(this, 1);
                this.menuItemDao = newMenuItemDao;
            }
            menuItemDao = this.menuItemDao;
        }
        return menuItemDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final MenuItemEntityDao getMenuItemEntityDao() {
        MenuItemEntityDao menuItemEntityDao;
        if (this.menuItemEntityDao != null) {
            return this.menuItemEntityDao;
        }
        synchronized (this) {
            if (this.menuItemEntityDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.menuItemEntityDao = new MenuItemEntityDao(this);
            }
            menuItemEntityDao = this.menuItemEntityDao;
        }
        return menuItemEntityDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final ModifierGroupDao getModifierGroupDao() {
        ModifierGroupDao modifierGroupDao;
        if (this.modifierGroupDao != null) {
            return this.modifierGroupDao;
        }
        synchronized (this) {
            if (this.modifierGroupDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.modifierGroupDao = new ModifierGroupDao(this);
            }
            modifierGroupDao = this.modifierGroupDao;
        }
        return modifierGroupDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final ModifierItemDao getModifierItemDao() {
        ModifierItemDao modifierItemDao;
        if (this.modifierItemDao != null) {
            return this.modifierItemDao;
        }
        synchronized (this) {
            if (this.modifierItemDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.modifierItemDao = new ModifierItemDao(this);
            }
            modifierItemDao = this.modifierItemDao;
        }
        return modifierItemDao;
    }

    @Override // com.ixravel.database.AppDatabase
    public final StoreDao getStoreDao() {
        StoreDao storeDao;
        if (this.storeDao != null) {
            return this.storeDao;
        }
        synchronized (this) {
            if (this.storeDao == null) {
                // This uses the same lazy, locked creation as getAllergenDao.
                this.storeDao = new StoreDao(this);
            }
            storeDao = this.storeDao;
        }
        return storeDao;
    }
}
