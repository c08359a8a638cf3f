/*
 * Loads the selected country's application settings, banner id and menu, reusing strings cached in
 * shared preferences under keys built from the country's applicationId when they are fresh, and
 * calling the network otherwise. getApplication starts each cycle. The application JSON is parsed
 * in applicationFetch, which then calls getSliders. Slider handling ends in proceed, which either
 * restarts the view or loads the menu through getMenuCdn. parseMenu rewrites the menu tables on a
 * background thread. getSliders and proceed reuse the two timestamps that getApplication records,
 * so getApplication has to run first in a cycle. Results reach the view through proceedRestart and
 * preloadImage, and everything parsed is written to AppSessionStore, SessionStore, preferences or
 * the database.
 */
package com.ixravel.country;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.compose.ui.platform.h_2;

import app.api3.ApplicationApi;
import app.api3.CmsApi;
import app.api3.PaymentKeyApi;
import app.api2.ApiClient;
import app.prefs.ProfileCallback;
import app.prefs.ResponseCallback;
import config.ApiConfig;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.cart.SessionStore;
import network.ApiResponse;
import translation.Translations;
import imaging.ImageCallback;
import json.GsonHolder;
import logging.ErrorLogger;
import network.ServiceFactory;
import app.support.SdkHelper;
import formatting.PriceFormatter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.Slider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountriesPresenter implements CountriesContract.Presenter {

    private CountriesContract.View countriesView;

    /**
     * Freshness window in milliseconds: 300000 ms is five minutes, and cached data younger than
     * this is reused instead of requested again.
     */
    private int CACHED_MINUTES_FIVE = 300000;
    /**
     * Set to the current time by getApplication. Together with CURRENT_TIME_STORED it also decides
     * cache reuse in getSliders and proceed. Both fields start at 0, so if getSliders runs before
     * getApplication the difference is 0 and the cached path is taken.
     */
    private long CURRENT_TIME_WHEN_FETCHED = 0;
    /**
     * Cache time stored for the country's applicationId, read when getApplication ran.
     */
    private long CURRENT_TIME_STORED = 0;
    private SupportedCountry oldCountry;

    public CountriesPresenter(CountriesContract.View categoriesView) {
        this.countriesView = categoriesView;
        // Registers this presenter with the view so the view can call back into it.
        this.countriesView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setOldCountry(SupportedCountry oldCountry) {this.oldCountry = oldCountry;}

    /**
     * Parses a raw menu string and hands it to parseMenu. Malformed JSON skips all storing and
     * restarts the view straight away.
     */
    private void menuFetch(String menuS) {
        try {
            JSONObject jsonObject = new JSONObject(menuS);
            parseMenu(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
            countriesView.proceedRestart();
        }

    }

    /**
     * Stores the id of the first slider whose label equals "Mid Banner", ignoring case. The break
     * means any later match is ignored, and if nothing matches, the stored id is left as it was.
     */
    private void slidersFetch(String slidersS) {
        try {
            JSONObject sliderJson = new JSONObject(slidersS);

            if (sliderJson.has("data") &&
                    !sliderJson.isNull("data")) {
                JSONArray data = sliderJson.getJSONArray("data");
                for(int x =0;x < data.length();x++){
                    Slider slider = Slider.parse(data.getJSONObject(x));

                    if (slider.getLabel().equalsIgnoreCase("Mid Banner")) {
                        AppSessionStore.getInstance().setMidSliderId(slider.getId());
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure clears the id instead of keeping one from an earlier run.
            AppSessionStore.getInstance().setMidSliderId("");
        }
        // Runs after a success and after a JSON error alike, so a bad slider response still moves
        // the chain on to the menu step.
        proceed();
    }

    /**
     * Parses the application response, whether it came from the cache or the network, into the
     * session store. It then resolves the concept language and the popup from the "included"
     * array. A JSONException at any step restarts the view and skips getSliders.
     */
    public void applicationFetch(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            Application application = GsonHolder.getGson().fromJson(data.toString(), new TypeToken<Application>() {}.getType());

            AppSessionStore.getInstance().setApplication(application);
            // getIntegrations reads the payment gateway from the session store, so it is called
            // only after the Application has been stored on the line above.
            getIntegrations();


            if (SessionStore.getInstance().isLoggedIn()) {
                getLoyalty();
            }

            // The theme color and the slider id are written to preferences as strings. The default
            // menu id goes to the session store.
            SharedPreferences.Editor colorEditor = AppSessionStore.getInstance().preferences.edit();
            colorEditor.putString("ColorMain", application.getAttributes().getTheme().getPrimaryColor());
            colorEditor.apply();
            SharedPreferences.Editor sliderEditor = AppSessionStore.getInstance().preferences.edit();
            sliderEditor.putString("SliderId", String.valueOf(application.getAttributes().getSliderId()));
            sliderEditor.apply();
            AppSessionStore.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

            if (jsonObject.has("included") &&
                    !jsonObject.isNull("included")) {
                JSONArray includedArray = jsonObject.getJSONArray("included");

                if (includedArray.length() > 0) {
                    for (int i = 0; i < includedArray.length(); i++) {
                        // Each included entry is matched by its "type" field, ignoring case.
                        // Entries of any other type are skipped.
                        if (includedArray.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                            Concept concept = new Concept().parse(includedArray.getJSONObject(i));

                            final String selectedLang = AppHelper.getInstance().getLocaleTag();
                            final String primaryLanguage = concept.getPrimaryLanguage();
                            final String secondaryLanguage = concept.getSecondaryLanguage();

                            String lang = "";
                            String tag = "";

                            // The user's locale is kept only when the language flag is set and it
                            // matches one of the concept's two languages. Otherwise the concept's
                            // primary language is used. Example: with the flag true, locale "fr",
                            // primary "en-us" and secondary "fr", the result is lang "fr" and tag
                            // "fr". With the flag false, the same input gives "en" and "en-us".
                            if (AppSessionStore.getInstance().getLanguageFlag() && (selectedLang.equalsIgnoreCase(primaryLanguage) || selectedLang.equalsIgnoreCase(secondaryLanguage))) {
                                if (selectedLang.equalsIgnoreCase("en-us")) {
                                    lang = "en";
                                    tag = "en-us";
                                } else if (selectedLang.equalsIgnoreCase("fr")) {
                                    lang = "fr";
                                    tag = "fr";
                                } else {
                                    lang = "ar";
                                    tag = "ar-sa";
                                }

                            } else {
                                if (primaryLanguage.equalsIgnoreCase("en-us")) {
                                    lang = "en";
                                    tag = "en-us";
                                } else if (primaryLanguage.equalsIgnoreCase("fr")) {
                                    lang = "fr";
                                    tag = "fr";
                                } else {
                                    lang = "ar";
                                    tag = "ar-sa";
                                }

                            }

                            // The short code goes to AppHelper and the full tag to SessionStore.
                            // Both are saved before the concept is stored and the consumer profile
                            // is sent.
                            AppHelper.getInstance().saveLanguageSetting(lang);
                            SessionStore.getInstance().setLanguage(tag);
                            AppSessionStore.getInstance().setConcept(concept);
                            SdkHelper.sendConsumerProfile();



                        } else if (includedArray.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                            AppSessionStore.getInstance().setPopup(includedArray.getJSONObject(i));
                        }
                    }
                    // The view is restarted once the included array has been walked, whether or
                    // not a concept was found. getSliders still runs afterwards.
                    countriesView.proceedRestart();


                } else {
                    countriesView.proceedRestart();

                }
            } else {
                countriesView.proceedRestart();

            }
            getSliders();

        } catch (JSONException e) {
            e.printStackTrace();
            countriesView.proceedRestart();

        }
    }

    /**
     * An empty string means nothing was cached under the key, so the network is used. Otherwise
     * the cached text is parsed exactly as a fresh response would be.
     */
    public void cachedApplicationChecker(String cached) {
        if (cached.isEmpty()) {
            callApplication();
        } else {
            applicationFetch(cached);
        }
    }

    /**
     * Same rule as cachedApplicationChecker: an empty cache means callMenu, and any stored text
     * goes to menuFetch.
     */
    public void cachedMenuChecker(String cached) {
        if (cached.isEmpty()) {
            callMenu();
        } else {
            menuFetch(cached);
        }
    }

    /**
     * Same rule for sliders: an empty cache calls callSliders, and any stored text is parsed by
     * slidersFetch.
     */
    public void cachedSlidersChecker(String cached) {
        if (cached.isEmpty()) {
            callSliders();
        } else {
            slidersFetch(cached);
        }
    }

    /**
     * Requests the application from the network. On success the raw body is cached before parsing,
     * so a later cycle inside the five-minute window can skip the request. On error the failure is
     * logged and the view restarts.
     */
    public void callApplication() {
        ApplicationApi application = ServiceFactory.instance.create(ApplicationApi.class);
        ResponseCallback applicationCallback = new ResponseCallback() {
            @Override
            public void onError(Object apiResponse) {
                ErrorLogger.log(apiResponse.toString());
                countriesView.proceedRestart();
            }

            @Override
            public void onSuccess(Object apiResponse) {
                SupportedCountry country = AppSessionStore.getInstance().getCountry();
                SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                // Key example: applicationId "a.b.c" becomes "a_b_c_application". The same prefix
                // with "_menu", "_slider" and "_cached_time" names the other cached values.
                editor.putString(country.applicationId.replace(".", "_") + "_application", apiResponse.toString());
                editor.apply();
                applicationFetch(apiResponse.toString());
            }
        };
        application.getApplication(ApiConfig.instance.getHeaderValue()).enqueue(new app.splash.ResponseCallback(applicationCallback, 0));

    }

    /**
     * Fetches the menu from the URL returned by MenuUtils.getMenuUrl. This callback also receives
     * the response headers. On error the failure is logged and the view restarts.
     */
    public void callMenu() {
        String url = MenuUtils.getMenuUrl();
        ApiClient.getCustomerClient().getCustomer(url, new ProfileCallback() {
            @Override
            public void onError(Object apiResponse) {
                ErrorLogger.log(apiResponse.toString());
                countriesView.proceedRestart();
            }

            @Override
            public void onSuccess(ApiResponse headers, Object apiResponse) {

                // The Last-Modified header is stored only when present, so a response without it
                // leaves any earlier value in place.
                if (headers.headerNames().contains("last-modified")) {
                    AppSessionStore.getInstance().setMenuCdnLastModified(headers.header("last-modified"));
                }

                SupportedCountry country = AppSessionStore.getInstance().getCountry();

                SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                // The menu body is cached before parsing, under the key that getMenuCdn reads.
                editor.putString(country.applicationId.replace(".", "_") + "_menu", apiResponse.toString());
                editor.apply();

                menuFetch(apiResponse.toString());
            }
        });

    }

    /**
     * On error the mid slider id is cleared and proceed still runs, so a failed banner request
     * does not block loading the menu.
     */
    public void callSliders() {
        CmsApi api = ServiceFactory.instance.create(CmsApi.class);

        ResponseCallback sliderCallback = new ResponseCallback() {
            @Override
            public void onError(Object apiResponse) {
                ErrorLogger.log(apiResponse.toString());

                AppSessionStore.getInstance().setMidSliderId("");
                proceed();
            }

            @Override
            public void onSuccess(Object apiResponse) {
                SupportedCountry country = AppSessionStore.getInstance().getCountry();
                SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                editor.putString(country.applicationId.replace(".", "_") + "_slider", apiResponse.toString());
                editor.apply();
                slidersFetch(apiResponse.toString());
            }
        };
        api.getSliders(ApiConfig.instance.getHeaderValue()).enqueue(new app.splash.ResponseCallback(sliderCallback, 0));
    }

    /**
     * Starts the loading chain. It records the current time and the stored cache time. If they
     * differ by less than 300000 ms, the cached application string is used: for example, stored
     * 1000000 and now 1200000 differ by 200000, so the cache is read. An empty cache entry still
     * falls through to the network.
     */
    @Override
    public void getApplication() {
        SupportedCountry country = AppSessionStore.getInstance().getCountry();

        CURRENT_TIME_WHEN_FETCHED = System.currentTimeMillis();
        CURRENT_TIME_STORED = AppSessionStore.getInstance().getCachedTime(country.applicationId);

        if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            String cacheKey = country.applicationId.replace(".", "_") + "_application";
            cachedApplicationChecker(AppSessionStore.getInstance().preferences.getString(cacheKey, ""));
        } else {
            callApplication();
        }

    }

    /**
     * Requests the gateway's public key only for a logged-in user whose payment gateway is one of
     * the two values tested below. The result's "data" object is mapped into an Integration.
     * Request errors are only logged, and JSON errors are only printed.
     */
    public void getIntegrations() {

        if (SessionStore.getInstance().isLoggedIn()) {
            // Reads the Application that applicationFetch stored, so this depends on that step
            // having run.
            String payment = AppSessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();

            if (payment.equalsIgnoreCase("checkout") || payment.equalsIgnoreCase("foodics-online")) {
                PaymentKeyApi integrationsApi = ServiceFactory.instance.create(PaymentKeyApi.class);

                ResponseCallback integrationCallback = new ResponseCallback() {
                    @Override
                    public void onError(Object apiResponse) {
                        ErrorLogger.log(apiResponse.toString());
                    }

                    @Override
                    public void onSuccess(Object apiResponse) {
                        try {
                            JSONObject jsonObj = new JSONObject(apiResponse.toString());

                            if (jsonObj.has("data") && !jsonObj.isNull("data")) {
                                JSONObject data = jsonObj.getJSONObject("data");
                                Integration integration = GsonHolder.getGson().fromJson(data.toString(), Integration.class);
                                AppSessionStore.getInstance().setIntegration(integration);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                };
                integrationsApi.getPaymentPublicKey(payment, ApiConfig.instance.getHeaderValue()).enqueue(new app.splash.ResponseCallback(integrationCallback, 0));
            }
        }
    }

    /**
     * Requests loyalty data for the id returned by h_2.d() and preloads the tier image when one is
     * present. The result is not stored in this class.
     */
    public void getLoyalty() {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object apiResponse) {
                try {
                    JSONObject data = new JSONObject(apiResponse.toString()).getJSONObject("data");

                    // When the tier attribute is present but is not a JSON object, nothing is
                    // mapped. A null tier or an object tier is mapped into Loyalty.
                    if (!data.getJSONObject("attributes").isNull("tier") && !(data.getJSONObject("attributes").get("tier") instanceof JSONObject)) {
                    } else {
                        Loyalty loyalty = GsonHolder.getGson().fromJson(data.toString(), Loyalty.class);
                        // The image is preloaded only when the loyalty object, its tier and a
                        // non-empty image URL all exist.
                        if(loyalty != null && loyalty.getAttributes().getLoyaltyTier() != null && !TextUtils.isEmpty(loyalty.getAttributes().getLoyaltyTier().getImageUrl())) {
                            countriesView.preloadImage(loyalty.getAttributes().getLoyaltyTier().getImageUrl(), ImageCallback.defaultOptions());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes through the same logging path as a request error.
                    onError(e);
                }

            }

            @Override
            public void onError(Object apiError) {
                ErrorLogger.log(apiError);
            }
        };
        ApiClient.getAddressClient().fetchById(h_2.d(), responseCallback);
    }

    /**
     * Unlike the application and slider caches, the menu cache here is used whenever any string is
     * stored, with no age check. Only an empty entry triggers callMenu.
     */
    public void getMenuCdn() {
        SupportedCountry country = AppSessionStore.getInstance().getCountry();

        String cacheKey = country.applicationId.replace(".", "_") + "_menu";
        cachedMenuChecker(AppSessionStore.getInstance().preferences.getString(cacheKey, ""));
    }

    /**
     * Reuses the timestamps from getApplication instead of reading the clock again, so the
     * application and the sliders share one cache decision per cycle.
     */
    public void getSliders() {
        SupportedCountry country = AppSessionStore.getInstance().getCountry();

        if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            String cacheKey = country.applicationId.replace(".", "_") + "_slider";
            cachedSlidersChecker(AppSessionStore.getInstance().preferences.getString(cacheKey, ""));
        } else {
            callSliders();
        }

    }

    /**
     * Returns true for a null country, or when the stored cache time is 300000 ms or more in the
     * past. Example: stored 0 and now 400000 gives a difference of 400000, so the cache counts as
     * expired.
     */
    @Override
    public boolean isCacheExpired(SupportedCountry country) {
        return !(country != null && System.currentTimeMillis() - AppSessionStore.getInstance().getCachedTime(country.applicationId) < CACHED_MINUTES_FIVE);

    }

    /**
     * This method parses the Menu json and stores its categories, items and modifiers in the database.
     *
     * @param response - Menu json
     *                 Execute parse on another thread.
     */
    public void parseMenu(JSONObject response) {
        // A new single-thread executor is created for each call. Calling shutdown right after
        // execute lets the queued task finish while refusing more work.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase appDatabase = AppDatabase.getInstance();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every menu row for this application is deleted before anything is inserted.
                    // Rows deleted here are not restored if a later step throws.
                    String applicationId = AppSessionStore.getInstance().getApplication().getId();
                    appDatabase.getModifierDao().deleteByApplicationId(applicationId);
                    appDatabase.getAllergenDao().deleteByApplicationId(applicationId);
                    appDatabase.getFacilityDao().deleteByApplicationId(applicationId);
                    appDatabase.getCategoryEntityDao().deleteByApplicationId(applicationId);
                    appDatabase.getGroupDao().deleteByApplicationId(applicationId);
                    appDatabase.getCategoryDao().deleteByApplicationId(applicationId);
                    appDatabase.getIngredientDao().deleteByApplicationId(applicationId);
                    appDatabase.getStoreDao().deleteByApplicationId(applicationId);

                    // "data" is mapped twice: as raw JSON for the item rows below, and through
                    // Gson into MenuCategoryItemResponse objects for the category and item
                    // entities.
                    JSONArray categoryJsonArray = response.getJSONArray("data");
                    List<MenuCategoryItemResponse> menuCategoryResponses = GsonHolder.getGson().fromJson(categoryJsonArray.toString(),
                            new TypeToken<ArrayList<MenuCategoryItemResponse>>() {}.getType());

                    // "included" is required: if it is absent, getJSONObject throws and the whole
                    // parse is abandoned.
                    JSONObject includedJsonObject = response.getJSONObject("included");

                    /**
                     * Allergens ----------------------------------------------------------------------------------------
                     */
                    JSONArray allergensArray = new JSONArray();
                    // Each included section may be missing or null. An empty array is used in that
                    // case, so the loop below does nothing.
                    if (includedJsonObject.has("allergens") && !includedJsonObject.isNull("allergens")) {
                        allergensArray = includedJsonObject.getJSONArray("allergens");
                    }

                    for (int i = 0; i < allergensArray.length(); i++) {
                        JSONObject temp = allergensArray.getJSONObject(i);
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.applicationId = applicationId;
                        // The numeric id is stored as a string in both id fields. A non-numeric id
                        // throws and ends the parse.
                        allergenDb.itemAllergenId = String.valueOf(temp.getLong("id"));
                        allergenDb.id = String.valueOf(temp.getLong("id"));
                        allergenDb.data = temp.toString();
                        appDatabase.getCategoryDao().insert(allergenDb);
                    }
                    /**
                     * Ingredients ----------------------------------------------------------------------------------------
                     */
                    JSONArray ingredientsArray = new JSONArray();
                    if (includedJsonObject.has("ingredients") && !includedJsonObject.isNull("ingredients")) {
                        ingredientsArray = includedJsonObject.getJSONArray("ingredients");
                    }

                    for (int i = 0; i < ingredientsArray.length(); i++) {
                        JSONObject temp = ingredientsArray.getJSONObject(i);
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.applicationId = applicationId;
                        ingredientDb.itemIngredientId = String.valueOf(temp.getLong("id"));
                        ingredientDb.id = String.valueOf(temp.getLong("id"));
                        ingredientDb.data = temp.toString();
                        appDatabase.getGroupDao().insert(ingredientDb);

                    }
                    /**
                     * ModifierGroups ----------------------------------------------------------------------------------------
                     */
                    JSONArray modifierGroupsArray = new JSONArray();
                    if (includedJsonObject.has("modifierGroups") && !includedJsonObject.isNull("modifierGroups")) {
                        modifierGroupsArray = includedJsonObject.getJSONArray("modifierGroups");
                    }

                    // Modifier groups are stored raw, keyed by id and tagged with a derived group
                    // type.
                    for (int i = 0; i < modifierGroupsArray.length(); i++) {
                        JSONObject temp = modifierGroupsArray.getJSONObject(i);
                        JSONObject attributesJsonObject = temp.getJSONObject("attributes");

                        String groupTypeCode = "";
                        if (attributesJsonObject.getString("code") != null) {
                            groupTypeCode = attributesJsonObject.getString("code").trim().toLowerCase();

                        }

                        String groupTypeType = "";
                        if (attributesJsonObject.getString("type") != null) {
                            groupTypeType = attributesJsonObject.getString("type").trim().toLowerCase();
                        }

                        String groupTypeLabel = "";
                        if (attributesJsonObject.getString("label") != null) {
                            groupTypeLabel = attributesJsonObject.getString("label").trim().toLowerCase();

                        }

                        // A group defaults to OPTIONS and becomes SIZES when its code, type or
                        // label, trimmed and lower-cased, equals "sizes". For example, the label "
                        // Sizes " becomes "sizes" and gives SIZES.
                        ModifierGroupType groupType = ModifierGroupType.OPTIONS;

                        if (groupTypeCode.equals("sizes")
                                || groupTypeType.equals("sizes")
                                || groupTypeLabel.equals("sizes")) {
                            groupType = ModifierGroupType.SIZES;
                        }
                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        modifierGroupDb.itemGroupId = String.valueOf(temp.getLong("id"));
                        modifierGroupDb.id = modifierGroupDb.itemGroupId;
                        modifierGroupDb.applicationId = applicationId;
                        modifierGroupDb.type = groupType.getValue();
                        modifierGroupDb.data = temp.toString();
                        appDatabase.getFacilityDao().insert(modifierGroupDb);
                    }
                    /**
                     * Modifiers -----------------------------------------------------------------------------------------
                     */
                    JSONArray modifiersArray = new JSONArray();
                    if (includedJsonObject.has("modifiers") && !includedJsonObject.isNull("modifiers")) {
                        modifiersArray = includedJsonObject.getJSONArray("modifiers");
                    }

                    for (int i = 0; i < modifiersArray.length(); i++) {
                        JSONObject temp = modifiersArray.getJSONObject(i);
                        ModifierItemDb modifierItemDb = new ModifierItemDb();
                        modifierItemDb.applicationId = applicationId;
                        modifierItemDb.itemGroupModifierId = String.valueOf(temp.getLong("id"));
                        modifierItemDb.id = String.valueOf(temp.getLong("id"));
                        modifierItemDb.data = temp.toString();
                        appDatabase.getCategoryEntityDao().insert(modifierItemDb);

                    }

                    /**
                     * MenuItems ------------------------------------------------------------------------------------------
                     */
                    List<MenuItemDb> menuItems = new ArrayList<>();
                    JSONObject categoryObj;
                    JSONArray itemsArray;
                    JSONObject jsonObj;
                    JSONObject categoryJsonObject;

                    // Builds one MenuItemDb row per raw item, tagged with its category's id, for a
                    // single bulk insert after the loop.
                    for (int x = 0; x < categoryJsonArray.length(); x++) {

                        categoryJsonObject = categoryJsonArray.getJSONObject(x);
                        categoryObj = categoryJsonObject.getJSONObject("attributes");
                        JSONObject category = categoryObj.getJSONObject("category");
                        itemsArray = categoryObj.getJSONArray("items");


                        for (int i = 0; i < itemsArray.length(); i++) {
                            jsonObj = itemsArray.getJSONObject(i);
                            MenuItemDb menuItemDb = new MenuItemDb();
                            menuItemDb.id = String.valueOf(jsonObj.getLong("id"));
                            menuItemDb.applicationId = applicationId;

                            JSONObject nameObj = jsonObj.getJSONObject("name");
                            // The name is set in the current locale tag only if that key exists.
                            // The "ar-sa" name is stored separately whenever it exists, so a row
                            // can end up with either name, both or neither.
                            String lang = AppHelper.getInstance().getLocaleTag();

                            if (nameObj.has(lang)) {
                                menuItemDb.name = nameObj.getString(lang);
                            }

                            if (nameObj.has("ar-sa")) {
                                menuItemDb.arabicName = nameObj.getString("ar-sa");
                            }

                            menuItemDb.menuCategoryId = String.valueOf(category.getLong("id"));
                            menuItemDb.data = jsonObj.toString();
                            menuItems.add(menuItemDb);
                        }
                    }


                    try {
                        appDatabase.getAllergenDao().insertAll(menuItems.toArray(new MenuItemDb[menuItems.size()]));

                    } catch (ArrayIndexOutOfBoundsException e) {
                    }

                    // Second pass over the Gson-mapped categories. Any category or item for which
                    // MenuUtils.isStoreIdInList returns true on its excluded apps is skipped, and
                    // the items of a skipped category are skipped with it.
                    for (MenuCategoryItemResponse response : menuCategoryResponses) {

                        MenuCategoryEntity category = response.getAttributes().getMenuCategory();
                        category.setApplicationId(applicationId);

                        if (!MenuUtils.isStoreIdInList(category.getExcludedApps())) {

                            appDatabase.getIngredientDao().insert(category);

                            String categoryImageUrl = response.getAttributes().getMenuCategory().getImage();


                            // A null URL, the literal "null", an empty string or a default-image
                            // path all fall back to the fixed default image. Any other value is
                            // passed through PriceFormatter.buildImageUrl before preloading.
                            if (categoryImageUrl == null
                                    || categoryImageUrl.equalsIgnoreCase("null")
                                    || categoryImageUrl.isEmpty()
                                    || categoryImageUrl.toLowerCase().contains("default-image.png")) {
                                categoryImageUrl = "https://cdn.menu-images.example/system/default-image.png";
                            } else {
                                categoryImageUrl = PriceFormatter.buildImageUrl(categoryImageUrl);
                            }
                            countriesView.preloadImage(categoryImageUrl, ImageCallback.defaultOptions());


                            for (MenuItemEntity item : response.getAttributes().getMenuItems()) {

                                item.setApplicationId(applicationId);
                                // Each item takes its category id from the mapped parent category,
                                // not from its own data.
                                item.setMenuCategoryId(response.getAttributes().getMenuCategory().getId());

                                if (!MenuUtils.isStoreIdInList(item.getExcludedApps())) {

                                    appDatabase.getStoreDao().insert(item);

                                    String itemImageUrl = item.getImage();
                                    if (itemImageUrl == null
                                            || itemImageUrl.equalsIgnoreCase("null")
                                            || itemImageUrl.isEmpty()
                                            || itemImageUrl.toLowerCase().contains("default-image.png")) {
                                        itemImageUrl = "https://cdn.menu-images.example/system/default-image.png";
                                    } else {
                                        itemImageUrl = PriceFormatter.buildImageUrl(itemImageUrl);
                                    }
                                    countriesView.preloadImage(itemImageUrl, ImageCallback.itemOptions());

                                }
                            }
                        }
                    }
                    // The cache time is written to the session store and to preferences only after
                    // a full parse, and then the view restarts. An exception anywhere above skips
                    // both the timestamps and the restart.
                    AppSessionStore.getInstance().setMenuCached(new Date().getTime());
                    SupportedCountry country = AppSessionStore.getInstance().getCountry();
                    SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                    editor.putLong(country.applicationId.replace(".", "_") + "_cached_time", System.currentTimeMillis());
                    editor.apply();
                    countriesView.proceedRestart();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        executor.shutdown();
    }

    /**
     * Clears the cart and calls clearMukafaaTransaction. It then checks whether the database
     * already holds category entries for the current locale.
     */
    public void proceed() {
        AppSessionStore.getInstance().clearCart();
        AppSessionStore.getInstance().clearMukafaaTransaction();
        AppDatabase appDatabase = AppDatabase.getInstance();

        String locale = Translations.getLocale();
        // The view restarts directly only when both conditions hold: the entries exist and this
        // cycle's cache check is fresh. Otherwise the menu is loaded through getMenuCdn.
        if (appDatabase.getIngredientDao().hasEntries(locale) && (CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            countriesView.proceedRestart();
        } else {
            getMenuCdn();
        }
    }
}
