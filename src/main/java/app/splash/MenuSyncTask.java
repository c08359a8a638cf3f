package app.splash;

import com.bumptech.glide.Glide;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api2.ApiClient;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.session2.AnalyticsSession;
import formatting.PriceFormatter;
import imaging.ImageCallback;
import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The splash's menu sync, by mode. Mode 2 (presenter, database, application id) deletes the cached
 * menu of that id and fetches a fresh one; the fetch callback (AnalyticsSession) starts a mode 0
 * task that stores the response. Mode 1 prefetches one image on the splash's UI thread.
 */
public final class MenuSyncTask implements Runnable {
    static final String DEFAULT_IMAGE = "https://cdn.getsolo.io/system/default-image.png";

    public final int mode;
    public final SplashPresenter presenter;
    public final SplashActivity activity;
    public final Object data;
    public final AppDatabase database;
    public final ImageCallback imageCallback;

    public MenuSyncTask(SplashPresenter presenter, AppDatabase database, String applicationId) {
        this(2, presenter, null, applicationId, database, null);
    }

    public MenuSyncTask(int mode, SplashActivity activity, String imageUrl, ImageCallback imageCallback) {
        this(mode, null, activity, imageUrl, null, imageCallback);
    }

    public MenuSyncTask(int mode, SplashPresenter presenter, JSONObject response, AppDatabase database) {
        this(mode, presenter, null, response, database, null);
    }

