/*
 * Runs in one of two modes fixed by the constructor. Mode 1 deletes the stored menu rows for an
 * application id. It then requests the menu for the current order type and hands itself to
 * MenuFetchCallback, which on success starts a mode 0 task with the same presenter and address.
 * Mode 0 stores that response: allergens, ingredients, modifier groups and modifiers from the
 * included section, then raw per-item rows, then Gson-parsed categories and their items,
 * preloading each image. It ends by recording the cache time and notifying the view, or by showing
 * a translated error if any step throws.
 */
package app.location;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;

import app.api2.ApiClient;

import imaging.ImageCallback;

import config.AppConfig;

import formatting.PriceFormatter;

import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MenuSyncTask implements Runnable {

    public final StoreSelectionPresenter presenter;
    /**
     * Holds the menu JSONObject in mode 0 and the application id String in mode 1; run casts it
     * according to mode.
     */
    public final Object data;
    public final AppDatabase database;
    /**
     * Passed unchanged to onMenuSynced and, through MenuFetchCallback, on to the next task.
     */
    public final Address address;

    /**
     * 0 stores a fetched menu and 1 clears and refetches; run treats any value other than 0 the
     * way it treats 1.
     */
    public final int mode;

    /**
     * Mode 0 constructor: data must be the full menu response with both data and included keys.
     */
    public MenuSyncTask(StoreSelectionPresenter presenter, JSONObject data, AppDatabase appDatabase, Address address) {
        this.mode = 0;
        this.presenter = presenter;
        this.data = data;
        this.database = appDatabase;
        this.address = address;
    }

    /**
     * Mode 1 constructor: the id picks which rows are deleted before the refetch.
     */
    public MenuSyncTask(StoreSelectionPresenter presenter, AppDatabase db, String applicationId, Address address) {
        this.mode = 1;
        this.presenter = presenter;
        this.database = db;
        this.data = applicationId;
        this.address = address;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.data;
        AppDatabase appDatabase = this.database;
        switch (mode) {
            case 0:
                try {
                    // Every row stored in this branch is tagged with the session application's id,
                    // read once per run.
                    String id = AppSessionStore.getInstance().getApplication().getId();
                    // The same data array is used twice: as raw JSONObjects for the item rows
                    // below and as Gson objects for the category rows at the end.
                    JSONArray categoriesArray = ((JSONObject) obj).getJSONArray("data");
                    List list = (List) GsonHolder.getGson().fromJson(categoriesArray.toString(), new MenuItemListTypeToken().getType());
                    // getJSONObject throws when included is missing, which sends the whole run
                    // into the error branch.
                    JSONObject included = ((JSONObject) obj).getJSONObject("included");
                    JSONArray allergens = new JSONArray();
                    // A missing or JSON-null allergens key leaves the empty array, so the loop
                    // inserts nothing; the three sections below follow the same rule.
                    if (included.has("allergens") && !included.isNull("allergens")) {
                        allergens = included.getJSONArray("allergens");
                    }
                    int allergenIndex = 0;
                    while (allergenIndex < allergens.length()) {
                        JSONObject allergenJson = allergens.getJSONObject(allergenIndex);
                        // The id is read as a long and written back as text, e.g. JSON 42 becomes
                        // "42", and that one string fills both id fields; a non-numeric id throws
                        // and aborts the run.
                        String allergenId = String.valueOf(allergenJson.getLong("id"));
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.applicationId = id;
                        allergenDb.itemAllergenId = allergenId;
                        allergenDb.id = allergenId;
                        // The whole source object is kept as JSON text so it can be read back
                        // later.
                        allergenDb.data = allergenJson.toString();
                        appDatabase.getCategoryDao().insert(allergenDb);
                        allergenIndex++;
                    }
                    JSONArray ingredients = new JSONArray();
                    if (included.has("ingredients") && !included.isNull("ingredients")) {
                        ingredients = included.getJSONArray("ingredients");
                    }
                    int ingredientIndex = 0;
                    while (ingredientIndex < ingredients.length()) {
                        JSONObject ingredientJson = ingredients.getJSONObject(ingredientIndex);
                        String ingredientId = String.valueOf(ingredientJson.getLong("id"));
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.applicationId = id;
                        ingredientDb.itemIngredientId = ingredientId;
                        ingredientDb.id = ingredientId;
                        ingredientDb.data = ingredientJson.toString();
                        appDatabase.getGroupDao().insert(ingredientDb);
                        ingredientIndex++;
                    }
                    JSONArray modifierGroups = new JSONArray();
                    if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                        modifierGroups = included.getJSONArray("modifierGroups");
                    }
                    int groupIndex = 0;
                    while (groupIndex < modifierGroups.length()) {
                        JSONObject groupJson = modifierGroups.getJSONObject(groupIndex);
                        // Each group must carry an attributes object; one without it throws and
                        // aborts the run.
                        JSONObject groupAttributes = groupJson.getJSONObject("attributes");
                        // The three attributes are trimmed and lower-cased before comparing, and a
                        // missing one becomes an empty string that matches nothing.
                        String code = groupAttributes.optString("code", "").trim().toLowerCase();
                        String groupType = groupAttributes.optString("type", "").trim().toLowerCase();
                        String label = groupAttributes.optString("label", "").trim().toLowerCase();
                        ModifierGroupType type = ModifierGroupType.OPTIONS;
                        // Any one of the three equal to sizes makes the group SIZES, e.g. label "
                        // Sizes " becomes "sizes"; otherwise it stays OPTIONS.
                        if (code.equals("sizes") || groupType.equals("sizes") || label.equals("sizes")) {
                            type = ModifierGroupType.SIZES;
                        }
                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        modifierGroupDb.id = modifierGroupDb.itemGroupId = String.valueOf(groupJson.getLong("id"));
                        modifierGroupDb.applicationId = id;
                        // The enum's getValue result is what gets stored, not its name.
                        modifierGroupDb.type = type.getValue();
                        modifierGroupDb.data = groupJson.toString();
                        appDatabase.getFacilityDao().insert(modifierGroupDb);
                        groupIndex++;
                    }
                    JSONArray modifiers = new JSONArray();
                    if (included.has("modifiers") && !included.isNull("modifiers")) {
                        modifiers = included.getJSONArray("modifiers");
                    }
                    int modifierIndex = 0;
                    while (modifierIndex < modifiers.length()) {
                        JSONObject modifierJson = modifiers.getJSONObject(modifierIndex);
                        String modifierId = String.valueOf(modifierJson.getLong("id"));
                        ModifierItemDb modifierItemDb = new ModifierItemDb();
                        modifierItemDb.applicationId = id;
                        modifierItemDb.itemGroupModifierId = modifierId;
                        modifierItemDb.id = modifierId;
                        modifierItemDb.data = modifierJson.toString();
                        appDatabase.getCategoryEntityDao().insert(modifierItemDb);
                        modifierIndex++;
                    }
                    ArrayList menuItems = new ArrayList();
                    // Each category entry needs attributes holding a category object and an items
                    // array; every item becomes a MenuItemDb collected for one batch insert.
                    for (int categoryIndex = 0; categoryIndex < categoriesArray.length(); categoryIndex++) {
                        JSONObject attributes = categoriesArray.getJSONObject(categoryIndex).getJSONObject("attributes");
                        JSONObject category = attributes.getJSONObject("category");
                        JSONArray items = attributes.getJSONArray("items");
                        for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) {
                            JSONObject itemJson = items.getJSONObject(itemIndex);
                            MenuItemDb menuItemDb = new MenuItemDb();
                            String itemId = menuItemDb.id = String.valueOf(itemJson.getLong("id"));
                            menuItemDb.applicationId = id;
                            JSONObject nameJson = itemJson.getJSONObject("name");
                            // The name is taken only for the current locale tag and otherwise
                            // keeps its default; the Arabic name is read separately from the ar-sa
                            // key.
                            String localeTag = AppHelper.getInstance().getLocaleTag();
                            if (nameJson.has(localeTag)) {
                                menuItemDb.name = nameJson.getString(localeTag);
                            }
                            if (nameJson.has("ar-sa")) {
                                menuItemDb.arabicName = nameJson.getString("ar-sa");
                            }
                            menuItemDb.menuCategoryId = String.valueOf(category.getLong("id"));
                            String itemData = menuItemDb.data = itemJson.toString();
                            // Only when the configured app key equals this literal, ignoring case,
                            // is each item's id and raw JSON passed to the view as it is parsed.
                            if (AppConfig.getAppKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                                this.presenter.view.onMenuItemParsed(itemId, itemData);
                            }
                            menuItems.add(menuItemDb);
                        }
                    }
                    // All item rows go in one insertAll call; an ArrayIndexOutOfBoundsException
                    // from it is swallowed and category storage still runs.
                    try {
                        appDatabase.getAllergenDao().insertAll((MenuItemDb[]) menuItems.toArray(new MenuItemDb[menuItems.size()]));
                    } catch (ArrayIndexOutOfBoundsException unused) {
                    }
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        MenuCategoryItemResponse menuCategoryItemResponse = (MenuCategoryItemResponse) it.next();
                        // The application id is set before the exclusion check, so excluded
                        // categories are tagged but never inserted.
                        menuCategoryItemResponse.getAttributes().getMenuCategory().setApplicationId(id);
                        // A category whose excluded-apps list matches per MenuUtils is skipped
                        // together with all its items and images.
                        if (!MenuUtils.isStoreIdInList(menuCategoryItemResponse.getAttributes().getMenuCategory().getExcludedApps())) {
                            appDatabase.getIngredientDao().insert(menuCategoryItemResponse.getAttributes().getMenuCategory());
                            String image = menuCategoryItemResponse.getAttributes().getMenuCategory().getImage();
                            // Null, the text null in any case, an empty value or any path
                            // containing default-image.png falls back to the shared default image;
                            // other values go through PriceFormatter.toImageUrl.
                            if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
                                image = "https://cdn.getsolo.io/system/default-image.png";
                            } else {
                                image = PriceFormatter.toImageUrl(image);
                            }
                            this.presenter.view.preloadImage(image, ImageCallback.forCategory());
                            // Every item gets the application id and its parent category's id
                            // first, then is checked against its own excluded-apps list.
                            for (MenuItemEntity menuItemEntity : menuCategoryItemResponse.getAttributes().getMenuItems()) {
                                menuItemEntity.setApplicationId(id);
                                menuItemEntity.setMenuCategoryId(menuCategoryItemResponse.getAttributes().getMenuCategory().getId());
                                if (!MenuUtils.isStoreIdInList(menuItemEntity.getExcludedApps())) {
                                    appDatabase.getStoreDao().insert(menuItemEntity);
                                    String itemImage = menuItemEntity.getImage();
                                    if (itemImage == null || itemImage.equalsIgnoreCase("null") || itemImage.isEmpty() || itemImage.toLowerCase().contains("default-image.png")) {
                                        itemImage = "https://cdn.getsolo.io/system/default-image.png";
                                    } else {
                                        itemImage = PriceFormatter.toImageUrl(itemImage);
                                    }
                                    this.presenter.view.preloadImage(itemImage, ImageCallback.forItem());
                                }
                            }
                        }
                    }
                    // Reached only when every step succeeded; any exception returns before this,
                    // so the menu is not marked cached and onMenuSynced is not called: the view is
                    // shown the error instead, as for a failed fetch.
                    AppSessionStore.getInstance().setMenuCached(new Date().getTime());
                    this.presenter.view.onMenuSynced(this.address);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            // Mode 1: all eight deletes run before the menu request is made, so the old menu's
            // rows are gone before the callback's task inserts new ones.
            default:
                appDatabase.getModifierDao().deleteByApplicationId((String) obj);
                appDatabase.getAllergenDao().deleteByApplicationId((String) obj);
                appDatabase.getFacilityDao().deleteByApplicationId((String) obj);
                appDatabase.getCategoryEntityDao().deleteByApplicationId((String) obj);
                appDatabase.getGroupDao().deleteByApplicationId((String) obj);
                appDatabase.getCategoryDao().deleteByApplicationId((String) obj);
                appDatabase.getIngredientDao().deleteByApplicationId((String) obj);
                appDatabase.getStoreDao().deleteByApplicationId((String) obj);
                // The callback receives this task only to reuse its presenter and address; the
                // response itself goes to a new mode 0 task.
                ApiClient.getCustomerClient().getCustomer(MenuUtils.getMenuUrlForOrderType(), new MenuFetchCallback(this));
                return;
        }
    }
}
