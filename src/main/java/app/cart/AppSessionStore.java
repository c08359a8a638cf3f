/*
 * Keeps the app's session and order state in one SharedPreferences object, each value under a
 * fixed string key. Objects are written as JSON by a new Gson and read back through the shared
 * Gson from GsonHolder with a type token, while flags, ints and longs are stored directly. The
 * cart is a JSON list of MenuItem under "CartMenuItems": addToCart runs findMatchingCartItem to
 * fold a new item into an equal line by raising its quantity, or appends it, then rewrites the
 * list and refreshes the count kept in CartPreferences. clearCart resets the order-scoped keys and
 * onDataCleared wipes every key. getInstance hands back the static field as it stands, and the
 * accessors read the preferences field, so both must be assigned before first use. The members
 * from savedMenuItem onward are mostly other names that forward to the core getters and setters.
 */
package app.cart;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.country.SupportedCountry;
import com.ixravel.country.SupportedCountryResponse;
import com.ixravel.popup.Popup;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.promotions.data.CouponToAdd;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import translation.Translations;
import logging.ErrorLogger;
import json.GsonHolder;
import analytics.AnalyticsHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSessionStore {

  /**
   * The shared instance. getStoreKey and getCartQuantity reach the stored values through it rather
   * than through this, and it stays null until something assigns it.
   */
  public static AppSessionStore instance;
  /**
   * Backing store for the values this class persists, apart from the cart quantity, which lives in
   * CartPreferences. While it is null, each preference accessor throws NullPointerException.
   */
  public SharedPreferences preferences;

  /**
   * Synchronized on the class, but it only reads the field. It neither creates an instance nor
   * checks for one.
   */
  public static synchronized AppSessionStore getInstance() {
    return instance;
  }

  /**
   * Returns null when no order store is saved. Otherwise the key comes from
   * Translations.getSelectedStoreKey, not from the stored Store, so the saved store serves only as
   * a presence check.
   */
  public static String getStoreKey() {
    return getInstance().getOrderStore() != null ? Translations.getSelectedStoreKey() : null;
  }

  public static List loadSupportedCountries(FragmentActivity activity) {
    // The asset name is the dotted package-style string with each dot replaced by an underscore
    // and ".json" appended.
    String supportedCountriesFile = "com.jasmisbahrain.android".replace(".", "_") + ".json";
    JSONObject supportedCountries = ErrorLogger.readJsonAsset(activity, supportedCountriesFile);
    // Falls back to the generic SupportedCountry.json asset when the named asset cannot be read.
    if (supportedCountries == null) {
      supportedCountries = ErrorLogger.readJsonAsset(activity, "SupportedCountry.json");
    }

    if (supportedCountries != null) {
      String response = supportedCountries.toString();
      Gson gson = new Gson();
      SupportedCountryResponse supportedCountryResponse = null;
      try {
        // Parses with a fresh Gson rather than the shared GsonHolder instance. A parse error is
        // printed and leaves the response as null.
        supportedCountryResponse = gson.fromJson(response, SupportedCountryResponse.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return supportedCountryResponse.data;
    }

    // With neither asset readable, the caller gets Collections.emptyList, which cannot be
    // modified.
    return Collections.emptyList();
  }

  /**
   * Serializes the whole map to JSON under "MenuCategories", replacing any earlier value.
   * getMenuCategories reads it back with its type token.
   */
  public final void saveMenuCategories(HashMap map) {
    try {
      SharedPreferences.Editor editor;

      Gson gson = new Gson();
      String menuCategories = gson.toJson(map);
      editor = preferences.edit();
      editor.putString("MenuCategories", menuCategories);
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when setIntegration never stored anything. Otherwise it parses the stored JSON
   * into an Integration.
   */
  public final Integration getIntegration() {
    String integration = preferences.getString("Integration", null);
    if (integration != null) {
      return GsonHolder.getGson().fromJson(integration,
        new IntegrationTypeToken().getType());
    }
    return null;
  }

  public final void setMenuCdnLastModified(String menuCdnLastModified) {
    // The string write goes through Translations.putString, as do most of the string and object
    // setters here.
    Translations.putString(preferences, "MenuCdnLastModified", menuCdnLastModified);
  }

  public final boolean getLanguageFlag() {
    return preferences.getBoolean("Language", false);
  }

  public final void setMenuId(String menuId) {
    Translations.putString(preferences, "MenuId", menuId);
  }

  /**
   * Starts from an empty mutable list and keeps it when the key is missing or holds an empty
   * string, so callers can add to the result.
   */
  public final List getLoyaltyTiers() {
    List loyaltyTiers = new ArrayList();
    String json = preferences.getString("loyaltyTiers", null);
    if (json != null && !json.isEmpty()) {
      Type type = new LoyaltyTiersTypeToken().getType();
      loyaltyTiers = GsonHolder.getGson().fromJson(json, type);
    }
    return loyaltyTiers;
  }

  public final void setMidSliderId(String midSliderId) {
    Translations.putString(preferences, "MidSliderId", midSliderId);
  }

  /**
   * A parse failure is printed and, like a missing key, gives a new empty HashMap.
   */
  public final HashMap getMenuCategories() {
    String menuCategories = preferences.getString("MenuCategories", null);
    if (menuCategories != null) {
      try {
        return GsonHolder.getGson()
          .fromJson(menuCategories, new MenuCategoriesTypeToken().getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return new HashMap();
  }

  /**
   * Gson writes a null address as the JSON text null, which getOrderAddress parses back to null.
   */
  public final void setOrderAddress(Address address) {
    Gson gson = new Gson();
    String orderAddress = gson.toJson(address);
    Translations.putString(preferences, "OrderAddress", orderAddress);
  }

  public final String getMenuId() {
    // Gives an empty string, not null, when no menu id is stored.
    return preferences.getString("MenuId", "");
  }

  public final void setOrderDeliveryAddress(String orderDeliveryAddress) {
    Translations.putString(preferences, "OrderDeliveryAddress", orderDeliveryAddress);
  }

  public final String getMukafaaTransactionId() {
    // Gives an empty string by default; clearMukafaaTransaction also writes an empty string here.
    return preferences.getString("MukafaaTransactionId", "");
  }

  public final void setOrderDeliveryLabel(String orderDeliveryLabel) {
    Translations.putString(preferences, "OrderDeliveryLabel", orderDeliveryLabel);
  }

  public final boolean isOnboardingDone() {
    return preferences.getBoolean("Onboarding", false);
  }

  public final void setOrderDeliveryLatitude(String orderDeliveryLatitude) {
    Translations.putString(preferences, "OrderDeliveryLatitude", orderDeliveryLatitude);
  }

  public final Address getOrderAddress() {
    // Returns null both for a missing key and for the JSON null that setOrderAddress(null) leaves.
    String orderAddress = preferences.getString("OrderAddress", null);
    if (orderAddress != null) {
      return GsonHolder.getGson()
        .fromJson(orderAddress, new AddressTypeToken().getType());
    }
    return null;
  }

  public final void setOrderDeliveryLongitude(String orderDeliveryLongitude) {
    Translations.putString(preferences, "OrderDeliveryLongitude", orderDeliveryLongitude);
  }

  public final String getOrderDeliveryAddress() {
    // Null by default, unlike the order latitude and longitude, which default to an empty string.
    return preferences.getString("OrderDeliveryAddress", null);
  }

  public final void setOrderDeliveryTelephone(String orderDeliveryTelephone) {
    Translations.putString(preferences, "OrderDeliveryTelephone", orderDeliveryTelephone);
  }

  public final String getOrderDeliveryInstructions() {
    // clearCart resets this key with a raw editor rather than a dedicated setter.
    return preferences.getString("OrderDeliveryInstructions", null);
  }

  public final void setOrderLatitude(String orderLatitude) {
    Translations.putString(preferences, "OrderLatitude", orderLatitude);
  }

  public final String getOrderLatitude() {
    // An empty string when no order location is stored.
    return preferences.getString("OrderLatitude", "");
  }

  public final void setOrderLongitude(String orderLongitude) {
    Translations.putString(preferences, "OrderLongitude", orderLongitude);
  }

  public final String getOrderLongitude() {
    return preferences.getString("OrderLongitude", "");
  }

  /**
   * Stores the enum's string value, which getOrderPayment later matches without regard to case. A
   * null argument throws before the editor is opened, so nothing is written.
   */
  public final void setOrderPayment(PaymentType orderPayment) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("OrderPayment", orderPayment.getValue());
    editor.apply();
  }

  /**
   * Starts from NONE and keeps it for a missing key or any stored text that matches none of the
   * four listed types. For example, a stored "foo" gives NONE, while a stored value equal to
   * CASH's value in other letter case gives CASH.
   */
  public final PaymentType getOrderPayment() {
    PaymentType orderPayment = PaymentType.NONE;
    String type = preferences.getString("OrderPayment", orderPayment.getValue());
    if (type.equalsIgnoreCase(PaymentType.CASH.getValue())) {
      orderPayment = PaymentType.CASH;
    } else if (type.equalsIgnoreCase(PaymentType.CARD.getValue())) {
      orderPayment = PaymentType.CARD;
    } else if (type.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
      orderPayment = PaymentType.CARD_ON_DELIVERY;
    } else if (type.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
      orderPayment = PaymentType.CARD_ON_PICKUP;
    }
    return orderPayment;
  }

  /**
   * Written with commit, so the store is on disk when the call returns. A null store is written as
   * the JSON text null, which getOrderStore reads back as null.
   */
  public final void setOrderStore(Store orderStore) {
    if(getCampaignPromo() != null && orderStore != null){
      JsonObject campaignPromoJsonObject = new JsonParser().parse(new Gson().toJson(getCampaignPromo())).getAsJsonObject();
      campaignPromoJsonObject.addProperty("location", orderStore.getId());
    }
    Gson gson = new Gson();
    String store = gson.toJson(orderStore);

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("OrderStore", store);
    editor.commit();
  }

  public final Store getOrderStore() {
    // Parses with the shared Gson and the store type token. It returns null when nothing is saved
    // and also after setOrderStore(null).
    String orderStore = preferences.getString("OrderStore", null);
    if (orderStore != null) {
      return GsonHolder.getGson()
        .fromJson(orderStore, new StoreTypeToken().getType());
    }
    return null;
  }

  /**
   * The int stored here is decoded by getOrderType's switch, so OrderType.getValue must keep
   * PICKUP=1, DINE_IN=2, DELIVERY=3 and ELVETRO=4.
   */
  public final void setOrderType(OrderType orderType) {
    SharedPreferences.Editor editor = preferences.edit();
    // A null order type throws here, before anything is applied.
    editor.putInt("OrderType", orderType.getValue());
    editor.apply();
  }

  /**
   * With a null json, it first copies the current popup into LAST_POPUP and then removes POPUP, so
   * a later setPopup with the same attributes is hidden by getPopup. With a non-null json, it
   * stores only that json's attributes object under POPUP.
   */
  public final void setPopup(JSONObject json) throws JSONException {
    // Read before editing. getPopup already returns null when POPUP equals LAST_POPUP, so an
    // already-hidden popup does not overwrite LAST_POPUP again.
    Popup lastPopup = getPopup();

    SharedPreferences.Editor editor = preferences.edit();
    if (json == null && lastPopup != null) {
      editor.putString("LAST_POPUP", new Gson().toJson(lastPopup));
    }
    if (json == null) {
      editor.remove("POPUP");
      editor.apply();
    } else {
      // getJSONObject throws JSONException when attributes is absent; the editor is never applied
      // then, so POPUP keeps its old value.
      editor.putString("POPUP", json.getJSONObject("attributes").toString());
      editor.apply();
    }
  }

  public final OrderType getOrderType() {
    OrderType orderType = OrderType.NONE;
    // A missing key reads as NONE's own value. Any stored int other than 1 to 4 leaves the result
    // as NONE.
    switch (preferences.getInt("OrderType", orderType.getValue())) {
      case 1:
        orderType = OrderType.PICKUP;
        break;
      case 2:
        orderType = OrderType.DINE_IN;
        break;
      case 3:
        orderType = OrderType.DELIVERY;
        break;
      case 4:
        orderType = OrderType.ELVETRO;
        break;
      default:
        break;
    }
    return orderType;
  }

  public final void setPreselectedBranch(boolean preselectedBranch) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("PreselectedBranch", preselectedBranch);
    editor.apply();
  }

  /**
   * Returns the stored popup only when it differs, by Popup.equals, from LAST_POPUP. A missing
   * LAST_POPUP is parsed from "{}" into an empty Popup, so there is always an object to compare
   * against.
   */
  public final Popup getPopup() {
    String popup = preferences.getString("POPUP", null);
    if (popup != null) {
      Popup newPopup = GsonHolder.getGson().fromJson(popup, Popup.class);
      Popup oldPopup = GsonHolder.getGson()
        .fromJson(preferences.getString("LAST_POPUP", "{}"), Popup.class);
      if (newPopup.equals(oldPopup)) {
        return null;
      }
      return newPopup;
    }
    return null;
  }

  public final void setSigninUsername(String signinUsername) {
    Translations.putString(preferences, "SigninUsername", signinUsername);
  }

  public final boolean isPreselectedBranch() {
    return preferences.getBoolean("PreselectedBranch", false);
  }

  /**
   * Stored as a raw int under MODE_KEY; no getter for it appears here.
   */
  public final void setModeKey(int mode) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("MODE_KEY", mode);
    editor.apply();
  }

  /**
   * An empty mutable list when the key is missing or empty; otherwise the parsed list of order
   * ids.
   */
  public final List getRatingsOrderIds() {
    List ratingsOrderIds = new ArrayList();
    String json = preferences.getString("ratings_order_ids", null);
    if (json != null && !json.isEmpty()) {
      ratingsOrderIds = GsonHolder.getGson().fromJson(json, new RatingsOrderIdsTypeToken().getType());
    }
    return ratingsOrderIds;
  }

  /**
   * clearCart sets this back to true for each new order. isUpsell2 reads it with false as the
   * default.
   */
  public final void setUpsell2(boolean upsell) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("Upsell", upsell);
    editor.apply();
  }

  /**
   * The default "[]" makes an unset key parse to an empty set. A parse failure is printed, and the
   * empty HashSet created first is returned.
   */
  public final Set getSupportCardTypes() {
    Set supportCardTypes = new HashSet();
    try {
      supportCardTypes = new Gson().fromJson(preferences.getString(
        "SupportCardTypes", "[]"), new SupportCardTypesTypeToken().getType());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return supportCardTypes;
  }

  public final void setUpsellMenuItems(ArrayList items) {
    Gson gson = new Gson();
    String upsellMenuItems = gson.toJson(items);
    Translations.putString(preferences, "UpsellMenuItems", upsellMenuItems);
  }

  /**
   * Looks the code up in the JSON object stored under "Translations", where each code maps to an
   * object keyed by locale. AppHelper picks the locale: en_US for English, then fr for French, and
   * ar_SA for anything else. An unknown code, a missing table, or a JSONException, which is
   * printed, returns the code itself; for example, translate("checkout") with no entry gives
   * "checkout".
   */
  public final String translate(String code) {
    String translations = preferences.getString("Translations", null);

    if (translations != null) {
      try {
        JSONObject translationsJson = new JSONObject(translations);
        if (translationsJson.has(code)) {
          JSONObject tlt = translationsJson.getJSONObject(code);
          if (tlt != null) {
            if (AppHelper.getInstance().isEnglish()) {
              return tlt.getString("en_US");
            }

            if (AppHelper.getInstance().isFrench()) {
              return tlt.getString("fr");
            }

            // Reached for any language that AppHelper reports as neither English nor French.
            return tlt.getString("ar_SA");
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return code;
  }

  /**
   * Same lookup as translate, but an unknown code, a missing table or a JSON error yields d
   * instead of the code.
   */
  public final String translateWithDefault(String code, String d) {
    String translations = preferences.getString("Translations", null);

    if (translations != null) {
      try {
        JSONObject translationsJson = new JSONObject(translations);
        if (translationsJson.has(code)) {
          JSONObject tlt = translationsJson.getJSONObject(code);
          if (tlt != null) {
            if (AppHelper.getInstance().isEnglish()) {
              return tlt.getString("en_US");
            }

            if (AppHelper.getInstance().isFrench()) {
              return tlt.getString("fr");
            }

            return tlt.getString("ar_SA");
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return d;
  }

  public final ArrayList getUpsellMenuItems() {
    // A new empty list when the key is unset. An empty list that was saved is stored as "[]" and
    // parses back as empty.
    String upsellMenuItems = preferences.getString("UpsellMenuItems", null);
    if (upsellMenuItems != null) {
      return GsonHolder.getGson()
        .fromJson(upsellMenuItems, new UpsellMenuItemsTypeToken().getType());
    }
    return new ArrayList();
  }

  public final boolean hasCouponOrCampaign() {
    // True when a coupon code is stored or the stored campaign promo parses to a non-null value.
    return getCouponCode() != null
      || getCampaignPromo() != null;
  }

  /**
   * findMatchingCartItem returns the stored cart with the matching line's quantity already raised.
   * So only an item that matched nothing is appended and logged as an add_to_cart event.
   */
  public final void addToCart(MenuItem menuItem) {
    Pair<Boolean, ArrayList<MenuItem>> pair = findMatchingCartItem(menuItem, false);
    if (!(Boolean) pair.first) {
      AnalyticsHolder.logEvent("add_to_cart");

      ((ArrayList < MenuItem >) pair.second).add(menuItem);
    }
    // When the item carries notes and the cart now holds a single line, that line takes the item's
    // notes, whether the item was merged into it or just appended.
    if (!menuItem.getAttributes().getNotes().isEmpty() &&
      pair.second.size() == 1) {
      pair.second.get(0).getAttributes().setNotes(menuItem.getAttributes().getNotes());
    }
    // The quantity in CartPreferences is refreshed from the new list before the JSON replaces the
    // stored cart.
    CartPreferences.updateCartQuantity(pair.second);
    Gson gson = new Gson();
    String cartMenuItems = gson.toJson(pair.second);
    Translations.putString(preferences, "CartMenuItems", cartMenuItems);
  }

  public final boolean hasOrderTypeMenus() {
    Application app = getApplication();
    // False without a saved application or when its order-type menus are empty.
    return app != null && !app.getAttributes().getOrderTypeMenus().isEmpty();
  }

  /**
   * Two separate writes: the amount goes to 0 through apply, and the id goes to an empty string
   * through Translations.putString.
   */
  public final void clearMukafaaTransaction() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putFloat("MukafaaTransactionAmount", 0f);
    editor.apply();
    Translations.putString(preferences, "MukafaaTransactionId", "");
  }

  /**
   * Stores the whole Application as JSON; getApplication and its alias getters all parse this key
   * again on each call.
   */
  public final void setApplication(Application application) {
    Gson gson = new Gson();
    String applicationText = gson.toJson(application);
    Translations.putString(preferences, "Application", applicationText);
  }

  /**
   * Resets everything tied to the current order: cart and upsell lines, the quantity in
   * CartPreferences, notes, order type, location, store, address, elvetro car, delivery details,
   * coupon and campaign state, customer cards, consumer data and lastOrderId. Menu, application,
   * country, favorites and the dine-in table number are left as they are.
   */
  public final void clearCart() {
    // The cart's expired flag is cleared first, then the cart and upsell lists are saved as empty
    // lists.
    setCartExpired(false);
    setCartMenuItems(new ArrayList());
    setUpsellMenuItems(new ArrayList());

    // The cart quantity lives in CartPreferences' own store, so it is zeroed there explicitly.
    // setCartMenuItems has also just passed the empty list to updateCartQuantity.
    SharedPreferences.Editor cartEditor = CartPreferences.getPreferences().edit();
    cartEditor.putInt("CartQuantity", 0);
    cartEditor.apply();

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("CartNotes", "");
    editor.apply();

    // Upsell is switched back on, not off, for the next order.
    setUpsell2(true);
    setOrderType(OrderType.NONE);
    setOrderLatitude(null);
    setOrderLongitude(null);
    // setOrderStore writes with commit, so this reset reaches disk before clearCart continues.
    setOrderStore(null);
    setOrderAddress(null);
    setElvetroCar(null);
    setOrderDeliveryAddress(null);
    setOrderDeliveryLatitude(null);
    setOrderDeliveryLongitude(null);
    setOrderDeliveryTelephone(null);
    setOrderDeliveryLabel(null);

    editor = preferences.edit();
    // In SharedPreferences, putString with a null value removes the key, so
    // getOrderDeliveryInstructions falls back to its null default.
    editor.putString("OrderDeliveryInstructions", null);
    editor.apply();

    setCouponCode(null);
    setCouponName(null);
    setCouponMenuItem(null);
    setCouponToAdd(null);

    setCampaignPromo(null);
    // Digital coupons are reset to an empty string rather than to null.
    setDigitalCoupons("");
    setCampaignPromotion(null);
    setCampaignPromotionMenuItem(null);
    setCampaignToAdd(null);
    setCustomerCards(null);
    setConsumerData(null);

    // The last order id is dropped together with the rest of the order state.
    Translations.putString(preferences, "lastOrderId", null);
  }

  /**
   * Written with commit, so the promo is on disk when the call returns. A null campaign is stored
   * as the JSON text null and reads back as null.
   */
  public final void setCampaignPromo(Campaign campaignPromo) {
    Gson gson = new Gson();
    String campaignPromoText = gson.toJson(campaignPromo);

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("CampaignPromo", campaignPromoText);
    editor.commit();
  }

  /**
   * Loads the upsell list or the cart list, then looks for a line equal to menuItem. A line must
   * have the same id and also agree on several checks: the selected options from h_2.A, the
   * drinks, the fries, the visible modifier groups with their quantities, the removed ingredients,
   * and for two combos the combo entry at index. On the first matching line it adds menuItem's
   * quantity, updates the upsell counters and stops. It returns whether a line matched, together
   * with the loaded list; the caller must save the list.
   */
  public final Pair <Boolean, ArrayList< MenuItem>> findMatchingCartItem(MenuItem menuItem, boolean isUpsel) {
    boolean match = false;
    ArrayList< MenuItem> menuItems = new ArrayList <>();

    String menuItemsText;

    if (isUpsel) {
      menuItemsText = preferences.getString("UpsellMenuItems", null);

    } else {
      menuItemsText = preferences.getString("CartMenuItems", null);
    }

    if (menuItemsText != null) {
      menuItems = GsonHolder.getGson()
        .fromJson(menuItemsText, new MenuItemListTypeToken().getType());
    }

    // The sections below run in order, and each later one runs only while match is still true. A
    // later section can therefore only confirm or reject what earlier ones accepted.
    for (MenuItem i : menuItems) {
      int i2 = menuItems.indexOf(i);
      if(-1 != i2)// check if this item is already in list
      {
        // check if they optioned up
        // need to check selected modifieritems, depending on what section they are in
        // Sides = get optionsMenu's selected options and compare ids in both objects
        if(menuItem.getId().equals(i.getId())) {//to confirm same id
          // combo entry to compare, taken from the option count at the last side match
          int index = 0;
          // Items count as optioned when Translations.countSideOptions is non-zero for either of
          // them. A match then needs some selected option of menuItem whose id is also selected on
          // the cart line.
          if (Translations.countSideOptions(menuItem) != 0 || Translations.countSideOptions(i) != 0) { // is it optioned?
            //compare selected ids in each list
            int count = 0;
            // count advances over every cart option examined, across all of menuItem's selected
            // options, and index takes its value at the last hit. For example, with cart options A
            // and B and menuItem selecting only B, count is 1 when B is hit, so index is 1.
            Iterator menuOptions = androidx.compose.ui.platform.h_2.A(menuItem);
            while (menuOptions.hasNext()) {
              ModifierItem op = (ModifierItem) menuOptions.next();
              if (op.getAttributes().isSelected()) {
                Iterator cartOptions = androidx.compose.ui.platform.h_2.A(i);
                while (cartOptions.hasNext()) {
                  ModifierItem cartOp = (ModifierItem) cartOptions.next();
                  if (cartOp.getAttributes().isSelected() && cartOp.getId().equals(op.getId())) {
                    index = count;
                    match = true;
                    break;
                  }
                  count++;
                }
              }
            }
          } else {
            // Neither item has side options, so this stage passes on the id alone.
            match = true; // menu items have no options
          }

          //only compare if they have the same ID
          if(match) {
            //compare drinks
            if (menuItem.getDrinks().getModifierItems().size() == 0 && i.getDrinks().getModifierItems().size() == 0)
              match = true; // menu items have no options
            else {
              //search for selected items in both lists and compare their IDs
              match = false;
              // Drinks pass when both drink lists are empty, or when some selected entry of
              // menuItem from h_2.o is also selected, with the same id, on the cart line.
              // Otherwise match stays false.
              Iterator menuDrinks = androidx.compose.ui.platform.h_2.o(menuItem);
              while (menuDrinks.hasNext()) {
                ModifierItem op = (ModifierItem) menuDrinks.next();
                if (op.getAttributes().isSelected()) {
                  Iterator cartDrinks = androidx.compose.ui.platform.h_2.o(i);
                  while (cartDrinks.hasNext()) {
                    ModifierItem cartOp = (ModifierItem) cartDrinks.next();
                    if (cartOp.getAttributes().isSelected() && cartOp.getId().equals(op.getId())) {
                      match = true;
                      break;
                    }
                  }
                }
              }
            }
          }

          // compare Fries if both drinks was true
          if (match) {
            if (menuItem.getFries().getModifierItems().size() == 0 && i.getFries().getModifierItems().size() == 0)
              match = true; // menu items have no options
            else {
              //search for selected items in both lists and compare their IDs
              match = false;
              // Fries follow the same rule as drinks, over the entries from h_2.y.
              Iterator menuFries = androidx.compose.ui.platform.h_2.y(menuItem);
              while (menuFries.hasNext()) {
                ModifierItem op = (ModifierItem) menuFries.next();
                if (op.getAttributes().isSelected()) {
                  Iterator cartFries = androidx.compose.ui.platform.h_2.y(i);
                  while (cartFries.hasNext()) {
                    ModifierItem cartOp = (ModifierItem) cartFries.next();
                    if (cartOp.getAttributes().isSelected() && cartOp.getId().equals(op.getId())) {
                      match = true;
                      break;
                    }
                  }
                }
              }
            }
          }

          if(match)
          {
            // Compare remaining the Modifier Groups
            // Only selected items will be in the list, loop through menu's modifier groups and find the ones with selected
            // modifiers, then compare them to each list

            if(menuItem.getModifierGroups().size() == 0 && i.getModifierGroups().size() == 0)
              match = true; // menu items have no options
            else {
              // One map per side collects the selected modifier items by id. An id selected twice
              // keeps only the last item put, so it counts once.
              HashMap<String, ModifierItem> opMenu = new HashMap();
              HashMap<String, ModifierItem> opCart = new HashMap();

              for (ModifierGroup og1 : menuItem.getModifierGroups()) {
                // skip if group hidden
                VisibilityConfig visibilityConfig1 = og1.getAttributes().getVisibilityConfig();
                // Groups whose visibility starts as hidden, in any letter case, are left out of
                // the comparison on both sides.
                if(visibilityConfig1!=null && visibilityConfig1.getInitialValue()!=null && visibilityConfig1.getInitialValue().equalsIgnoreCase("hidden"))
                {
                  continue; // initial hidden, skip
                }

                for (ModifierItem op : og1.getModifierItems()) { // Search selected items
                  if (op.getAttributes().isSelected())  // only add selected options
                    opMenu.put(op.getId(), op);  // add if found
                }
              }

              for (ModifierGroup og2 : i.getModifierGroups()) {
                // skip if group hidden
                VisibilityConfig visibilityConfig1 = og2.getAttributes().getVisibilityConfig();
                if(visibilityConfig1!=null && visibilityConfig1.getInitialValue()!=null && visibilityConfig1.getInitialValue().equalsIgnoreCase("hidden"))
                {
                  continue; // initial hidden, skip
                }

                for (ModifierItem op : og2.getModifierItems()) { // Search selected items
                  if (op.getAttributes().isSelected())  // only add selected options
                    opCart.put(op.getId(), op);  // add if found
                }
              }

              // if they have diffrent # of options, then they are diffrent configs
              if (opMenu.size() == opCart.size() && opMenu.keySet().containsAll(opCart.keySet()) && opCart.keySet().containsAll(opMenu.keySet())) {
                // Both sides must have selected exactly the same ids in any order; for example,
                // {a, b} against {b, a} passes, while {a} against {a, b} fails.
                match = true;
              } else
                match = false;

              // if matching so far, check if the quantity of each item is matching, if not then it's a diffrent order
              if (match) {
                // Once the ids agree, each id's quantity is compared, and the first difference
                // rejects the line; for example, id a with quantity 2 against 1 fails.
                Set<String> keys = opMenu.keySet();
                Iterator<String> itr = keys.iterator();
                String key;
                while (itr.hasNext()) {
                  key = itr.next();
                  ModifierItem item1 = opMenu.get(key);
                  ModifierItem item2 = opCart.get(key);
                  if (item1.getAttributes().getQuantity() != item2.getAttributes().getQuantity()) {
                    match = false;
                    break;
                  }
                  match = true;
                }
              }
            }
          }

          if(match)// if so far it matched, check on the ingredients list
          {
            // Ingredients are compared in the other direction: the sets hold the ids whose
            // isSelected is false. Those sets must be equal, so two lines that both deselected x
            // match, while one that deselected x and one that deselected y do not.
            if(menuItem.getIngredients().size() == 0 && i.getIngredients().size() == 0)
              match = true; // menu items have no options
            else {
              Set<String> opRemovedMenu = new HashSet<String>();
              Set<String> opRemovedCart = new HashSet<String>();

              for (Ingredient op : menuItem.getIngredients()) {
                if (!op.getAttributes().isSelected())  // only add Not-selected options
                  opRemovedMenu.add(op.getId());  // add to the list of removed items
              }
              for (Ingredient op : i.getIngredients()) {
                if (!op.getAttributes().isSelected())  // only add Not-selected options
                  opRemovedCart.add(op.getId());  // add to the list of removed items
              }

              // if they have diffrent # of options, then they are diffrent configs
              if (opRemovedMenu.size() == opRemovedCart.size() && opRemovedMenu.containsAll(opRemovedCart) && opRemovedCart.containsAll(opRemovedMenu))
                match = true;
              else
                match = false;
            }
          }


          // Combos are compared only on the combo entry at index, the position found while
          // matching side options, after checking that both combo lists have the same size. Any
          // exception during this walk is printed and leaves match as it last stood.
          if(match && menuItem.isCombo && i.isCombo) {
            try {
              if (menuItem.combo.size() != i.combo.size()) {
                match = false;
              } else if (!menuItem.combo.get(index).components.isEmpty() && !i.combo.get(index).components.isEmpty()) {
                if (menuItem.combo.get(index).components.size() != i.combo.get(index).components.size()) {
                  match = false;
                } else {
                  // once a modifier group fails to match, later groups are no longer compared
                  boolean matchingGroup = false;
                  // Components are paired by position. A component with an empty items list
                  // matches only a component that is also empty.
                  for (int C = 0; C < menuItem.combo.get(index).components.size(); C++) {

                    if (menuItem.combo.get(index).components.get(C).items.isEmpty() ||i.combo.get(index).components.get(C).items.isEmpty()) {
                      if (i.combo.get(index).components.get(C).items.size() != menuItem.combo.get(index).components.get(C).items.size()) {
                        match = false;
                        break;
                      }
                    } else {
                      if (menuItem.combo.get(index).components.get(C).items.size() != i.combo.get(index).components.get(C).items.size()) {
                        match = false;
                        break;
                      } else {
                        // Items are also paired by position. When both are selected they must
                        // share an id, compared without regard to case. When only one side is
                        // selected the line is rejected, and positions selected on neither side
                        // are skipped.
                        for (int y = 0; y < menuItem.combo.get(index).components.get(C).items.size(); y++) {
                          boolean selectedItem1 = menuItem.combo.get(index).components.get(C).items.get(y).selected;
                          boolean selectedItem2 = i.combo.get(index).components.get(C).items.get(y).selected;
                          if (selectedItem1 && selectedItem2) {
                            boolean allHaveSelectedItem = menuItem.combo.get(index).components.get(C).items.get(y).id.equalsIgnoreCase(i.combo.get(index).components.get(C).items.get(y).id);// if all have same selected items
                            if (!allHaveSelectedItem) {
                              match = false;
                              break;
                            }
                            //same selected item, so check for modifiers if any
                            if (menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.isEmpty()
                              || i.combo.get(index).components.get(C).items.get(y).modifierGroups.isEmpty()) {

                              // When either item has no modifier groups, the other must have none
                              // too.
                              if (i.combo.get(index).components.get(C).items.get(y).modifierGroups.size() != menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.size()) {
                                match = false;
                                break;
                              }

                            } else {
                              if (menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.size() != i.combo.get(index).components.get(C).items.get(y).modifierGroups.size()) {
                                match = false;
                                break;
                              }
                              // Each pair of groups matches its modifiers by position. Selected
                              // modifiers with a non-zero quantity are gathered per side, and then
                              // the id sets and the quantities per id must agree.
                              for (int z = 0; z < menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.size(); z++) {
                                HashSet<String> opMenu = new HashSet<String>();
                                HashSet<String> opCart = new HashSet<String>();
                                ArrayList<ModifierItem> selectedModifierMenu = new ArrayList<>();
                                ArrayList<ModifierItem> selectedModifierCart = new ArrayList<>();
                                if (menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.get(z).getModifierItems().size() != i.combo.get(index).components.get(C).items.get(y).modifierGroups.get(z).getModifierItems().size()) {
                                  match = false;
                                  matchingGroup = true;
                                  continue;
                                }

                                for (int j = 0; j < i.combo.get(index).components.get(C).items.get(y).modifierGroups.get(z).getModifierItems().size(); j++) {
                                  ModifierItem menuModifier = menuItem.combo.get(index).components.get(C).items.get(y).modifierGroups.get(z).getModifierItems().get(j);
                                  ModifierItem cartModifier = i.combo.get(index).components.get(C).items.get(y).modifierGroups.get(z).getModifierItems().get(j);
                                  if (menuModifier.getAttributes().isSelected() && menuModifier.getAttributes().getQuantity() != 0) {
                                    opMenu.add(menuModifier.getId());
                                    selectedModifierMenu.add(menuModifier);
                                  }
                                  if (cartModifier.getAttributes().isSelected() && cartModifier.getAttributes().getQuantity() != 0) {
                                    opCart.add(cartModifier.getId());
                                    selectedModifierCart.add(cartModifier);
                                  }
                                }
                                if (matchingGroup)
                                  continue;

                                // Because both are sets of equal size, containment in one
                                // direction is enough for equality.
                                if (opMenu.size() == opCart.size() && opMenu.containsAll(opCart))
                                  match = true;
                                else {
                                  match = false;
                                  matchingGroup = true;
                                  continue;
                                }

                                // if matching so far, check if the quantity of each item is matching, if not then it's a diffrent order
                                if (match) {
                                  // Quantities are checked for each shared id. match is set back
                                  // to true after every pair that agrees, so only a differing pair
                                  // that ends in break leaves it false.
                                  for (int a = 0; a < selectedModifierMenu.size(); a++) {
                                    ModifierItem item1 = selectedModifierMenu.get(a);
                                    for (int b = 0; b < selectedModifierCart.size(); b++) {
                                      ModifierItem item2 = selectedModifierCart.get(b);
                                      if (item1.getId().equals(item2.getId()) && item1.getAttributes().getQuantity() != item2.getAttributes().getQuantity()) {
                                        match = false;
                                        break;
                                      }
                                      match = true;
                                    }
                                    if (!match)
                                      break;
                                  }
                                  if (!match)
                                    matchingGroup = true;
                                }

                              }
                            }

                          } else if (selectedItem1 && !selectedItem2) {
                            // A position selected on only one side means a different
                            // configuration.
                            match = false;
                            break;

                          } else if (!selectedItem1 && selectedItem2) {
                            match = false;
                            break;

                          } else if (!selectedItem1) {
                            // Neither side selected this position, so it has no effect on the
                            // result.
                            continue;

                          } else if (!selectedItem2) {
                            continue;
                          }
                        }
                      }
                    }
                  }
                }
              }
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          }
        }


        // On a match, the cart line's quantity becomes its own plus menuItem's; for example, 2 in
        // the cart plus 1 added gives 3. The scan stops at this first matching line.
        if(match)
        {
          int quantity = 0;
          if(i.getAttributes().getQuantity() != 0)
            quantity = i.getAttributes().getQuantity();
          quantity += menuItem.getAttributes().getQuantity();
          // The quantity is set on the element held in the list, so the change is carried in the
          // returned list.
          menuItems.get(menuItems.indexOf(i)).getAttributes().setQuantity(quantity);

          // An upsell addition is also recorded in upsellQuantity: it is set to the added quantity
          // when the line was not yet an upsell, and added to the old count otherwise. For
          // example, 1 followed by 2 more gives 3, and the line is then flagged as upsell.
          if (menuItem.getAttributes().isUpsell()) {
            if (!i.getAttributes().isUpsell()) {
              i.getAttributes().setUpsellQuantity(menuItem.getAttributes().getQuantity());
            } else {
              i.getAttributes().setUpsellQuantity(i.getAttributes().getUpsellQuantity() + menuItem.getAttributes().getQuantity());
            }
            i.getAttributes().setUpsell(true);
          }

          break;
        }

      }
    }

    // match is false when the list was empty or no line matched. The list is the stored one,
    // parsed fresh, or empty when the key was unset.
    return new Pair <Boolean, ArrayList< MenuItem>>( match, menuItems);
  }

  /**
   * Written with commit, like the other campaign setters; null is stored as the JSON text null.
   */
  public final void setCampaignPromotion(Promotion campaignPromotion) {
    Gson gson = new Gson();
    String campaignPromotionText = gson.toJson(campaignPromotion);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("CampaignPromotion", campaignPromotionText);
    editor.commit();
  }

  /**
   * Returns null when no application is stored. The many alias getters below all come back to this
   * parse.
   */
  public final Application getApplication() {
    String app = preferences.getString("Application", null);
    if (app != null) {
      return GsonHolder.getGson()
        .fromJson(app, new ApplicationTypeToken().getType());
    }
    return null;
  }

  /**
   * The campaign's menu item is kept apart from the cart; getCartQuantity adds its quantity only
   * while the promo and the promotion are also present.
   */
  public final void setCampaignPromotionMenuItem(MenuItem item) {
    Gson gson = new Gson();
    String itemText = gson.toJson(item);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("CampaignPromotionMenuItem", itemText);
    editor.commit();
  }

  public final Campaign getCampaignPromo() {
    String campaignPromo = preferences.getString("CampaignPromo", null);

    if (campaignPromo != null) {
      return GsonHolder.getGson()
        .fromJson(campaignPromo, new CampaignTypeToken().getType());
    }
    return null;
  }

  /**
   * Written with commit; clearCart passes null here along with the other campaign values.
   */
  public final void setCampaignToAdd(CampaignToAdd campaignToAdd) {
    Gson gson = new Gson();
    String campaignToAddText = gson.toJson(campaignToAdd);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("CampaignToAdd", campaignToAddText);
    editor.commit();
  }

  public final Promotion getCampaignPromotion() {
    String campaignPromotion = preferences.getString("CampaignPromotion", null);

    if (campaignPromotion != null) {
      return GsonHolder.getGson()
        .fromJson(campaignPromotion, new PromotionTypeToken().getType());
    }
    return null;
  }

  /**
   * The CartPreferences quantity is refreshed from the list before its JSON replaces the stored
   * cart, as in addToCart.
   */
  public final void setCartMenuItems(ArrayList cartMenuItems) {
    Gson gson = new Gson();
    String cartMenuItemsText = gson.toJson(cartMenuItems);
    CartPreferences.updateCartQuantity(cartMenuItems);
    Translations.putString(preferences, "CartMenuItems", cartMenuItemsText);
  }

  public final MenuItem getCampaignPromotionMenuItem() {
    String campaignPromotionMenuItem = preferences.getString("CampaignPromotionMenuItem", null);

    if (campaignPromotionMenuItem != null) {
      return GsonHolder.getGson()
        .fromJson(campaignPromotionMenuItem, new PromotionMenuItemTypeToken().getType());
    }
    return null;
  }

  /**
   * clearCart resets this flag to false before emptying the cart.
   */
  public final void setCartExpired(boolean cartExpired) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("CartExpired", cartExpired);
    editor.apply();
  }

  public final CampaignToAdd getCampaignToAdd() {
    String campaignToAdd = preferences.getString("CampaignToAdd", null);
    if (campaignToAdd != null) {
      return GsonHolder.getGson()
        .fromJson(campaignToAdd, new CampaignToAddTypeToken().getType());
    }
    return null;
  }

  /**
   * Stores the concept as JSON. getConcept and its aliases (getSettings, getCurrentCountry,
   * getAppSettings) parse it again on each call.
   */
  public final void setConcept(Concept concept) {
    Gson gson = new Gson();
    String conceptString = gson.toJson(concept);
    Translations.putString(preferences, "Concept", conceptString);
  }

  /** Local data cleared (the app restarts from the splash): every kept value goes. */
  public final void onDataCleared() {
    // Clears every key in this preferences file. The CartPreferences quantity is a separate store
    // and is not touched here.
    preferences.edit().clear().apply();
  }

  /** After an order is placed: its ratings are to be asked for (the "OrderRatings" flag). */
  public final void refresh() {
    // Sets only the OrderRatings flag; nothing else is reloaded.
    preferences.edit().putBoolean("OrderRatings", true).apply();
  }

  public final ArrayList getCartMenuItems() {
    // Starts from a new empty list, which is returned when the cart key is unset.
    ArrayList cartMenuItems = new ArrayList();
    String menuItems = preferences.getString("CartMenuItems", null);
    if (menuItems != null) {
      cartMenuItems = GsonHolder.getGson()
        .fromJson(menuItems, new CartMenuItemsTypeToken().getType());
    }
    return cartMenuItems;
  }

  public final void setConsumerData(String consumerData) {
    Translations.putString(preferences, "consumer_data", consumerData);
  }

  public final String getCartNotes() {

    // An empty string when no notes are stored. setOrderComment writes the same key.
    return preferences.getString("CartNotes", "");

  }

  public final void setCountry(SupportedCountry country) {
    Gson gson = new Gson();
    String countryText = gson.toJson(country);
    Translations.putString(preferences, "Country", countryText);
  }

  /**
   * Sums the line quantities of the stored cart. It then adds the coupon item's quantity when a
   * coupon code and a coupon item exist, and the campaign item's quantity when the promo, the
   * promotion and its item all exist. For example, lines of 2 and 1 plus a coupon item of 1 give
   * 4.
   */
  public final int getCartQuantity() {
    String cartItems = preferences.getString("CartMenuItems", null);
    if (cartItems != null) {
      try {
        List <MenuItem> menuItems = GsonHolder.getGson()
          .fromJson(cartItems, new CartItemsTypeToken().getType());
        int quantity = 0;
        for (MenuItem item : menuItems) {
          quantity += item.getAttributes().getQuantity();
        }

        // These lookups go through the static instance rather than this, so they read the
        // singleton's preferences.
        if (AppSessionStore.getInstance().getCouponCode() != null && AppSessionStore.getInstance().getCouponMenuItem() != null) {
          quantity += AppSessionStore.getInstance().getCouponMenuItem().getAttributes().getQuantity();
        }

        if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotion() != null && AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
          quantity += AppSessionStore.getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
        }

        return quantity;
      } catch (Exception e) {
        e.printStackTrace();
        // A cart that cannot be parsed is replaced by an empty list, which also resets the
        // CartPreferences quantity; the method then returns 0.
        setCartMenuItems(new ArrayList <>());
      }
    }

    return 0;
  }

  public final void setCouponCode(String couponCode) {
    Translations.putString(preferences, "CouponCode", couponCode);
  }

  public final String getColorMain() {
    // "#000000" when no main colour has been stored; getPrimaryColor returns the same value.
    return preferences.getString("ColorMain", "#000000");
  }

  public final void setCouponMenuItem(MenuItem couponMenuItem) {
    Gson gson = new Gson();
    String couponMenuItemText = gson.toJson(couponMenuItem);
    Translations.putString(preferences, "CouponMenuItem", couponMenuItemText);
  }

  public final Concept getConcept() {
    String concept = preferences.getString("Concept", null);
    if (concept != null) {
      return (Concept) GsonHolder.getGson()
        .fromJson(concept, Concept.class);
    }
    return null;
  }

  public final void setCouponName(String couponName) {
    Translations.putString(preferences, "CouponName", couponName);
  }

  public final String getConceptKey() {
    // An empty string when no concept key is stored.
    return preferences.getString("Concept_Key", "");
  }

  public final void setCouponToAdd(CouponToAdd couponToAdd) {
    Gson gson = new Gson();
    String couponToAddText = gson.toJson(couponToAdd);
    Translations.putString(preferences, "CouponToAdd", couponToAddText);
  }

  public final SupportedCountry getCountry() {
    // Returns null when no country has been saved by setCountry.
    String country = preferences.getString("Country", null);
    if (country != null) {
      return (SupportedCountry) GsonHolder.getGson()
        .fromJson(country, new SupportedCountryTypeToken().getType());
    }
    return null;
  }

  public final void setElvetroCar(CustomerCar car) {
    Gson gson = new Gson();
    String customerCarText = gson.toJson(car);
    Translations.putString(preferences, "ElvetroCar", customerCarText);
  }

  public final long getCachedTime(String key) {
    // The key has its dots replaced by underscores and "_cached_time" appended; for example,
    // "menu.v" reads "menu_v_cached_time". It gives 0 when absent.
    String sharedKey = key.replace(".", "_") + "_cached_time";
    return preferences.getLong(sharedKey, 0);
  }

  public final void setCustomerCards(String customerCards) {
    Translations.putString(preferences, "CustomerCards", customerCards);
  }

  public final String getCouponCode() {
    // Null, not an empty string, when no coupon is set, which hasCouponOrCampaign and
    // getCartQuantity depend on.
    return preferences.getString("CouponCode", null);
  }

  public final void setDigitalCoupons(String digitalCoupons) {
    Translations.putString(preferences, "DigitalCoupons", digitalCoupons);
  }

  public final MenuItem getCouponMenuItem() {
    String couponMenuItem = preferences.getString("CouponMenuItem", null);
    if (couponMenuItem != null) {
      return GsonHolder.getGson()
        .fromJson(couponMenuItem, new CouponMenuItemTypeToken().getType());
    }
    return null;
  }

  public final void setDineInTableNumber(String dineInTableNumber) {
    // Written with commit, so the table number is on disk when the call returns.
    preferences.edit().putString("dineInTableNumber", dineInTableNumber).commit();
  }

  public final CouponToAdd getCouponToAdd() {
    String couponToAdd = preferences.getString("CouponToAdd", null);
    if (couponToAdd != null) {
      return GsonHolder.getGson()
        .fromJson(couponToAdd, new CouponToAddTypeToken().getType());
    }
    return null;
  }

  public final void setFavoriteMenuCategory(MenuCategory menuCategory) {
    Gson gson = new Gson();
    String menuCategoryText = gson.toJson(menuCategory);
    Translations.putString(preferences, "FavoriteMenuCategory", menuCategoryText);
  }

  public final CustomerCar getElvetroCar() {
    String elvetroCar = preferences.getString("ElvetroCar", null);
    if (elvetroCar != null) {
      return (CustomerCar) GsonHolder.getGson()
        .fromJson(elvetroCar, new CustomerCarTypeToken().getType());
    }
    return null;
  }

  public final void setFavoriteMenuItem(MenuItem menuItem) {
    Gson gson = new Gson();
    String menuItemText = gson.toJson(menuItem);
    Translations.putString(preferences, "FavoriteMenuItem", menuItemText);
  }

  public final List getCustomerCards() {
    // Returns a new empty list when the key is unset; getSavedCardId relies on this to check for
    // an empty list.
    String customerCards = preferences.getString("CustomerCards", null);
    if (customerCards != null) {
      return GsonHolder.getGson()
        .fromJson(customerCards, new CustomerCardsTypeToken().getType());
    }
    return new ArrayList();
  }

  /**
   * Written with commit. getFavorites returns a new empty HashSet while the key is unset.
   */
  public final void setFavorites(Set favs) {
    String favoritesText = new Gson().toJson(favs);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("Favorites", favoritesText);
    editor.commit();
  }

  public final String getDineInTableNumber() {
    // An empty string when no table number is stored.
    return preferences.getString("dineInTableNumber", "");
  }

  public final void setIntegration(Integration integration) {
    Gson gson = new Gson();
    String integrationText = gson.toJson(integration);
    Translations.putString(preferences, "Integration", integrationText);
  }

  public final MenuCategory getFavoriteMenuCategory() {
    String menuCategory = preferences.getString("FavoriteMenuCategory", null);

    if (menuCategory != null) {
      return GsonHolder.getGson()
        .fromJson(menuCategory, new MenuCategoryTypeToken().getType());
    }
    return null;
  }

  public final void setLatestDriverNumber(String latestDriverNumber) {
    Translations.putString(preferences, "LatestDriverNumber", latestDriverNumber);
  }

  public final MenuItem getFavoriteMenuItem() {
    String menuItem = preferences.getString("FavoriteMenuItem", null);

    if (menuItem != null) {
      return GsonHolder.getGson()
        .fromJson(menuItem, new FavoriteMenuItemTypeToken().getType());
    }
    return null;
  }

  public final void setLocationDenied(boolean locationDenied) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("LocationDenied", locationDenied);
    editor.apply();
  }

  public final Set getFavorites() {
    String favoritesText = preferences.getString("Favorites", null);
    if (favoritesText != null) {
      return GsonHolder.getGson()
        .fromJson(favoritesText, new FavoritesTypeToken().getType());
    }
    return new HashSet();
  }

  /**
   * Stores the time as a long under MenuCached; setMenuUpdatedAt writes the same key.
   */
  public final void setMenuCached(long cached) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("MenuCached", cached);
    editor.apply();
  }

  // The names other files read these values by.

  /** The item and category a menu screen was showing, kept in memory only. */
  public MenuItem savedMenuItem;
  public MenuCategory savedMenuCategory;

  /**
   * getTranslation(code, d), getTranslationOrDefault and translateOrDefault are the same call as
   * translateWithDefault under other names.
   */
  public final String getTranslation(String code, String d) {
    return translateWithDefault(code, d);
  }

  public final String getTranslationOrDefault(String code, String d) {
    return translateWithDefault(code, d);
  }

  public final String translateOrDefault(String code, String d) {
    return translateWithDefault(code, d);
  }

  /**
   * getTranslations and getTranslation(code) both return translate's result, which is the code
   * itself when no entry is found.
   */
  public final String getTranslations(String code) {
    return translate(code);
  }

  /**
   * getSelectedStore and getStore both parse the saved order store again on each call.
   */
  public final Store getSelectedStore() {
    return getOrderStore();
  }

  public final Store getStore() {
    return getOrderStore();
  }

  /** The order store's id, or null without an order store. */
  public final String getStoreId() {
    Store store = getOrderStore();
    // Parses the store once and takes its id, giving null when no order store is saved.
    return store == null ? null : store.getId();
  }

  public final String getPrimaryColor() {
    return getColorMain();
  }

  public final PaymentType getPaymentType() {
    // Forwards to getOrderPayment, so it is NONE when nothing recognised is stored.
    return getOrderPayment();
  }

  public final void setPaymentType(PaymentType paymentType) {
    setOrderPayment(paymentType);
  }

  public final Application getApplicationConfig() {
    return getApplication();
  }

  /** The concept's settings (notes on cart items, notification centre...). */
  public final Concept getSettings() {
    return getConcept();
  }

  /** An action asked for before sign-in, and its data, run once the user has signed in. */
  public Object pendingAction;
  public Object pendingActionData;

  /**
   * Plain field writes that are never persisted, so a pending action is lost with the instance or
   * after onDataCleared.
   */
  public final void setPendingAction(Object action) {
    pendingAction = action;
  }

  public final void setPendingActionData(Object data) {
    pendingActionData = data;
  }

  public final String getTranslation(String code) {
    return translate(code);
  }

  public final String getSigninUsername() {
    return preferences.getString("SigninUsername", "");
  }

  /** The saved card a card payment is offered with: the customer's first saved card, "" when none. */
  public final String getSavedCardId() {
    List cards = getCustomerCards();
    // Takes the first card in stored order, and an empty string when the list is empty.
    return cards.isEmpty() ? "" : ((com.ixravel.solosdk.api.models.objects.CustomerCard) cards.get(0)).getId();
  }

  /** The application's settings (payment gateway...). */
  public final Application getBrandSettings() {
    return getApplication();
  }

  /** The order's comment: the cart notes. */
  public final void setOrderComment(String comment) {
    // Writes CartNotes, the key that getCartNotes reads and that clearCart sets to an empty
    // string.
    Translations.putString(preferences, "CartNotes", comment);
  }

  public final void setDefaultMenuId(String defaultMenuId) {
    // Writes the same MenuId key as setMenuId.
    Translations.putString(preferences, "MenuId", defaultMenuId);
  }

  public final boolean getUserLoggedIn() {
    // False while SessionStore has no instance, and otherwise whatever isLoggedIn reports.
    return SessionStore.getInstance() != null && SessionStore.getInstance().isLoggedIn();
  }

  /** The concept the user chose, with its country and dialing code. */
  public final Concept getCurrentCountry() {
    return getConcept();
  }

  /** The chosen concept's country, "" without a concept. */
  public final String getCountryCode() {
    Concept concept = getConcept();
    // Gives an empty string when no concept is saved, and otherwise the concept's country value.
    return concept == null ? "" : concept.getCountry();
  }

  /** The push token, as SessionStore keeps it. */
  public final String getFirebase() {
    return SessionStore.getInstance().getFirebase();
  }

  public final List getRatedOrderIds() {
    // Same list as getRatingsOrderIds, parsed fresh on each call.
    return getRatingsOrderIds();
  }

  public final void setLocationRequired(boolean required) {
    preferences.edit().putBoolean("LocationRequired", required).apply();
  }

  public final void setMenuUpdatedAt(long updatedAt) {
    // Shares the MenuCached key with setMenuCached, so the later of the two calls wins.
    preferences.edit().putLong("MenuCached", updatedAt).apply();
  }

  /** The session's preferences, under the names Kotlin callers read (.prefs, .sharedPreferences). */
  public final SharedPreferences getPrefs() {
    // getPrefs and getSharedPreferences return the same preferences object, not a copy.
    return preferences;
  }

  public final SharedPreferences getSharedPreferences() {
    return preferences;
  }

  public final boolean isUpsell2() {
    // False until setUpsell2 stores a value; clearCart sets it to true.
    return preferences.getBoolean("Upsell", false);
  }

  public final void setShouldRequestLocation(boolean request) {
    preferences.edit().putBoolean("ShouldRequestLocation", request).apply();
  }

  public final void clearCartState() {
    // Runs the full clearCart, including the coupon, campaign and delivery resets.
    clearCart();
  }

  public final Popup getPendingPopup() {
    // Subject to the same LAST_POPUP check as getPopup, so a popup that was already hidden gives
    // null.
    return getPopup();
  }

  public final String getSelectedMenuId() {
    return getMenuId();
  }

  /** The order store's key, as getStoreKey (null without an order store). */
  public final String getCurrency() {
    return getStoreKey();
  }

  public final Application getAppConfig() {
    return getApplication();
  }

  public final Application getConfig() {
    return getApplication();
  }

  public final Concept getAppSettings() {
    return getConcept();
  }

  /**
   * getSelectedStoreId and retrieveStoreID are static and go through getStoreKey, so they return
   * null without an order store.
   */
  public static String getSelectedStoreId() {
    return getStoreKey();
  }

  public static String retrieveStoreID() {
    return getStoreKey();
  }

  public static List getSupportedCountries(FragmentActivity activity) {
    // Reads the assets on each call; nothing is cached here.
    return loadSupportedCountries(activity);
  }

  /** The one stored pending transaction is the Mukafaa one, under the names callers use. */
  public final String getPendingTransactionId() {
    // getPendingTransactionId, getLoyaltyTransactionId and getTransactionId all give an empty
    // string when no id is stored.
    return getMukafaaTransactionId();
  }

  public final String getLoyaltyTransactionId() {
    return getMukafaaTransactionId();
  }

  public final String getTransactionId() {
    return getMukafaaTransactionId();
  }

  public final void clearPendingTransaction() {
    // The clearing aliases all run clearMukafaaTransaction, which resets both the amount and the
    // id.
    clearMukafaaTransaction();
  }

  public final void clearLoyaltyTransaction() {
    clearMukafaaTransaction();
  }

  public final void clearTransactionId() {
    clearMukafaaTransaction();
  }

  /** The menu's last-modified header (as setMenuCdnLastModified). */
  public final void setLastModified(String lastModified) {
    // Stores the value under MenuCdnLastModified through Translations.putString.
    setMenuCdnLastModified(lastModified);
  }
}
