package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.TranslatedEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.database.dao.MenuCategoryDao;
import app.database.migrations.Migration10To11;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * The local menu database: BaseApplication builds it (AppDatabase_Impl, found by name), the schema
 * is created, and the DAOs keep a store's menu as the backend stand-in serves it.
 */
@RunWith(AppTestRunner.class)
public class MenuDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabase.getInstance();
    }

    private void openOwn() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "menu_test_db")
                .addMigrations(Migration10To11.MIGRATION_10_11)
                .allowMainThreadQueries()
                .build();
    }

    /** The backend's whole menu goes into the tables of one store and reads back by store and category. */
    @Test
    public void menuSyncsIntoTheDatabaseAndReadsBack() throws Exception {
        JSONObject menu = get("menus/1");
        JSONArray data = menu.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject attributes = data.getJSONObject(i).getJSONObject("attributes");
            JSONObject category = attributes.getJSONObject("category");
            JSONObject name = category.getJSONObject("name");
            db.getIngredientDao().insert(new MenuCategoryEntity(category.getString("id"), "store-1",
                    new TranslatedEntity(name.getString("ar-sa"), name.getString("en-us"), ""), "",
                    category.getInt("display-order"), category.getInt("enabled"), new ArrayList<>(), new ArrayList<>()));
            JSONArray items = attributes.getJSONArray("items");
            List<MenuItemDb> rows = new ArrayList<>();
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                MenuItemDb row = new MenuItemDb();
                row.id = String.valueOf(item.getLong("id"));
                row.applicationId = "store-1";
                row.name = item.getJSONObject("name").getString("en-us");
                row.arabicName = item.getJSONObject("name").getString("ar-sa");
                row.menuCategoryId = category.getString("id");
                row.data = item.toString();
                rows.add(row);
            }
            db.getAllergenDao().insertAll(rows.toArray(new MenuItemDb[0]));
        }
        JSONArray groups = menu.getJSONObject("included").getJSONArray("modifierGroups");
        for (int i = 0; i < groups.length(); i++) {
            ModifierGroupDb group = new ModifierGroupDb();
            group.id = group.itemGroupId = String.valueOf(groups.getJSONObject(i).getLong("id"));
            group.applicationId = "store-1";
            group.data = groups.getJSONObject(i).toString();
            db.getFacilityDao().insert(group);
        }

        assertTrue(db.getIngredientDao().hasCategories("store-1"));
        assertFalse(db.getIngredientDao().hasCategories("store-2"));
        assertEquals(data.length(), db.getIngredientDao().getCategoriesForApplication("store-1").size());
        assertEquals("Sandwiches", db.getIngredientDao().findCategory("store-1", "20").getName().getEnglish());

        MenuItemDb wrap = db.getAllergenDao().findMenuItem("store-1", "201");
        assertEquals("Halloumi Wrap", wrap.name);
        assertEquals("20", wrap.menuCategoryId);
        assertEquals(1.6, new JSONObject(wrap.data).getDouble("price"), 0.0001);
        assertNull(db.getAllergenDao().findMenuItem("store-2", "201"));

        assertEquals(1, db.getFacilityDao().findByIds("store-1", new String[]{"501"}).size());
        assertEquals(2, db.getFacilityDao().findByIds("store-1", new String[]{"501", "502", "999"}).size());

        // A new sync of the store starts from an empty menu.
        db.getAllergenDao().deleteByStore("store-1");
        db.getIngredientDao().deleteByStore("store-1");
        assertNull(db.getAllergenDao().findMenuItem("store-1", "201"));
        assertFalse(db.getIngredientDao().hasCategories("store-1"));
    }

    /** Search by name is a LIKE on the stored names, in English or Arabic. */
    @Test
    public void searchFindsItemsByName() {
        MenuItemDb lassi = new MenuItemDb();
        lassi.id = "302";
        lassi.applicationId = "store-1";
        lassi.name = "Mango Lassi";
        lassi.arabicName = "لاسي مانجو";
        MenuItemDb juice = new MenuItemDb();
        juice.id = "301";
        juice.applicationId = "store-1";
        juice.name = "Fresh Lemon Mint";
        db.getAllergenDao().insertAll(lassi, juice);

        assertEquals(1, db.getAllergenDao().searchByName("%mango%").size());
        assertEquals("302", db.getAllergenDao().searchByArabicName("%مانجو%").get(0).id);
        assertEquals(0, db.getAllergenDao().searchByName("%burger%").size());
    }

    /** A database left at version 10 is migrated: menu_items gains ar_name, rows stay. */
    @Test
    public void migratesAVersion10Database() throws Exception {
        android.database.sqlite.SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("menu_test_db", 0, null);
        old.execSQL("CREATE TABLE `menu_items` (`id` TEXT NOT NULL, `application_id` TEXT, `name` TEXT, `menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO menu_items (id, application_id, name, menu_category_id, data, created) VALUES ('101', 'store-1', 'Mixed Grill Platter', '10', '{}', 0)");
        // the other tables were as they are at version 11 (the opened database's schema is validated)
        for (String table : new String[]{
                "`menu_categories` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "`modifier_groups` (`item_group_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))",
                "`modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))",
                "`ingredients` (`item_ingredient_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))",
                "`allergens` (`item_allergen_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))",
                "`stores` (`id` TEXT NOT NULL, `application_id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))",
                "`facilities` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))",
                "`menu_categories_entity` (`id` TEXT NOT NULL, `application_id` TEXT NOT NULL, `name` TEXT, `image_uri` TEXT, `display_order` INTEGER, `enabled` INTEGER, `excluded_locations` TEXT, `excluded_apps` TEXT, PRIMARY KEY(`id`))",
                "`menu_items_entity` (`id` TEXT NOT NULL, `application_id` TEXT NOT NULL, `menu_category_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image_uri` TEXT, `price` REAL, `prices` TEXT, `display_order` INTEGER, `must_be_customized` INTEGER NOT NULL, `is_combo` INTEGER NOT NULL, `enabled` INTEGER, `disable_for_pickup` INTEGER, `disable_for_delivery` INTEGER, `excluded_locations` TEXT, `out_of_stock_locations` TEXT, `excluded_apps` TEXT, `calories` TEXT, `calorie_count` INTEGER, PRIMARY KEY(`id`))"}) {
            old.execSQL("CREATE TABLE " + table);
        }
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '3e4f9c58e72c2cd166187d626583d086')");
        old.setVersion(10);
        old.close();

        openOwn();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(11, sql.getVersion());
        assertEquals("Mixed Grill Platter", db.getAllergenDao().getItem("store-1", "101").name);
        assertNull(db.getAllergenDao().getItem("store-1", "101").arabicName);
        db.close();
    }

    /** The app information gathered for the app keeps its development platform provider. */
    @Test
    public void appInfoKeepsTheProvider() throws Exception {
        a9.e_2 provider = new a9.e_2();
        y8.c_2 info = MenuCategoryDao.forContext(RuntimeEnvironment.getApplication(), () -> "installation-1", "app-1", "build-1", provider).buildAppInfo();
        assertSame(provider, info.provider);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), info.packageName);
    }

    /** A fetched menu that cannot be stored (here one without its included section): the order type page is shown the error, as for a failed fetch. */
    @Test
    public void aMenuThatCannotBeStoredIsReported() throws Exception {
        cart.CartScreens.session();
        JSONObject menu = get("menus/1");
        menu.remove("included");
        List<String> errors = new ArrayList<>();
        app.location.OrderTypeView view = (app.location.OrderTypeView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{app.location.OrderTypeView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showError")) errors.add((String) args[0]);
                    return null;
                });
        new app.location.MenuSyncTask(new app.location.StoreSelectionPresenter(view), menu, db, null).run();
        assertEquals(1, errors.size());
    }

    static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        try {
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }
}