    private MenuSyncTask(int mode, SplashPresenter presenter, SplashActivity activity, Object data, AppDatabase database, ImageCallback imageCallback) {
        this.mode = mode;
        this.presenter = presenter;
        this.activity = activity;
        this.data = data;
        this.database = database;
        this.imageCallback = imageCallback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                store((JSONObject) data);
                return;
            case 1:
                // The splash may be gone by the time the image is prefetched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(activity).load((String) data).apply(imageCallback).preload();
                }
                return;
            default:
                // Every menu table is cleared for this id before fetching, so rows of the old menu
                // never mix with the new one.
                String id = (String) data;
                database.getModifierDao().deleteByApplicationId(id);
                database.getAllergenDao().deleteByApplicationId(id);
                database.getFacilityDao().deleteByApplicationId(id);
                database.getCategoryEntityDao().deleteByApplicationId(id);
                database.getGroupDao().deleteByApplicationId(id);
                database.getCategoryDao().deleteByApplicationId(id);
                database.getIngredientDao().deleteByApplicationId(id);
                database.getStoreDao().deleteByApplicationId(id);
                ApiClient.getCustomerClient().getCustomer(MenuUtils.getMenuUrlForOrderType(), new AnalyticsSession(this));
        }
    }

    /** Stores the fetched menu under the current application's id, then marks the menu cached. */
    private void store(JSONObject response) {
        try {
            String id = AppSessionStore.getInstance().getApplication().getId();
            JSONArray categories = response.getJSONArray("data");
            JSONObject included = response.getJSONObject("included");
            JSONArray allergens = included.optJSONArray("allergens");
            for (int i = 0; allergens != null && i < allergens.length(); i++) {
                JSONObject json = allergens.getJSONObject(i);
                AllergenDb row = new AllergenDb();
                row.applicationId = id;
                row.id = row.itemAllergenId = String.valueOf(json.getLong("id"));
                row.data = json.toString();
                database.getCategoryDao().insert(row);
            }
            JSONArray ingredients = included.optJSONArray("ingredients");
            for (int i = 0; ingredients != null && i < ingredients.length(); i++) {
                JSONObject json = ingredients.getJSONObject(i);
                IngredientDb row = new IngredientDb();
                row.applicationId = id;
                row.id = row.itemIngredientId = String.valueOf(json.getLong("id"));
                row.data = json.toString();
                database.getGroupDao().insert(row);
            }
            JSONArray groups = included.optJSONArray("modifierGroups");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject json = groups.getJSONObject(i);
                JSONObject attributes = json.getJSONObject("attributes");
                // "sizes" in code, type or label (trimmed, any case) marks the group SIZES.
                boolean sizes = "sizes".equals(attributes.optString("code").trim().toLowerCase())
                        || "sizes".equals(attributes.optString("type").trim().toLowerCase())
                        || "sizes".equals(attributes.optString("label").trim().toLowerCase());
                ModifierGroupDb row = new ModifierGroupDb();
                row.id = row.itemGroupId = String.valueOf(json.getLong("id"));
                row.applicationId = id;
                row.type = (sizes ? ModifierGroupType.SIZES : ModifierGroupType.OPTIONS).getValue();
                row.data = json.toString();
                database.getFacilityDao().insert(row);
            }
            JSONArray modifiers = included.optJSONArray("modifiers");
            for (int i = 0; modifiers != null && i < modifiers.length(); i++) {
                JSONObject json = modifiers.getJSONObject(i);
                ModifierItemDb row = new ModifierItemDb();
                row.applicationId = id;
                row.id = row.itemGroupModifierId = String.valueOf(json.getLong("id"));
                row.data = json.toString();
                database.getCategoryEntityDao().insert(row);
            }
            ArrayList<MenuItemDb> items = new ArrayList<>();
            String localeTag = AppHelper.getInstance().getLocaleTag();
            for (int c = 0; c < categories.length(); c++) {
                JSONObject attributes = categories.getJSONObject(c).getJSONObject("attributes");
                String categoryId = String.valueOf(attributes.getJSONObject("category").getLong("id"));
                JSONArray categoryItems = attributes.getJSONArray("items");
                for (int i = 0; i < categoryItems.length(); i++) {
                    JSONObject json = categoryItems.getJSONObject(i);
                    MenuItemDb row = new MenuItemDb();
                    row.id = String.valueOf(json.getLong("id"));
                    row.applicationId = id;
                    JSONObject name = json.getJSONObject("name");
                    if (name.has(localeTag)) {
                        row.name = name.getString(localeTag);
                    }
                    if (name.has("ar-sa")) {
                        row.arabicName = name.getString("ar-sa");
                    }
                    row.menuCategoryId = categoryId;
                    row.data = json.toString();
                    items.add(row);
                }
            }
            database.getAllergenDao().insertAll(items.toArray(new MenuItemDb[0]));
            List<MenuCategoryItemResponse> list = GsonHolder.getGson().fromJson(categories.toString(), new MenuCategoryListType().getType());
            for (MenuCategoryItemResponse category : list) {
                category.getAttributes().getMenuCategory().setApplicationId(id);
                // Categories excluded for the current store are neither stored nor preloaded.
                if (MenuUtils.isStoreIdInList(category.getAttributes().getMenuCategory().getExcludedApps())) {
                    continue;
                }
                database.getIngredientDao().insert(category.getAttributes().getMenuCategory());
                preload(category.getAttributes().getMenuCategory().getImage(), ImageCallback.forCategory());
                for (MenuItemEntity item : category.getAttributes().getMenuItems()) {
                    item.setApplicationId(id);
                    item.setMenuCategoryId(category.getAttributes().getMenuCategory().getId());
                    if (!MenuUtils.isStoreIdInList(item.getExcludedApps())) {
                        database.getStoreDao().insert(item);
                        preload(item.getImage(), ImageCallback.forItem());
                    }
                }
            }
            // Reached only when every step succeeded.
            AppSessionStore.getInstance().setMenuCached(new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Missing, "null", empty or default-image paths map to the shared default image. */
    private void preload(String image, ImageCallback options) {
        if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
            image = DEFAULT_IMAGE;
        } else {
            image = PriceFormatter.toImageUrl(image);
        }
        SplashActivity splash = (SplashActivity) presenter.activity;
        splash.runOnUiThread(new MenuSyncTask(1, splash, image, options));
    }
}
