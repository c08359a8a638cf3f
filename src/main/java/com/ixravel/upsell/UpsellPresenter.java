/*
 * Runs an upsell screen. It holds a list of offered menu items, changes their quantities by list
 * position, fills each row's view holder and reports running totals to the view. Quantity changes
 * are copied onto the upsell items kept in the session store. placeOrder adds every item with a
 * positive quantity to the session cart. When a campaign promotion is set, it also prices the
 * whole cart with calculateItemPrice, builds a JSON order body and posts it with a
 * PromotionCallback. handleError turns failures into messages on the view.
 */
package com.ixravel.upsell;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.compose.ui.platform.h_2;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.api2.ApiClient;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.upsell.PromotionCallback;
import app.upsell.UpsellClickListener;
import app.upsell.UpsellMenuCallback;
import app.upsell.UpsellPresenterContract;
import app.upsell.UpsellQuantityClickListener;
import app.upsell.UpsellView;

import cart.ClickHandler;

import config.AppConstants;

import imaging.ImageCallback;

import translation.Translations;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import imagecache.ImageCacheConfig;

import formatting.PriceFormatter;

public final class UpsellPresenter implements UpsellPresenterContract {

    /**
     * Assigned once. The constructor registers this presenter with it, so the view can call back
     * into the presenter as soon as construction ends.
     */
    public final UpsellView view;

    /**
     * Rows shown by the view. updateQuantity, clearQuantity and bindItem index into this list by
     * position, so a position outside its size makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<MenuItem> items = new ArrayList<>();
    /**
     * Replaced by the session cart in placeOrder's promotion path. That same list then feeds both
     * the subtotal and the items array of the order body.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();

    public UpsellPresenter(UpsellView view) {
        this.view = view;
        // Field initialisers have already run when this line executes, so both lists exist before
        // the view can reach the presenter.
        this.view.setPresenter(this);
    }

    /**
     * Static, and takes the presenter explicitly. Every message goes to that presenter's view.
     */
    public static void handleError(UpsellPresenter upsellPresenter, Exception e) {
        // A JSONException is only printed to the stack trace, and the user sees nothing.
        if (e instanceof JSONException) {
            e.printStackTrace();
        } else {
            // Every other exception is logged first, and then one of the two messages below is
            // shown.
            ErrorLogger.logException(e);
            // When the object is a JSONObject, the message is read from its "error" entry. An
            // object entry gives its "detail" directly; for an array entry, "detail" is read from
            // the first element.
            if ((Object) e instanceof JSONObject) {
                try {

                    Object errorObject = ((JSONObject) (Object) e).get("error");
                    // This translated text is the fallback if "error" is neither an object nor an
                    // array.
                    String error = AppSessionStore.getInstance().translate("an_error_occurred");

                    if (errorObject instanceof JSONObject) {
                        error = ((JSONObject) errorObject).getString("detail");
                    } else if (errorObject instanceof JSONArray) {
                        // An empty array makes getJSONObject(0) throw a JSONException, which the
                        // catch below turns into the generic message.
                        error = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                    }

                    upsellPresenter.view.showError(
                            error
                    );
                } catch (JSONException ex) {
                    // Reached when a key is missing or has the wrong type. It shows the translated
                    // no-connection text, with the English sentence used as the default when no
                    // translation exists.
                    ex.printStackTrace();
                    upsellPresenter.view.showError(
                            AppSessionStore
                                    .getInstance()
                                    .translateWithDefault("no_internet_error",
                                            "Sorry we can't process your request at the moment. Please try again later.")
                    );
                }
            } else {
                // Exceptions that carry no JSON get the same generic text as a failed JSON read.
                upsellPresenter.view.showError(
                        AppSessionStore
                                .getInstance()
                                .translateWithDefault("no_internet_error",
                                        "Sorry we can't process your request at the moment. Please try again later.")
                );
            }
        }
    }

