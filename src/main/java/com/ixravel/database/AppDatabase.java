/*
 * Declares the Room database that hands out the app's ten DAO objects and holds one shared static
 * instance. The generated subclass implements each abstract getter.
 */
package com.ixravel.database;

import androidx.room.RoomDatabase;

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

public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;

    public abstract MenuItemDao getAllergenDao();
    public abstract ModifierGroupDao getFacilityDao();
    public abstract MenuCategoryDao getIngredientDao();
    public abstract AllergenDao getCategoryDao();
    public abstract ModifierItemDao getCategoryEntityDao();
    public abstract FacilityDao getItemDao();
    public abstract StoreDao getItemEntityDao();
    public abstract IngredientDao getGroupDao();
    public abstract MenuCategoryEntityDao getModifierDao();
    public abstract MenuItemEntityDao getStoreDao();


    /**
     * Returns the field as it is, with no lazy building, so callers get null until something has
     * assigned instance.
     */
    public static synchronized AppDatabase getInstance() {
        return instance;
    }
}
