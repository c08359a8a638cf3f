/*
 * Bundles many unrelated callbacks and helpers into one class whose behaviour is chosen by two
 * shared fields: an int type and an Object target that each method casts to the class it needs.
 * Each constructor sets up one such pair. Examples are JPEG quality 100 for bitmap transcoding, a
 * start CalendarDay and month count for a calendar index, a themed AlertParams for building
 * dialogs, a 256-slot array with a fill count, or a selector plus an owner object for
 * window-inset, location-settings and network-response callbacks. The fields are never checked, so
 * an instance must only receive the calls that match how it was built; a mismatched call fails
 * with a ClassCastException. Two static methods stand apart: one creates the local Room tables and
 * the other checks, column by column, that the on-disk schema matches them.
 */
package androidx.databinding;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import app.calendar.DateRangeIndex;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.LocationMapCallback;
import com.ixravel.order.views.OrderTrackActivity;
import com.ixravel.order.views.OrderTypeActivity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import androidx.coordinatorlayout.widget.CoordinatorInsets;
import com.google.android.material.appbar.AppBarInsets;

import e9.InsetsCallback;
import e9.ThemedBottomSheetDialog;

import androidx.activity.result.IntentSenderRequest;

import app.ui.AlertController;
import app.ui.AlertDialog;
import app.ui.AlertParams;
import app.ui.ChoiceAdapter;
import app.ui.InvalidScopeException;
import app.ui.ItemClickListener;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.cart.AppHelper;
import app.cart.SessionStore;

import androidx.sqlite.db.SupportSQLiteDatabase;

import logging.ErrorLogger;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

import p8.MapCallback;

import app.menu.InsetNavigationView;
import app.menu.NavMenuPresenter;

import r1.LocalizationManager;

import r4.ResultStatus;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import util.Checks;

import com.google.android.gms.tasks.OnCompleteListener;

import app.prefs.ResponseCallback;

import app.api2.ApiClient;

import z9.InsetsHolder;

import zb.Config;
import zb.Mode;

public final class v implements l_2, LocalizationManager, ResourceTranscoder, DateRangeIndex, OnApplyWindowInsetsListener, OnCompleteListener, MapCallback, ResponseCallback {

    /**
     * Meaning depends on the constructor: bitmap compression quality, number of calendar months
     * for getCount, dialog theme id, count of filled array slots, or the selector that picks a
     * branch in the callback switches. The single-int constructor leaves it at 0 in modes 3 and 5.
     */
    public int type;
    /**
     * The object every method casts before use, for example a Bitmap.CompressFormat, Mode,
     * ResultStatus, CalendarDay, AlertParams, Object[256], a View, or the activity, layout or
     * dialog a callback acts on. It must match the calls made on this instance.
     */
    public Object target;