    /**
     * A true flag adds one; a false flag removes one unless the quantity is already zero, so the
     * count never goes negative. For example, quantity 0 with false stays 0, and quantity 2 with
     * true becomes 3. quantity and upsellQuantity always move together.
     */
    @Override
    public void updateQuantity(int position, boolean newQuantity) {

        MenuItem menuItem = items.get(position);

        if (!newQuantity && menuItem.getAttributes().getQuantity() != 0) {
            menuItem.getAttributes().setQuantity((menuItem.getAttributes().getQuantity()) - 1);
            menuItem.getAttributes().setUpsellQuantity((menuItem.getAttributes().getUpsellQuantity()) - 1);

        } else if (newQuantity) {
            menuItem.getAttributes().setQuantity((menuItem.getAttributes().getQuantity()) + 1);
            menuItem.getAttributes().setUpsellQuantity((menuItem.getAttributes().getUpsellQuantity()) + 1);
        }

        // The object at this position is the one just changed, so the list keeps that same
        // instance.
        items.set(position, menuItem);
        ArrayList<MenuItem> upsellList = AppSessionStore.getInstance().getUpsellMenuItems();
        // Syncing is skipped when the session has no stored upsell items or the screen list is
        // empty.
        if (upsellList != null && !upsellList.isEmpty() && !items.isEmpty()) {
            // Items are keyed by id. Two stored items with the same id make Collectors.toMap throw
            // IllegalStateException.
            Map<String, MenuItem> menuItemMap = upsellList.stream().collect(Collectors.toMap(MenuItem::getId, Function.identity()));

            // copy the quantity onto the stored upsell item
            for (MenuItem item : items) {
                // The loop stops at the first screen item whose id is stored. That stored copy
                // gets the item's quantity in both quantity and upsellQuantity.
                MenuItem sessionItem = menuItemMap.get(item.getId());
                if (sessionItem != null) {
                    MenuItemAttributes attributes = sessionItem.getAttributes();
                    attributes.setQuantity(item.getAttributes().getQuantity());
                    attributes.setUpsellQuantity(item.getAttributes().getQuantity());
                    break;
                }
            }
            // Writes the stored list back so the session keeps the copied counts.
            AppSessionStore.getInstance().setUpsellMenuItems(upsellList);
        }

        view.showMenuItems(items);
        // Total is the sum of finalPrice times quantity. For example, 3.50 × 2 plus 1.25 × 0 gives
        // 7.00.
        double totalPrice = 0;
        for (MenuItem item : items) {
            totalPrice += (item.getAttributes().getFinalPrice() * item.getAttributes().getQuantity());
        }

        view.showTotalPrice(totalPrice);
    }

    /**
     * Sets both counts of one row to zero, refreshes the list and recomputes the total in the same
     * way as updateQuantity.
     */
    @Override
    public void clearQuantity(int position) {
        MenuItem menuItem = items.get(position);
        menuItem.getAttributes().setQuantity(0);
        menuItem.getAttributes().setUpsellQuantity(0);
        items.set(position, menuItem);
        view.showMenuItems(items);
        double totalPrice = 0;
        for (MenuItem item : items) {
            totalPrice += (item.getAttributes().getFinalPrice() * item.getAttributes().getQuantity());
        }

        view.showTotalPrice(totalPrice);
    }

    /**
     * Looks only at the upsell list. It returns true when no row has a positive quantity, which
     * includes an empty list.
     */
    @Override
    public boolean isCartEmpty() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAttributes().getQuantity() > 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Moves every row with a positive quantity into the session cart, then logs one analytics
     * event. A promotion order is posted only when at least one row was added and a campaign
     * promotion is stored; otherwise the view is told to show loading.
     */
    @Override
    public void placeOrder() {

        HashMap<String, String> data = new HashMap<>();
        boolean itemAdded = false;
        double totalPrice = 0;

        for (MenuItem item : items) {

            if (item.getAttributes().getQuantity() > 0) {

                // Every added item writes the same key, so the logged map ends up holding only the
                // last added item's name.
                data.put("Item Name", item.getAttributes().getName()
                );

                // Adds the unit price for the store key, not multiplied by quantity.
                totalPrice += item.getAttributes().getPrice(AppSessionStore.getStoreKey());
                itemAdded = true;
                item.getAttributes().setUpsell(true);
                view.hideLoading();
                // When a loyalty transaction id exists, it is cleared from the session before the
                // transaction is fetched with UpsellMenuCallback.
                String id = AppSessionStore.getInstance().getLoyaltyTransactionId();

                if (id != null && !id.isEmpty()) {
                    AppSessionStore.getInstance().clearLoyaltyTransaction();
                    ApiClient.getAddressClient().fetchLoyaltyTransaction(id, new UpsellMenuCallback(this, 1));
                }
                AppConstants.pending = true;

                // look for the same item among the stored upsell items
                String itemId = item.getId();
                // Matching is by id against the session's stored upsell items. The first match
                // wins.
                ArrayList<MenuItem> upsellItems = AppSessionStore.getInstance().getUpsellMenuItems();
                MenuItem menuItem = null;
                if (upsellItems != null && !upsellItems.isEmpty()) {
                    for (MenuItem upsellItem : upsellItems) {
                        if (upsellItem.getId().equals(itemId)) {
                            menuItem = upsellItem;
                            break;
                        }
                    }
                }

                // When a stored copy exists, all three of its quantity fields take this row's
                // count and that copy goes into the cart. Otherwise the row's own object is added.
                if (menuItem != null) {

                    menuItem.setQuantity(item.getAttributes().getQuantity());
                    menuItem.getAttributes().setQuantity(item.getAttributes().getQuantity());
                    menuItem.getAttributes().setUpsellQuantity(item.getAttributes().getQuantity());

                    AppSessionStore.getInstance().addToCart(menuItem);
                } else {
                    AppSessionStore.getInstance().addToCart(item);
                }
            }

        }
        // Called once after the loop, even when nothing was added; the map is then empty and the
        // price is 0.
        view.logEvent("Upsell", data, "Price", totalPrice);

        if (itemAdded) {
            if (AppSessionStore.getInstance().getCampaignPromo() != null) {
                Campaign menuItem = AppSessionStore.getInstance().getCampaignPromo();
                // Starts at zero and nothing below changes it, so the discount sent is 0 unless
                // the subtotal goes negative.
                double totalDiscounted = 0;
                Customer customer = SessionStore.getInstance().getCustomer();
                Concept concept = AppSessionStore.getInstance().getConcept();
                Store store = AppSessionStore.getInstance().getOrderStore();

                double subtotal = 0.0;
                double discount = 0;
                // Reads the whole cart, including items that were there before this screen, so the
                // subtotal covers more than the upsell rows.
                cartItems = AppSessionStore.getInstance().getCartMenuItems();

                for (MenuItem cartItem : cartItems) {
                    // Each cart line adds its unit price from calculateItemPrice times its
                    // quantity.
                    subtotal += (calculateItemPrice(cartItem) * cartItem.getAttributes().getQuantity());
                }
                double deliveryCharge = concept.getDeliveryCharge();
                try {

                    // A non-zero minimum switches to the special delivery price once the subtotal
                    // reaches it. For example, a minimum of 50 and a subtotal of 62.40 use the
                    // special price. If reading the concept throws, the stack trace is printed and
                    // the normal charge stays.
                    double minimumOrderAmountForFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
                    if (minimumOrderAmountForFreeDelivery != 0.0) {
                        if (subtotal >= minimumOrderAmountForFreeDelivery) {
                            deliveryCharge = concept.getSpecialDeliveryPrice();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JsonObject obj = new JsonObject();
                if (customer != null) {
                    obj.addProperty("customer", customer.getId());
                }

                obj.addProperty("campaign-id", menuItem.getId());
                obj.addProperty("source", "Android");
                obj.addProperty("notes", AppSessionStore.getInstance().getCartNotes());
                // Rounds to two places by formatting and parsing again. Locale.ENGLISH keeps a dot
                // as the decimal mark, so parseDouble can read it. For example, 18.5 becomes
                // "18.50" and is sent as 18.5.
                obj.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
                String couponCode = AppSessionStore.getInstance().getCouponCode();
                if (couponCode != null) {
                    obj.addProperty("coupon-code", couponCode);
                }
                subtotal = subtotal - totalDiscounted;

                // A negative result moves into discount and the subtotal is clamped to zero;
                // otherwise discount takes totalDiscounted.
                if (subtotal < 0) {
                    discount = subtotal;
                    subtotal = 0;
                } else {
                    discount = totalDiscounted;
                }

                obj.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

                // Delivery needs a stored address. Pickup, dine-in and ELVETRO need a stored
                // store.
                boolean hasAddressData = AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && AppSessionStore.getInstance().getOrderAddress() != null;
                boolean hasStoreData = (AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO) && AppSessionStore.getInstance().getOrderStore() != null;

                // Without that data, no type or location is sent and the delivery charge stays as
                // computed above. The guard also keeps a null order type away from the enum
                // switch, which would throw NullPointerException.
                if (hasAddressData || hasStoreData) {
                    switch (AppSessionStore.getInstance().getOrderType()) {
                        case PICKUP:
                            // Pickup is sent as "to-go" when the application offers exactly three
                            // order types or includes dine-in, and as "pickup" otherwise.
                            if (AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                                obj.addProperty("type", "to-go");
                            } else {
                                obj.addProperty("type", "pickup");
                            }

                            obj.addProperty("location", store.getId());

                            // Only delivery keeps a delivery charge. Pickup, dine-in and ELVETRO
                            // each set it to zero before VAT is worked out.
                            deliveryCharge = 0.0d;
                            break;
                        case DINE_IN:
                            obj.addProperty("type", "eat-in");
                            obj.addProperty("location", store.getId());

                            deliveryCharge = 0.0d;

                            break;
                        case DELIVERY:
                            obj.addProperty("type", "deliver");

                            // The address id is added only when the address is present.
                            Address address = AppSessionStore.getInstance().getOrderAddress();

                            if (address != null) {
                                obj.addProperty("address", address.getId());
                            }
                            break;
                        case ELVETRO:
                            // Without a elvetro car, no location, car or type is added for
                            // elvetro.
                            if (AppSessionStore.getInstance().getElvetroCar() != null) {
                                obj.addProperty("location", AppSessionStore.getInstance().getOrderStore().getId());
                                obj.addProperty("car-id", AppSessionStore.getInstance().getElvetroCar().id);
                                obj.addProperty("type", "elvetro");
                            }

                            deliveryCharge = 0.0d;
                            break;
                    }
                }

                double vat = 0.0;

                // VAT is added only for the exclusive type, as a percentage of subtotal plus
                // delivery. For example, a rate of 15 on 40 + 5 gives 6.75.
                if (concept.getVatType().equalsIgnoreCase("exclusive")) {
                    vat = concept.getVatRate() / 100.0 * (subtotal + deliveryCharge);
                    Translations.addFormattedValue(
                            Locale.ENGLISH,
                            "%.2f",
                            new Object[]{vat},
                            obj,
                            "vat-amount"
                    );
                }

                // Rounded to two places and floored at zero. For example, 40 + 5 + 6.75 sends a
                // total of 51.75.
                double total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", (subtotal + deliveryCharge + vat)));

                obj.addProperty("total", total < 0 ? 0 : total);

                JsonArray orderedItems = new JsonArray();
                // Builds one JSON entry per cart line. Each entry carries the line's price,
                // quantity and flags, then its modifiers, its ingredients and, for combos, its
                // combo items.
                for (MenuItem cartItem : cartItems) {
                    JsonObject item = new JsonObject();

                    JsonArray modifiers = new JsonArray();
                    JsonArray ingredients = new JsonArray();
                    item.addProperty("id", cartItem.getId());
                    Translations.addFormattedValue(
                            Locale.ENGLISH,
                            "%.2f",
                            new Object[]{cartItem.getPrice(AppSessionStore.getStoreKey())},
                            item,
                            "price"
                    );

                    item.addProperty("quantity", cartItem.getAttributes().getQuantity());
                    item.addProperty("is-reorder", cartItem.getAttributes().isReorder());
                    item.addProperty("is-promotion", cartItem.isPromo());
                    item.addProperty("notes", cartItem.getAttributes().getNotes());

                    // index of the last selected size, used to pick the matching combo
                    int indx1 = 0;
                    int sizeIndex = 0;
                    // Every selected size is sent, and indx1 keeps the position of the last
                    // selected one. It stays 0 when no size is selected.
                    for (ModifierItem modifierItem : cartItem.getSizes().getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifierObject = new JsonObject();
                            modifierObject.addProperty("id", modifierItem.getId());
                            Translations.addFormattedValue(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    new Object[]{Translations.getModifierPrice(modifierItem)},
                                    modifierObject,
                                    "price"
                            );
                            modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                            modifiers.add(modifierObject);
                            indx1 = sizeIndex;
                        }
                        sizeIndex++;
                    }

                    // The options and extras: every selected entry is sent, and calculateItemPrice
                    // prices every selected one too.
                    Iterator<ModifierItem> secondIterator = h_2.o(cartItem);
                    while (secondIterator.hasNext()) {
                        ModifierItem modifierItem = secondIterator.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifierObject = new JsonObject();
                            modifierObject.addProperty("id", modifierItem.getId());
                            Translations.addFormattedValue(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    new Object[]{Translations.getModifierPrice(modifierItem)},
                                    modifierObject,
                                    "price"
                            );
                            modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            modifiers.add(modifierObject);
                        }
                    }

                    // The second iterator is handled the same way: only selected entries are sent.
                    Iterator<ModifierItem> thirdIterator = h_2.y(cartItem);
                    while (thirdIterator.hasNext()) {
                        ModifierItem modifierItem = thirdIterator.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifierObject = new JsonObject();
                            modifierObject.addProperty("id", modifierItem.getId());
                            Translations.addFormattedValue(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    new Object[]{Translations.getModifierPrice(modifierItem)},
                                    modifierObject,
                                    "price"
                            );
                            modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            modifiers.add(modifierObject);
                        }
                    }

                    // Groups whose visibility starts as "hidden" (in any letter case) are skipped.
                    // calculateItemPrice skips the same groups, so they are neither priced nor
                    // sent.
                    for (ModifierGroup modifierGroup : cartItem.getModifierGroups()) {

                        VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();

                        if (config != null) {
                            if (config.getInitialValue() != null) {
                                if (config.getInitialValue().equalsIgnoreCase("hidden")) {
                                    continue;
                                }
                            }
                        }

                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                JsonObject modifierObject = new JsonObject();
                                modifierObject.addProperty("id", modifierItem.getId());
                                Translations.addFormattedValue(
                                        Locale.ENGLISH,
                                        "%.2f",
                                        new Object[]{Translations.getModifierPrice(modifierItem)},
                                        modifierObject,
                                        "price"
                                );
                                modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                                modifiers.add(modifierObject);
                            }
                        }
                    }

                    // The item's own modifier list is sent whole, with no selected check.
                    for (ModifierItem modifierItem : cartItem.getModifierItems()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());
                        Translations.addFormattedValue(
                                Locale.ENGLISH,
                                "%.2f",
                                new Object[]{Translations.getModifierPrice(modifierItem)},
                                modifierObject,
                                "price"
                        );
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        modifiers.add(modifierObject);
                    }

                    // Only ingredients whose selected flag is false are sent. calculateItemPrice,
                    // by contrast, adds the price of the selected ones.
                    for (Ingredient ingredient : cartItem.getIngredients()) {
                        if (!ingredient.getAttributes().isSelected()) {
                            JsonObject ingredientObject = new JsonObject();
                            ingredientObject.addProperty("id", ingredient.getId());
                            Translations.addFormattedValue(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    new Object[]{ingredient.getAttributes().getPrice()},
                                    ingredientObject,
                                    "price"
                            );
                            ingredientObject.addProperty("quantity", ingredient.getAttributes().getQuantity());
                            ingredients.add(ingredientObject);
                        }
                    }

                    // Uses the combo chosen by indx1. Any exception, such as an index beyond the
                    // combo list, is printed and the line is still sent without combo items.
                    try {
                        if (cartItem.isCombo) {
                            JsonArray array = new JsonArray();
                            for (MenuItemComponents component : cartItem.combo.get(indx1).components) {
                                for (ComponentModifierItem modifierItem : component.items) {
                                    if (modifierItem.selected) {
                                        JsonObject itemObject = new JsonObject();
                                        itemObject.addProperty("id", modifierItem.id);
                                        itemObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.price)));
                                        // Each selected component item is sent with a fixed
                                        // quantity of 1, an empty ingredient list and the selected
                                        // modifiers of its own groups.
                                        itemObject.addProperty("quantity", 1);
                                        itemObject.add("ingredients", new JsonArray());
                                        JsonArray modifierItems = new JsonArray();
                                        if (!modifierItem.modifierGroups.isEmpty()) {
                                            for (ModifierGroup group : modifierItem.modifierGroups) {
                                                for (int i = 0; i < group.getModifierItems().size(); i++) {
                                                    if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                                        JsonObject modifierItemObject = new JsonObject();
                                                        modifierItemObject.addProperty("id", group.getModifierItems().get(i).getId());
                                                        modifierItemObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", group.getModifierItems().get(i).getAttributes().getPrice())));
                                                        modifierItemObject.addProperty("quantity", group.getModifierItems().get(i).getAttributes().getQuantity());
                                                        modifierItems.add(modifierItemObject);
                                                    }
                                                }
                                            }
                                        }
                                        itemObject.add("modifiers", modifierItems);
                                        array.add(itemObject);
                                    }
                                }

                            }
                            // Added only after every component is processed. A throw partway
                            // through leaves "combo-items" out entirely rather than sending part
                            // of it.
                            item.add("combo-items", array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Added after the try, so ingredients and modifiers are sent even when
                    // building the combo part fails.
                    item.add("ingredients", ingredients);
                    item.add("modifiers", modifiers);
                    orderedItems.add(item);
                }
                obj.add("items", orderedItems);

                // The body is posted through the device client. PromotionCallback gets this
                // presenter and the campaign that was used.
                ApiClient.getDeviceClient().postJson(obj, new PromotionCallback(this, menuItem));
            } else {
                // With items added but no campaign promotion, nothing is posted and the view only
                // shows loading.
                view.showLoading();
            }
        } else {
            view.showLoading();
        }
    }

    /**
     * Returns the price of one unit of a cart line: base or size price, plus selected modifiers,
     * selected ingredients and selected combo parts. Quantity is applied by the caller.
     */
    public double calculateItemPrice(MenuItem cartItem) {
        int index = 0;
        String key = null;

        // The price key is used only when an order store is set; otherwise getPrice receives null.
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            key = Translations.getPriceKey();
        }

        double price = cartItem.getPrice(key);
        if (!cartItem.getSizes().getModifierItems().isEmpty()) {
            // For sized items, the base price counts only for promotions; otherwise the price is
            // rebuilt from the selected size.
            price = cartItem.isPromo() ? price : 0;

            // index of the first selected size, used to pick the matching combo
            boolean sizeSelected = false;
            Iterator<ModifierItem> sizeIterator = h_2.A(cartItem);
            while (sizeIterator.hasNext()) {
                ModifierItem modifierItem = sizeIterator.next();
                if (modifierItem.getAttributes().isSelected()) {
                    // Only the first selected size is priced, and the loop stops there. index
                    // counts the unselected sizes before it. For example, in sizes S, M, L with M
                    // selected, index is 1.
                    price = Translations.applyModifierPrice(modifierItem, price);
                    sizeSelected = true;
                    break;
                }
                index += 1;
            }
            // With no size selected, index would equal the size count, so it is reset to 0 to pick
            // the first combo.
            if (!sizeSelected) {
                index = 0;
            }
        }

        // Each selected entry from both iterators passes through applyModifierPrice in turn. The
        // running price is the input to each call.
        Iterator<ModifierItem> secondIterator = h_2.o(cartItem);
        while (secondIterator.hasNext()) {
            ModifierItem modifierItem = secondIterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                price = Translations.applyModifierPrice(modifierItem, price);
            }
        }

        Iterator<ModifierItem> thirdIterator = h_2.y(cartItem);
        while (thirdIterator.hasNext()) {
            ModifierItem modifierItem = thirdIterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                price = Translations.applyModifierPrice(modifierItem, price);
            }
        }

        for (ModifierGroup modifierGroup : cartItem.getModifierGroups()) {

            VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();

            if (config != null) {
                if (config.getInitialValue() != null) {
                    if (config.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                }
            }

            // The free-modifier counter restarts for each group, so each group's allowance is
            // spent separately.
            int freebiesNum = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (!modifierItem.getAttributes().isSelected()) {
                    continue;
                }

                // While a group still has free modifiers left, getFreeModifierIndex decides how
                // much of the allowance this item uses. Once the allowance is used up, each later
                // selected item pays price times quantity.
                if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freebiesNum < modifierGroup.getAttributes().getFreeModifiersCount()) {

                    int diff = Translations.getFreeModifierIndex(modifierItem, freebiesNum);
                    if (diff < modifierGroup.getAttributes().getFreeModifiersCount()) {
                        freebiesNum = Translations.getFreeModifierIndex(modifierItem, freebiesNum);
                    } else {
                        // only the quantity beyond the free allowance is charged
                        freebiesNum = modifierGroup.getAttributes().getFreeModifiersCount();
                        // Example: an allowance of 2, a price of 1.50, and getFreeModifierIndex
                        // returning 3. The counter becomes 2 and 1.50 × 1 is added.
                        price += (modifierItem.getAttributes().getPrice() * (diff - modifierGroup.getAttributes().getFreeModifiersCount()));
                    }
                } else {
                    price = price + (modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity());
                }
            }
        }

        for (Ingredient ingredient : cartItem.getIngredients()) {
            // A selected ingredient adds its price once, whatever its quantity.
            if (ingredient.getAttributes().isSelected()) {
                price = price + ingredient.getAttributes().getPrice();
            }
        }

        try {
            // The combo is picked by the first selected size. Component item prices are skipped
            // for sandwich-only lines, but the selected modifiers inside them are always charged
            // price times quantity.
            if (cartItem.isCombo) {
                for (MenuItemComponents component : cartItem.combo.get(index).components) {
                    for (ComponentModifierItem modifierItem : component.items) {
                        if (modifierItem.selected) {
                            if (!cartItem.isSandwichOnly) {
                                price += modifierItem.price;
                            }

                            if (!modifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : modifierItem.modifierGroups) {
                                    for (int i = 0; i < group.getModifierItems().size(); i++) {
                                        if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                            price += group.getModifierItems().get(i).getAttributes().getPrice() * group.getModifierItems().get(i).getAttributes().getQuantity();
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // On any exception during combo pricing, the stack trace is printed and the price
            // built so far is returned.
            e.printStackTrace();
        }
        return price;
    }


    /**
     * Fills one row of the list from the item at this position and wires its click listeners.
     */
    public void bindItem(int position, UpsellViewHolder holder) {

        final MenuItem item = items.get(position);
        // ClickHandler receives the code 16 along with the holder and the item.
        holder.container.setOnClickListener(new ClickHandler(16, holder, item));

        // Each branch sets the quantity row and the border explicitly, so rebinding a holder that
        // showed another item leaves no stale state. Color.parseColor throws
        // IllegalArgumentException if the stored main color is not a valid color string.
        if (item.getAttributes().getQuantity() != 0) {
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.container.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        } else {
            holder.quantityLayout.setVisibility(View.GONE);
            holder.container.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
        }

        // A positive list price is shown struck through, next to a discount indicator.
        if (item.getAttributes().getListPrice() > 0) {
            SpannedString spannedString = PriceFormatter.formatPrice(item.getAttributes().getListPrice());
            SpannableString spannableString = new SpannableString(spannedString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The span covers the whole formatted price.
            spannableString.setSpan(strikethroughSpan, 0, spannedString.length(), 0);
            holder.oldPrice.setText(spannableString);
            holder.discountIndicator.setVisibility(View.VISIBLE);
            holder.oldPrice.setVisibility(View.VISIBLE);
        } else {
            holder.discountIndicator.setVisibility(View.GONE);
            holder.oldPrice.setVisibility(View.GONE);
        }

        holder.plus.setOnClickListener(new UpsellClickListener(holder, 2));
        holder.minus.setOnClickListener(new UpsellQuantityClickListener(holder, item));

        String image = item.getAttributes().getImage();
        // A null, empty or literal "null" image, or one whose lower-cased path contains
        // default-image.png, is replaced by the hosted default image.
        if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
            image = "https://cdn.menu-assets.example/system/default-image.png";
        }

        // Glide loads with the memory cache enabled and the disk cache strategy from
        // ImageCacheConfig, then adds the shared transition and a per-row listener before loading
        // into the image view.
        RequestBuilder requestListener = (RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(image).skipMemoryCache(false))
                .diskCacheStrategy(ImageCacheConfig.DEFAULT);

        RequestBuilder imageRequest = requestListener.apply(ImageCallback.getTransition());
        imageRequest.listener(new UpsellImageListener(holder));
        imageRequest.into(holder.image);
        holder.quantity.setText(PriceFormatter.formatQuantity(String.valueOf(item.getAttributes().getQuantity())));
        holder.name.setText(item.getAttributes().getName());
        // A zero quantity still shows one unit's price. For example, 4.00 with quantity 0 shows
        // 4.00, and with quantity 3 shows 12.00.
        holder.price.setText(PriceFormatter.formatPrice(item.getAttributes().getFinalPrice() * Math.max(item.getAttributes().getQuantity(), 1)));
    }

    /**
     * Removes the stored upsell item with this id from the session and resets the matching row's
     * final price to its price.
     */
    public void removeItem(String menuItemId) {
        ArrayList<MenuItem> upsellList = AppSessionStore.getInstance().getUpsellMenuItems();
        Iterator<MenuItem> iterator = upsellList.iterator();

        while (iterator.hasNext()) {
            MenuItem item = iterator.next();
            if (item.getId().equals(menuItemId)) {
                // Only the first stored match is removed, and the search stops after it.
                iterator.remove();

                String id = item.getId();
                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i).getId().equals(id)) {
                        // Only the first row with the same id has its final price reset to its
                        // base price.
                        this.items.get(i).getAttributes().setFinalPrice(this.items.get(i).getAttributes().getPrice());
                        break;
                    }
                }
                break;
            }
        }

        // The stored list is written back even when no id matched.
        AppSessionStore.getInstance().setUpsellMenuItems(upsellList);
    }


}