    private void initTargetAndType(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Chooses the target for the single-int constructor. Mode 3 gives ResultStatus.SUCCESS and
     * mode 5 gives Mode.DEFAULT. Every other value gives JPEG with quality 100 for transcode. For
     * example, new v(3) ends with target ResultStatus.SUCCESS and type 0.
     */
    private void initDefault(int mode) {
        if (mode != 3) {
            if (mode != 5) {
                initTargetAndType(Bitmap.CompressFormat.JPEG, 100);
            } else {
                target = Mode.DEFAULT;
            }
        } else {
            target = ResultStatus.SUCCESS;
        }
    }

    /**
     * The argument only selects a mode for initDefault and is not stored, so new v(7) and new v(0)
     * both end up as JPEG at quality 100.
     */
    public v(int size) {
        initDefault(size);
    }

    /**
     * Returns a new instance on each call, not a shared one; mode 5 prepares it for toConfig.
     */
    public static v getInstance() {
        return new v(5);
    }

    /**
     * Stores both values as given; the later calls made on the instance decide what the
     * Serializable has to be.
     */
    public v(int type, Serializable s) {
        this.type = type;
        this.target = s;
    }

    /**
     * Sets up a bounded append buffer: type starts at 0 and counts the filled slots of this
     * 256-element array, which addElement fills in order.
     */
    public v() {
        this.target = new Object[256];
    }

    public v(int first, int second) {
    }

    /**
     * Generic pairing, used for example by onSuccess to build a response callback whose target is
     * the calling instance and whose type picks the branch.
     */
    public v(Object value, int type) {
        this.initTargetAndType(value, type);
    }

    /**
     * Prepares an instance for the dialog setters and buildDialog: target becomes an AlertParams
     * over a themed context, and type keeps the theme id that buildDialog passes to the
     * AlertDialog constructor.
     */
    public v(Context context) {
        // Resolves a theme id starting from 0. That result is resolved once more for the wrapper
        // context below, while the first result is the one stored in type.
        int theme = AlertDialog.resolveTheme(0, context);
        this.target = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveTheme(theme, context)));
        this.type = theme;
    }

    /**
     * Stores opType in type and gives target a new y_2 built from the arguments and this instance,
     * so the y_2 holds a reference back to this v.
     */
    public v(x_2 instance, int keyEventHandler, ReferenceQueue<x_2> referenceQueue, int opType) {
        this.type = opType;
        if (opType != 1) {
            this.target = new y_2(instance, keyEventHandler, this, referenceQueue);
        } else {
            this.target = new y_2(instance, keyEventHandler, this, referenceQueue);
        }
    }

    /**
     * Returns the number of whole months from target's month to newPosition's month, ignoring days
     * because both dates are pinned to day 1. CalendarDay months are treated as zero-based here,
     * hence the +1. Example: target month 10 of year Y and newPosition month 1 of year Y+1 become
     * months 11 and 2, a Period of 3 months, so the result is 3. An earlier newPosition gives a
     * negative number.
     */
    @Override
    public int indexOf(CalendarDay newPosition) {
        return (int) Period.between(LocalDate.of(((CalendarDay) target).getYear(), ((CalendarDay) target).getMonth() + 1, 1), LocalDate.of(newPosition.getYear(), newPosition.getMonth() + 1, 1)).toTotalMonths();
    }

    /**
     * Creates every table the validator below expects, plus Room's master table. CREATE TABLE IF
     * NOT EXISTS lets this run on a database that already has the tables without failing, but it
     * does not alter an existing table whose columns differ; such a mismatch shows up only in
     * validateTables.
     */
    public static void createCallback(SupportSQLiteDatabase db) {
        // Column lists and NOT NULL flags here must stay in step with the TableInfo entries in
        // validateTables, or validation reports the table as mismatched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_categories` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` TEXT NOT NULL, `application_id` TEXT, `name` TEXT, `menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, `ar_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_groups` (`item_group_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`item_ingredient_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `allergens` (`item_allergen_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` TEXT NOT NULL, `application_id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `facilities` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        // Unlike the older tables, the two entity tables make application_id NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_categories_entity` (`id` TEXT NOT NULL, `application_id` TEXT NOT NULL, `name` TEXT, `image_uri` TEXT, `display_order` INTEGER, `enabled` INTEGER, `excluded_locations` TEXT, `excluded_apps` TEXT, PRIMARY KEY(`id`))");
        // menu_items_entity has 19 columns; id, application_id, menu_category_id,
        // must_be_customized and is_combo are the NOT NULL ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items_entity` (`id` TEXT NOT NULL, `application_id` TEXT NOT NULL, `menu_category_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image_uri` TEXT, `price` REAL, `prices` TEXT, `display_order` INTEGER, `must_be_customized` INTEGER NOT NULL, `is_combo` INTEGER NOT NULL, `enabled` INTEGER, `disable_for_pickup` INTEGER, `disable_for_delivery` INTEGER, `excluded_locations` TEXT, `out_of_stock_locations` TEXT, `excluded_apps` TEXT, `calories` TEXT, `calorie_count` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42 and overwrites any earlier hash. Room
        // compares this stored identity hash with the schema it expects when it opens the
        // database, so the literal has to change whenever any table definition above changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e4f9c58e72c2cd166187d626583d086')");
    }

    /**
     * For each table, builds the expected TableInfo and reads the actual one with TableInfo.read.
     * It returns a failed result for the first table whose columns, foreign keys or indices
     * differ, with both descriptions in the message, and checks no later tables after that. Only
     * when all ten tables match does it return success.
     */
    public static RoomOpenHelper.ValidationResult validateTables(SupportSQLiteDatabase db) {

        // The map capacity equals the column count. In each TableInfo.Column the third argument mirrors
        // NOT NULL and the fourth is 1 only for the primary key column, matching the CREATE
        // statements.
        final HashMap<String, TableInfo.Column> menuCategoriesColumns = new HashMap<String, TableInfo.Column>(4);
        menuCategoriesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        menuCategoriesColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        menuCategoriesColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        menuCategoriesColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are declared for any table, so both sets stay empty for every
        // table below.
        final HashSet menuCategoriesForeignKeys = new HashSet(0);
        final HashSet menuCategoriesIndices = new HashSet(0);
        final TableInfo menuCategoriesExpected = new TableInfo("menu_categories", menuCategoriesColumns, menuCategoriesForeignKeys, menuCategoriesIndices);
        // Reads the table's current schema from the open database, the value compared against the
        // expected description next.
        final TableInfo menuCategoriesFound = TableInfo.read(db, "menu_categories");
        if (!menuCategoriesExpected.equals(menuCategoriesFound)) {
            // The message names the table and its entity class, then lists the expected schema
            // followed by the one found.
            return new RoomOpenHelper.ValidationResult(false, "menu_categories(com.ixravel.database.entities.MenuCategoryDb).\n Expected:\n" + menuCategoriesExpected + "\n Found:\n" + menuCategoriesFound);
        }
        final HashMap<String, TableInfo.Column> menuItemsColumns = new HashMap<String, TableInfo.Column>(7);
        menuItemsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        menuItemsColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        menuItemsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        menuItemsColumns.put("menu_category_id", new TableInfo.Column("menu_category_id", "TEXT", false, 0, null, 1));
        menuItemsColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        menuItemsColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        menuItemsColumns.put("ar_name", new TableInfo.Column("ar_name", "TEXT", false, 0, null, 1));
        final HashSet menuItemsForeignKeys = new HashSet(0);
        final HashSet menuItemsIndices = new HashSet(0);
        final TableInfo menuItemsExpected = new TableInfo("menu_items", menuItemsColumns, menuItemsForeignKeys, menuItemsIndices);
        final TableInfo menuItemsFound = TableInfo.read(db, "menu_items");
        if (!menuItemsExpected.equals(menuItemsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "menu_items(com.ixravel.database.entities.MenuItemDb).\n Expected:\n" + menuItemsExpected + "\n Found:\n" + menuItemsFound);
        }
        // modifier_groups is keyed by item_group_id rather than id, and its type column is the
        // only NOT NULL one besides the key.
        final HashMap<String, TableInfo.Column> modifierGroupsColumns = new HashMap<String, TableInfo.Column>(6);
        modifierGroupsColumns.put("item_group_id", new TableInfo.Column("item_group_id", "TEXT", true, 1, null, 1));
        modifierGroupsColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        modifierGroupsColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        modifierGroupsColumns.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1));
        modifierGroupsColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        modifierGroupsColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet modifierGroupsForeignKeys = new HashSet(0);
        final HashSet modifierGroupsIndices = new HashSet(0);
        final TableInfo modifierGroupsExpected = new TableInfo("modifier_groups", modifierGroupsColumns, modifierGroupsForeignKeys, modifierGroupsIndices);
        final TableInfo modifierGroupsFound = TableInfo.read(db, "modifier_groups");
        if (!modifierGroupsExpected.equals(modifierGroupsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "modifier_groups(com.ixravel.database.entities.ModifierGroupDb).\n Expected:\n" + modifierGroupsExpected + "\n Found:\n" + modifierGroupsFound);
        }
        // Keyed by item_group_modifier_id; created is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> modifierItemsColumns = new HashMap<String, TableInfo.Column>(7);
        modifierItemsColumns.put("item_group_modifier_id", new TableInfo.Column("item_group_modifier_id", "TEXT", true, 1, null, 1));
        modifierItemsColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        modifierItemsColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        modifierItemsColumns.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1));
        modifierItemsColumns.put("modifier_group_id", new TableInfo.Column("modifier_group_id", "TEXT", false, 0, null, 1));
        modifierItemsColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        modifierItemsColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        final HashSet modifierItemsForeignKeys = new HashSet(0);
        final HashSet modifierItemsIndices = new HashSet(0);
        final TableInfo modifierItemsExpected = new TableInfo("modifier_items", modifierItemsColumns, modifierItemsForeignKeys, modifierItemsIndices);
        final TableInfo modifierItemsFound = TableInfo.read(db, "modifier_items");
        if (!modifierItemsExpected.equals(modifierItemsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "modifier_items(com.ixravel.database.entities.ModifierItemDb).\n Expected:\n" + modifierItemsExpected + "\n Found:\n" + modifierItemsFound);
        }
        // ingredients and allergens share the same five-column shape, each keyed by its own link
        // id, with no NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> ingredientsColumns = new HashMap<String, TableInfo.Column>(5);
        ingredientsColumns.put("item_ingredient_id", new TableInfo.Column("item_ingredient_id", "TEXT", true, 1, null, 1));
        ingredientsColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        ingredientsColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        ingredientsColumns.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1));
        ingredientsColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet ingredientsForeignKeys = new HashSet(0);
        final HashSet ingredientsIndices = new HashSet(0);
        final TableInfo ingredientsExpected = new TableInfo("ingredients", ingredientsColumns, ingredientsForeignKeys, ingredientsIndices);
        final TableInfo ingredientsFound = TableInfo.read(db, "ingredients");
        if (!ingredientsExpected.equals(ingredientsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "ingredients(com.ixravel.database.entities.IngredientDb).\n Expected:\n" + ingredientsExpected + "\n Found:\n" + ingredientsFound);
        }
        final HashMap<String, TableInfo.Column> allergensColumns = new HashMap<String, TableInfo.Column>(5);
        allergensColumns.put("item_allergen_id", new TableInfo.Column("item_allergen_id", "TEXT", true, 1, null, 1));
        allergensColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        allergensColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        allergensColumns.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1));
        allergensColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet allergensForeignKeys = new HashSet(0);
        final HashSet allergensIndices = new HashSet(0);
        final TableInfo allergensExpected = new TableInfo("allergens", allergensColumns, allergensForeignKeys, allergensIndices);
        final TableInfo allergensFound = TableInfo.read(db, "allergens");
        if (!allergensExpected.equals(allergensFound)) {
            return new RoomOpenHelper.ValidationResult(false, "allergens(com.ixravel.database.entities.AllergenDb).\n Expected:\n" + allergensExpected + "\n Found:\n" + allergensFound);
        }
        // stores is keyed by id and carries menu_item_id; none of its other columns are NOT NULL.
        final HashMap<String, TableInfo.Column> storesColumns = new HashMap<String, TableInfo.Column>(4);
        storesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        storesColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        storesColumns.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1));
        storesColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet storesForeignKeys = new HashSet(0);
        final HashSet storesIndices = new HashSet(0);
        final TableInfo storesExpected = new TableInfo("stores", storesColumns, storesForeignKeys, storesIndices);
        final TableInfo storesFound = TableInfo.read(db, "stores");
        if (!storesExpected.equals(storesFound)) {
            return new RoomOpenHelper.ValidationResult(false, "stores(com.ixravel.database.entities.StoreDb).\n Expected:\n" + storesExpected + "\n Found:\n" + storesFound);
        }
        // facilities has the smallest shape: the key, application_id and data.
        final HashMap<String, TableInfo.Column> facilitiesColumns = new HashMap<String, TableInfo.Column>(3);
        facilitiesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        facilitiesColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        facilitiesColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet facilitiesForeignKeys = new HashSet(0);
        final HashSet facilitiesIndices = new HashSet(0);
        final TableInfo facilitiesExpected = new TableInfo("facilities", facilitiesColumns, facilitiesForeignKeys, facilitiesIndices);
        final TableInfo facilitiesFound = TableInfo.read(db, "facilities");
        if (!facilitiesExpected.equals(facilitiesFound)) {
            return new RoomOpenHelper.ValidationResult(false, "facilities(com.ixravel.database.entities.FacilityEntity).\n Expected:\n" + facilitiesExpected + "\n Found:\n" + facilitiesFound);
        }
        // application_id is NOT NULL here, unlike in the older tables, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> categoryEntityColumns = new HashMap<String, TableInfo.Column>(8);
        categoryEntityColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        categoryEntityColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", true, 0, null, 1));
        categoryEntityColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        categoryEntityColumns.put("image_uri", new TableInfo.Column("image_uri", "TEXT", false, 0, null, 1));
        categoryEntityColumns.put("display_order", new TableInfo.Column("display_order", "INTEGER", false, 0, null, 1));
        categoryEntityColumns.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, 1));
        categoryEntityColumns.put("excluded_locations", new TableInfo.Column("excluded_locations", "TEXT", false, 0, null, 1));
        categoryEntityColumns.put("excluded_apps", new TableInfo.Column("excluded_apps", "TEXT", false, 0, null, 1));
        final HashSet categoryEntityForeignKeys = new HashSet(0);
        final HashSet categoryEntityIndices = new HashSet(0);
        final TableInfo categoryEntityExpected = new TableInfo("menu_categories_entity", categoryEntityColumns, categoryEntityForeignKeys, categoryEntityIndices);
        final TableInfo categoryEntityFound = TableInfo.read(db, "menu_categories_entity");
        if (!categoryEntityExpected.equals(categoryEntityFound)) {
            return new RoomOpenHelper.ValidationResult(false, "menu_categories_entity(com.ixravel.database.entities.MenuCategoryEntity).\n Expected:\n" + categoryEntityExpected + "\n Found:\n" + categoryEntityFound);
        }
        // price is the only REAL column in the whole schema; every other non-text column is
        // INTEGER.
        final HashMap<String, TableInfo.Column> itemEntityColumns = new HashMap<String, TableInfo.Column>(19);
        itemEntityColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        itemEntityColumns.put("application_id", new TableInfo.Column("application_id", "TEXT", true, 0, null, 1));
        itemEntityColumns.put("menu_category_id", new TableInfo.Column("menu_category_id", "TEXT", true, 0, null, 1));
        itemEntityColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("image_uri", new TableInfo.Column("image_uri", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        itemEntityColumns.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("display_order", new TableInfo.Column("display_order", "INTEGER", false, 0, null, 1));
        itemEntityColumns.put("must_be_customized", new TableInfo.Column("must_be_customized", "INTEGER", true, 0, null, 1));
        itemEntityColumns.put("is_combo", new TableInfo.Column("is_combo", "INTEGER", true, 0, null, 1));
        itemEntityColumns.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, 1));
        itemEntityColumns.put("disable_for_pickup", new TableInfo.Column("disable_for_pickup", "INTEGER", false, 0, null, 1));
        itemEntityColumns.put("disable_for_delivery", new TableInfo.Column("disable_for_delivery", "INTEGER", false, 0, null, 1));
        itemEntityColumns.put("excluded_locations", new TableInfo.Column("excluded_locations", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("out_of_stock_locations", new TableInfo.Column("out_of_stock_locations", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("excluded_apps", new TableInfo.Column("excluded_apps", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("calories", new TableInfo.Column("calories", "TEXT", false, 0, null, 1));
        itemEntityColumns.put("calorie_count", new TableInfo.Column("calorie_count", "INTEGER", false, 0, null, 1));
        final HashSet itemEntityForeignKeys = new HashSet(0);
        final HashSet itemEntityIndices = new HashSet(0);
        final TableInfo itemEntityExpected = new TableInfo("menu_items_entity", itemEntityColumns, itemEntityForeignKeys, itemEntityIndices);
        final TableInfo itemEntityFound = TableInfo.read(db, "menu_items_entity");
        if (!itemEntityExpected.equals(itemEntityFound)) {
            return new RoomOpenHelper.ValidationResult(false, "menu_items_entity(com.ixravel.database.entities.MenuItemEntity).\n Expected:\n" + itemEntityExpected + "\n Found:\n" + itemEntityFound);
        }
        // Reached only when every table matched; the null message means there is no error text.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Compresses the decoded Bitmap into bytes, using target as the format and type as the
     * quality, so an instance from the single-int default path gives JPEG at quality 100. The
     * options argument is not read.
     */
    @Override
    public Resource transcode(Resource dataCache, Options decoded) {
        // The stream grows as compress writes, so no size is needed up front. compress must finish
        // before recycle below releases the input resource, and toByteArray copies the encoded
        // bytes out for the returned BytesResource.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) dataCache.get()).compress((Bitmap.CompressFormat) target, type, stream);
        // The input resource is released here because its pixels are already encoded into the
        // stream.
        dataCache.recycle();
        return new BytesResource(stream.toByteArray());
    }

    @Override
    public void c(LifecycleOwner owner) {

    }

    /**
     * The month count held in type; together with getItem this lets the calendar page through that
     * many months starting at target.
     */
    @Override
    public int getCount() {
        return type;
    }

    /**
     * Maps a page position to a date by adding that many months to target while keeping its day.
     * plusMonths clamps to the month's last valid day, so day 31 plus one month into a 30-day
     * month gives day 30. The month is converted back to zero-based for CalendarDay, the inverse
     * of indexOf for dates on day 1.
     */
    @Override
    public CalendarDay getItem(int position) {

        LocalDate month = LocalDate.of(((CalendarDay) target).getYear(), ((CalendarDay) target).getMonth() + 1, ((CalendarDay) target).getDay()).plusMonths(position);
        return CalendarDay.from(month.getYear(), month.getMonthValue() - 1, month.getDayOfMonth());
    }

    @Override
    public void d(Object message) {
        switch (type) {
            case 0:
                AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
                throw null;
            default:
                AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
                throw null;
        }
    }

    @Override
    public void e(Object info) {
        switch (type) {
            case 0:
                AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(info);
                throw null;
            default:
                AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(info);
                throw null;
        }
    }

    /**
     * Acts once per drawn route: routeDrawn is cleared before zooming, so later calls do nothing
     * until it is set again. The camera only zooms out to level 12 when it is closer than that; a
     * view at 12 or wider is left alone.
     */
    @Override
    public void zoomMapToCity() {
        // target must be a LocationMapCallback whose activity is an OrderTrackActivity, because
        // both casts below depend on it.
        LocationMapCallback locationMapCallback = (LocationMapCallback) this.target;
        BaseActivity activity = locationMapCallback.activity;
        if (((OrderTrackActivity) activity).routeDrawn) {
            ((OrderTrackActivity) activity).routeDrawn = false;

            if (((OrderTrackActivity) activity).map.getCameraPosition().zoom > 12.0F) {
                GoogleMap map = ((OrderTrackActivity) locationMapCallback.activity).map;
                // The camera update for zoom level 12 goes to the map at once; the maps library
                // builds it and sends it over its binders.
                map.moveCamera(CameraUpdateFactory.zoomTo(12.0F));
            }
        }
    }

    /**
     * Pairs type with the Mode in target. After getInstance() this is Config(0, Mode.DEFAULT).
     */
    public Config toConfig() {
        return new Config(type, (Mode) target);
    }

    /**
     * Copies the collected AlertParams into a new AlertDialog's controller and returns the dialog
     * without showing it. Each params field is read only here, so setter calls made after this
     * point do not reach the returned dialog.
     */
    public AlertDialog buildDialog() {
        ListAdapter listAdapter;
        // type holds the theme id stored by the Context constructor.
        final AlertDialog dialog = new AlertDialog(((AlertParams) this.target).context, this.type);
        final AlertParams p = (AlertParams) this.target;
        View mCustomTitleView = p.customView;
        final AlertController mAlert = dialog.controller;
        // A custom title view takes the place of both title and icon; those two are copied only
        // when it is null.
        if (mCustomTitleView != null) {
            mAlert.customView = mCustomTitleView;
        } else {
            CharSequence title = p.title;
            if (title != null) {
                mAlert.title = title;
                // The controller's views may not exist yet; when they do, the new value is pushed
                // to them at once as well as stored.
                if (mAlert.titleView != null) {
                    mAlert.titleView.setText(title);
                }
            }
            Drawable icon = p.icon;
            if (icon != null) {
                mAlert.icon = icon;
                mAlert.iconId = 0;
                if (mAlert.iconView != null) {
                    mAlert.iconView.setVisibility(View.VISIBLE);
                    mAlert.iconView.setImageDrawable(icon);
                }
            }
        }
        if (p.message != null) {
            CharSequence message = p.message;
            mAlert.message = message;
            if (mAlert.messageView != null) {
                mAlert.messageView.setText(message);
            }
        }
        // Only a positive button is wired, and only when it has text; its listener may be null.
        if (p.positiveText != null) {
            mAlert.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        // With an adapter present, a ListView is inflated from the controller's list layout. The
        // ListView is given the adapter, the preselected item and click handling, then stored in
        // the controller.
        if (p.adapter != null) {
            ListView listView = (ListView) p.inflater.inflate(mAlert.listLayoutResId, null);
            int resId = p.singleChoice ? mAlert.singleChoiceLayoutResId : mAlert.listItemLayoutResId;
            listAdapter = p.adapter;
            if (p.adapter == null) {
                listAdapter = new ChoiceAdapter(p.context, resId, android.R.id.text1, null);
            }
            mAlert.listAdapter = listAdapter;
            mAlert.checkedItem = p.checkedItem;
            // Clicks go through an ItemClickListener built from the params and the controller,
            // installed only when p.itemClickListener is set.
            if (p.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(0, p, mAlert));
            }
            if (p.singleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so at most one row stays checked.
                listView.setChoiceMode(1);
            }

            mAlert.listView = listView;
        }

        if (p.contentView != null) {
            mAlert.customViewContainer = p.contentView;
            mAlert.listPosition = 0;
            mAlert.dirty = false;
        }
        // Outside touches are turned on as a cancel trigger only when cancelable is true; nothing
        // is changed for false.
        dialog.setCancelable(p.cancelable);
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Both listeners are set even when null, which leaves the dialog without that listener.
        dialog.setOnCancelListener(p.cancelListener);
        dialog.setOnDismissListener(p.dismissListener);
        if (p.keyListener != null) {
            dialog.setOnKeyListener(p.keyListener);
        }
        return dialog;
    }

    /**
     * Appends at index type and advances it. Once all 256 slots are filled, further elements are
     * dropped without error. Example: after 256 calls type is 256, so the 257th call leaves both
     * the array and the count unchanged. Only valid on an instance from the no-argument
     * constructor.
     */
    public void addElement(Object element) {
        if (type < ((Object[]) this.target).length) {
            ((Object[]) this.target)[type] = element;
            type++;
        }
    }

    /**
     * The setters only record values in the AlertParams held by the Context constructor. They take
     * effect when buildDialog runs, and on any other instance the cast fails.
     */
    public void setCancelableFlag(boolean cancelable) {
        ((AlertParams) this.target).cancelable = cancelable;
    }

    public void setTitle(CharSequence value) {
        ((AlertParams) this.target).title = value;
    }

    public void setMessage(CharSequence value) {
        ((AlertParams) this.target).message = value;
    }

    /**
     * Stored as contentView, which buildDialog places into the controller's custom view container.
     */
    public void setCustomView(View view) {
        final AlertParams params = (AlertParams) this.target;
        params.contentView = view;
    }

    /**
     * Forwards to target, which must be a View for this instance.
     */
    @Override
    public void setVisibility(int visible) {
        ((android.view.View) (target)).setVisibility(visible);
    }

    /**
     * type picks which view or dialog target is and how the insets are applied to it. Branches 3
     * and 5 return the insets consumed, so children no longer see system window insets, while
     * branches 4 and the default pass them on unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (type) {
            case 0:
                // Compares the original top inset with the value updateTopInset returns; new
                // insets are built only if it changed. Example: top 24 adjusted to 0 gives insets
                // with top 0 and the other three sides copied.
                int top = insets.getSystemWindowInsetTop();
                int newTop = ((InvalidScopeException) target).updateTopInset(insets, null);

                if (top != newTop) {
                    insets = insets.replaceSystemWindowInsets(
                            insets.getSystemWindowInsetLeft(),
                            newTop,
                            insets.getSystemWindowInsetRight(),
                            insets.getSystemWindowInsetBottom());
                }
                // Lets the view run its default insets handling with the possibly adjusted top.
                return ViewCompat.onApplyWindowInsets(v, insets);

            case 1:
                CoordinatorLayout parent = (CoordinatorLayout) target;
                // Acts only when the insets change; ObjectsCompat.equals also covers null. The
                // stored flag is true only for non-null insets with a positive top inset, and
                // drawing stays enabled while that flag is set or a background exists.
                // (CoordinatorLayout keeps the insets and the flag in private fields: its own
                // setWindowInsets does this.)
                return CoordinatorInsets.setWindowInsets(parent, insets);

            case 2:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                // The insets are stored only when the bar fits system windows, so a bar that does
                // not is compared against null. Drawing stays off unless T is set and the top
                // inset is positive.
                // (AppBarLayout keeps them in private fields: its own onWindowInsetChanged does
                // this.)
                return AppBarInsets.onWindowInsetChanged(appBarLayout, insets);

            case 3:
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) target;
                // Insets are kept only when the layout fits system windows, otherwise null is
                // stored, so switching between fitting and not fitting still counts as a change.
                WindowInsetsCompat lastInsets2 = ViewCompat.getFitsSystemWindows(toolbarLayout) ? insets : null;
                // ObjectsCompat.equals treats two nulls as equal, so a layout that never fits
                // system windows never triggers a relayout here.
                if (!ObjectsCompat.equals(AppBarInsets.lastInsets(toolbarLayout), lastInsets2)) {
                    AppBarInsets.setLastInsets(toolbarLayout, lastInsets2);
                    // Layout is requested only on a real change, so repeated identical insets
                    // cause no extra layout pass.
                    toolbarLayout.requestLayout();
                }
                // Consuming stops these system window insets from reaching the layout's children.
                return insets.consumeSystemWindowInsets();

            case 4:
                // Replaces any earlier inset callback on the sheet with one built from the current
                // insets, so only the latest insets drive the window.
                ThemedBottomSheetDialog sheetDialog = (ThemedBottomSheetDialog) target;
                if (sheetDialog.callback != null) {
                    // Remove the callback if one already exists
                    sheetDialog.behavior.removeBottomSheetCallback(sheetDialog.callback);
                }
                // With null insets the old callback is removed and none is added; the null is
                // returned as is.
                if (insets != null) {
                    sheetDialog.callback = new InsetsCallback(sheetDialog.context, insets);
                    // The new callback is applied to the dialog's window once right away and then
                    // registered with the behavior.
                    sheetDialog.callback.applyTo(sheetDialog.getWindow());
                    BottomSheetBehavior behavior = sheetDialog.behavior;
                    // addBottomSheetCallback adds it only when it is not there yet.
                    behavior.addBottomSheetCallback(sheetDialog.callback);
                }
                // Insets go on unconsumed, so the dialog's views still receive them.
                return insets;

            case 5:
                InsetNavigationView insetNavigationView = (InsetNavigationView) target;
                // The Rect is allocated on first use and reused for every later dispatch.
                if (insetNavigationView.insets == null) {
                    insetNavigationView.insets = new Rect();
                }
                insetNavigationView.insets.set(insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        insets.getSystemWindowInsetBottom());
                NavMenuPresenter navMenuPresenter = insetNavigationView.presenter;
                int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                // Header top padding is recomputed only when the top inset changes. It is 0 when
                // the menu view already has children or padding is disabled; otherwise it equals
                // the top inset. For example, an empty menu view with padding enabled and a top
                // inset of 24 gives the header a top padding of 24.
                if (navMenuPresenter.topInset != systemWindowInsetTop) {
                    navMenuPresenter.topInset = systemWindowInsetTop;
                    int padding = (navMenuPresenter.menuView.getChildCount() > 0 || !navMenuPresenter.paddingEnabled) ? 0 : navMenuPresenter.topInset;
                    View view = navMenuPresenter.headerView;
                    view.setPadding(0, padding, 0, view.getPaddingBottom());
                }
                // Bottom padding follows the bottom inset on every dispatch and keeps whatever top
                // padding was set above.
                View view = navMenuPresenter.headerView;
                view.setPadding(0, view.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                // The menu view receives the full, unconsumed insets before this method consumes
                // them.
                ViewCompat.dispatchApplyWindowInsets(navMenuPresenter.menuView, insets);
                // Drawing is skipped when there are no system window insets or no scrim to draw.
                insetNavigationView.setWillNotDraw(!insets.hasSystemWindowInsets() || insetNavigationView.scrim == null);
                // Schedules a redraw on the next animation frame so the new inset area is painted.
                ViewCompat.postInvalidateOnAnimation(insetNavigationView);
                return insets.consumeSystemWindowInsets();

            default:
                // Only bottom, left and right are stored; the top inset is not, and apply then
                // works from the stored values.
                InsetsHolder insetsHolder = (InsetsHolder) target;
                insetsHolder.bottomInset = insets.getSystemWindowInsetBottom();
                insetsHolder.leftInset = insets.getSystemWindowInsetLeft();
                insetsHolder.rightInset = insets.getSystemWindowInsetRight();
                insetsHolder.apply();
                return insets;
        }
    }

    /**
     * Handles a location-settings check result for the activity in target. Type 0 is an
     * AddressActivity, 2 an OrderTrackActivity, and every other value, including 1, an
     * OrderTypeActivity. A successful task moves on to that activity's permission or location
     * request; a failure is printed and, for status 6, offered to the user for resolution.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0:
                // getResult(ApiException.class) rethrows a failed task's ApiException, so the
                // activity call that follows runs only on success.
                try {
                    ((Task<?>) task).getResult(ApiException.class);
                    ((AddressActivity) target).checkLocationPermission();
                } catch (ApiException ex) {
                    ex.printStackTrace();
                    // 6: the failure can be resolved by the user
                    if (ex.getStatusCode() == 6) {
                        // The resolution PendingIntent from the status is wrapped in an
                        // IntentSenderRequest and started through the activity's result launcher,
                        // which receives the outcome.
                        PendingIntent pendingIntent = ((ResolvableApiException) ex).getStatus().getResolution();
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        ((AddressActivity) target).resolutionLauncher
                                .launch(new IntentSenderRequest.Builder(intentSender).build());
                    } else if (ex.getStatusCode() == 8502) {
                        // 8502: the settings cannot be changed
                        ((AddressActivity) target).dismissDialogs();
                    }
                }
                break;
            case 2:
                try {
                    ((Task<?>) task).getResult(ApiException.class);
                    ((OrderTrackActivity) target).checkLocationPermission();
                } catch (ApiException ex) {
                    ex.printStackTrace();
                    if (ex.getStatusCode() == 6) {
                        // Starts the resolution with request code 1, which the activity's result
                        // handling receives back.
                        try {
                            ((ResolvableApiException) ex).startResolutionForResult((OrderTrackActivity) target, 1);
                        } catch (IntentSender.SendIntentException ex1) {
                            // Failing to send the intent is only printed, and the activity gets no
                            // result for it.
                            ex1.printStackTrace();
                        }

                    } else {
                        ex.getStatusCode();
                    }
                }
                break;
            default:
                try {
                    ((Task<?>) task).getResult(ApiException.class);
                    ((OrderTypeActivity) target).requestUserLocation();
                } catch (ApiException ex) {
                    ex.printStackTrace();
                    if (ex.getStatusCode() == 6) {
                        // Same flow as type 2, for the order-type screen, also with request code
                        // 1.
                        try {
                            ((ResolvableApiException) ex).startResolutionForResult((OrderTypeActivity) target, 1);
                        } catch (IntentSender.SendIntentException ex1) {
                            ex1.printStackTrace();
                        }

                    } else {
                        ex.getStatusCode();
                    }
                }
                break;
        }
    }

    /**
     * Every type logs the failure the same way through ErrorLogger.
     */
    @Override
    public void onError(Object info) {
        switch (this.type) {
            case 0:
                ErrorLogger.logError(info);
                break;
            case 1:
                ErrorLogger.logError(info);
                break;
            default:
                ErrorLogger.logError(info);
                break;
        }
    }

    /**
     * Logs the response text for every type; type 1 additionally sends a device update for the
     * signed-in user.
     */
    @Override
    public void onSuccess(Object info) {
        switch (type) {
            case 0:
                ErrorLogger.logMessage(info.toString());
                break;
            case 1:
                ErrorLogger.logMessage(info.toString());
                // Requires both a logged-in session and a non-empty user id; otherwise nothing
                // more is sent.
                if (SessionStore.getInstance().isLoggedIn()) {
                    if (!SessionStore.getInstance().getUserId().isEmpty()) {
                        // The nested request gets a new v with this instance as target and type 2,
                        // so its own onSuccess falls to the default branch and only logs, with no
                        // further update.
                        ApiClient.getInstance().updateDevice(SessionStore.getInstance().getUserId(), AppHelper.getInstance().getToken(), new v(this, 2));
                    }
                }
                break;
            default:
                ErrorLogger.logMessage(info.toString());
                break;
        }
    }

}
