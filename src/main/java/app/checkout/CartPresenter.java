/*
 * Runs the checkout cart. It changes item quantities, removes items, prices each item from its
 * sizes, options, extras, modifier groups, ingredients and combo parts, and builds the JSON order
 * body that it posts to the server. Most state is read at each call from the shared session
 * singletons. Its own fields hold the working cart list, the loaded campaigns, the last order call
 * and two Rx subscriptions. Cart edits go through refreshLoyalty, the session cart and
 * persistCart, while promos go through showCampaignSummary, which posts the built body and hands
 * the reply to an observer. Results reach the screen only through the CheckoutView that the
 * constructor registers it with.
 */
package app.checkout;

import analytics.AnalyticsHolder;
import app.api2.ApiClient;
import app.api3.ApplicationApi;
import app.api3.CouponApi;
import app.api3.LocationApi;
import app.callbacks.PromotionCallback;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;
import config.ApiConfig;
import network.ServiceFactory;
import logging.ErrorLogger;
import translation.Translations;
import app.splash.ResponseCallback;
import app.support.SdkHelper;
import json.GsonHolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import okhttp3.ResponseBody;
import retrofit2.Call;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartPresenter implements CheckoutBaseView {
    /**
     * Working list of MenuItem objects, raw-typed and cast on each read. placeOrder and
     * showCampaignSummary reload it from the session, and edits write it back, so the positions
     * the view passes in index this list.
     */
    public ArrayList cartItems;
    public final HashMap itemIndexMap;
    public final CheckoutView view;
    public final HashMap priceCache;
    /**
     * Disposed in clearCart together with campaignDisposable, so that a pending subscription stops
     * delivering once the cart is cleared.
     */
    public Disposable cartDisposable;
    public final HashMap modifierIndexMap;
    /**
     * Campaigns offered to the user, indexed by the position that applyPromo receives; cleared
     * when the last cart item is removed.
     */
    public List<Campaign> campaigns;
    /**
     * updateTotals subtracts itemCount times unitDiscount from the server subtotal and total. Both
     * start at zero, so nothing is subtracted until they are set.
     */
    public double unitDiscount;
    public int itemCount;
    /**
     * Subscription for the latest price check started by showCampaignSummary. It is disposed
     * before a new one starts, so only the newest reply reaches its observer.
     */
    public Disposable campaignDisposable;
    public OrderData orderData;
    public MenuItem selectedItem;
    /**
     * The last order call posted by placeOrder, kept so that the next order can cancel it.
     */
    public Call orderCall;

    /**
     * Starts with an empty cart, no campaigns and zero discount state, then registers itself with
     * the view, so the view must be ready to take the presenter at this point.
     */
    public CartPresenter(CheckoutView view) {
        this.cartItems = new ArrayList();

        this.priceCache = new HashMap();

        this.itemIndexMap = new HashMap();
        this.modifierIndexMap = new HashMap();
        this.campaigns = new ArrayList();
        this.unitDiscount = 0.0;
        this.itemCount = 0;
        this.orderData = null;
        this.selectedItem = new MenuItem();
        this.orderCall = null;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Applies the campaign at positionPromo. A coupon already in the session blocks this, and the
     * user is told through showSuccess to remove it first. -1 or a position past the end does
     * nothing. Item-type promotions first look up the promo's item and continue in
     * PromotionCallback. Any other campaign goes straight to showCampaignSummary with
     * isPromoApplied true, which stores it in the session.
     */
    public final void applyPromo(int positionPromo) {
        String message;

        if (AppSessionStore.getInstance().getCouponCode() != null) {
            message = AppSessionStore.getInstance().translateWithDefault("remove_coupon_message", "Please remove coupon code first before applying another promo.");
            view.showSuccess(message);
            return;
        }

        if (positionPromo == -1 || positionPromo >= campaigns.size())
            return;

        Campaign campaign = (Campaign) campaigns.get(positionPromo);
        // Any stored loyalty transaction is cleared and looked up again before the promo changes
        // the order.
        refreshLoyalty();

        Promotion promo;

        // Only promotions whose type equals "item", in any case, take the lookup path. The others
        // are priced directly below.
        if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
            promo = campaign.getPromotion();

            if (promo == null)
                return;

            // The lookup is keyed by the promo's item id. The callback gets this presenter, the
            // promo and the campaign, so applying the item promo finishes there once the reply
            // arrives.
            ApiClient.getAllergenClient().getAllergens(
                    promo.getAttributes().getItemId(),
                    new PromotionCallback(
                            this, promo, campaign, 1));
            return; // Exit early after handling item promotion
        }

        showCampaignSummary(true, campaign);
    }

    /**
     * Moves the quantity of the item at position up or down by one. For upsell items the upsell
     * quantity follows the change, but on a decrease it never drops below 1: quantity 3 with
     * upsell 1 becomes 2 with upsell 1. Afterwards the session cart is written, the cart is
     * persisted, and an applied campaign is priced again.
     */
    public final void changeItemQuantity(int position, boolean increase) {
        if (position < 0 || position >= cartItems.size())
            return;

        if (increase) {

            // The analytics event is sent for every valid position before the quantity is checked,
            // so a decrease that is blocked at quantity 1 is still tracked.
            SdkHelper.trackEvent("increase_item_quantity_cart");
        } else {

            SdkHelper.trackEvent("decrease_item_quantity_cart");
        }

        if (cartItems.isEmpty())
            return;

        MenuItem cartItem = (MenuItem) cartItems.get(position);

        // This branch covers increases and the no-op case of decreasing at quantity 1, so
        // decreasing a single item never takes it to 0; removal goes through removeItem.
        if (increase || cartItem.getAttributes().getQuantity() == 1) {
            if (increase) {
                cartItem.getAttributes()
                        .setQuantity(cartItem.getAttributes().getQuantity() + 1);

                if (cartItem.getAttributes().isUpsell()) {
                    cartItem.getAttributes()
                            .setUpsellQuantity(cartItem.getAttributes().getUpsellQuantity() + 1);
                }
            }
        } else {
            cartItem.getAttributes()
                    .setQuantity(cartItem.getAttributes().getQuantity() - 1);

            if (cartItem.getAttributes().isUpsell()
                    && cartItem.getAttributes().getUpsellQuantity() != 1) {

                cartItem.getAttributes().setUpsellQuantity(cartItem.getAttributes().getUpsellQuantity() - 1);
            }
        }

        refreshLoyalty();

        // placeOrder and showCampaignSummary reload the cart from the session, so the session copy
        // must be updated before any repricing.
        AppSessionStore.getInstance().setCartMenuItems(cartItems);

        persistCart(null, "", false, false);
        view.setCartCount(position);

        // An already applied campaign is priced again with isPromoApplied false, so the session
        // campaign stays as it is and is not stored a second time.
        if (AppSessionStore.getInstance().getCampaignPromo() != null) {
            showCampaignSummary(false, AppSessionStore.getInstance().getCampaignPromo());
        }
    }

    /**
     * Builds the order body from session state and the given amounts: the customer id (only when
     * logged in), the scheduled time, a loyalty block, notes, the subtotal, the coupon code, the
     * campaign id, the type with location or address, the discount, the total and one line per
     * non-promo item. itemTotal is the cart subtotal and deliveryCharge the fee chosen by the
     * caller.
     */
    public final JsonObject buildOrderJson(Customer customer, boolean isScheduled, String etaString, double deliveryCharge, double itemTotal, String promoGlobal) {
        JsonObject orderJsonObject = new JsonObject();

        OrderType orderType = AppSessionStore.getInstance().getOrderType();
        Store store = AppSessionStore.getInstance().getOrderStore();
        Address address = null;
        String storeAppKey = AppSessionStore.getStoreKey();

        // A logged-in session must have a customer here, because its id is read without a null
        // check.
        if (SessionStore.getInstance().isLoggedIn())
            orderJsonObject.addProperty("customer", customer.getId());

        if (isScheduled && etaString != null)
            orderJsonObject.addProperty("scheduled-time", etaString);

        // A non-empty loyalty transaction id adds a loyalty object with a fixed provider name and
        // that id.
        String transactionId = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (transactionId != null && !transactionId.isEmpty()) {
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("provider", "alrajhi");
            loyalty.addProperty("transaction-id", transactionId);
            orderJsonObject.add("loyalty", loyalty);
        }

        orderJsonObject.addProperty("source", "Android");
        orderJsonObject.addProperty("notes", AppSessionStore.getInstance().getCartNotes());
        Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{itemTotal}, orderJsonObject, "subtotal");

        if (promoGlobal != null && !promoGlobal.isEmpty())
            orderJsonObject.addProperty("coupon-code", promoGlobal);

        // The campaign id is sent only when both the campaign and its promotion are stored in the
        // session.
        if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotion() != null) {
            orderJsonObject.addProperty("campaign-id", AppSessionStore.getInstance().getCampaignPromo().getId());
        }

        // The switch runs only when the order has a destination: an address for delivery, or a
        // store for pickup, dine-in and Elvetro. Otherwise no type, location or address is added,
        // and deliveryCharge stays as passed.
        boolean isDeliveryFound = AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && (AppSessionStore.getInstance().getOrderAddress() != null || AppSessionStore.getInstance().getOrderDeliveryAddress() != null);
        boolean hasStore = (AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO) && AppSessionStore.getInstance().getOrderStore() != null;
        double minimumTotal = 0.0;

        if (isDeliveryFound || hasStore) {

            switch (orderType) {

                case PICKUP:
                    // Pickup is sent as "to-go" when the application also offers dine-in, and as
                    // "pickup" otherwise.
                    if (AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                        orderJsonObject.addProperty("type", "to-go");
                    else
                        orderJsonObject.addProperty("type", "pickup");

                    if (store != null)
                        orderJsonObject.addProperty("location", store.getId());

                    // Pickup, dine-in, none and Elvetro set deliveryCharge to zero, so only
                    // delivery carries the fee into the total.
                    deliveryCharge = 0.0;
                    break;

                case DINE_IN:
                    orderJsonObject.addProperty("type", "eat-in");

                    if (store != null)
                        orderJsonObject.addProperty("location", store.getId());

                    deliveryCharge = 0.0;
                    break;

                case NONE:
                    deliveryCharge = 0.0;
                    break;

                case DELIVERY:
                    orderJsonObject.addProperty("type", "deliver");

                    // Only getOrderAddress is sent as the address id, even though the destination
                    // check above also accepts the delivery address.
                    address = AppSessionStore.getInstance().getOrderAddress();

                    if (address != null)
                        orderJsonObject.addProperty("address", address.getId());
                    break;

                case ELVETRO:
                    if (store != null)
                        orderJsonObject.addProperty("location", store.getId());

                    // Elvetro gets its "type" only when a car is set. Without a car, only the
                    // location is sent.
                    if (AppSessionStore.getInstance().getElvetroCar() != null) {
                        orderJsonObject.addProperty("type", "elvetro");
                        orderJsonObject.addProperty("car-id", AppSessionStore.getInstance().getElvetroCar().id);
                    }

                    deliveryCharge = 0.0;
                    break;

                default:
                    break;
            }
        }

        // With a subtotal of 20 and a fee of 5, discountedSubtotal is 20, itemTotal becomes 0, and
        // the body gets discount 0 and total 25. Only a negative itemTotal survives as the
        // discount, with the subtotal clamped to 0.
        double discountedSubtotal = itemTotal - 0.0;

        if (discountedSubtotal < 0.0)
            discountedSubtotal = 0.0;
        else
            itemTotal = 0.0;

        // Formatting with %.2f in the English locale rounds to two places and keeps a dot that
        // Double.parseDouble accepts, so 3.456 becomes 3.46.
        orderJsonObject.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", itemTotal)));

        double total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discountedSubtotal + deliveryCharge + 0.0 + 0.0));
        // A negative total is replaced by minimumTotal, which is 0.
        orderJsonObject.addProperty("total", !(total < 0.0) ? total : minimumTotal);

        JsonArray itemsArray = new JsonArray();

        for (MenuItem cartItem : (ArrayList<MenuItem>) cartItems) {

            // Promo items get no line in the items array.
            if (cartItem.isPromo())
                continue;

            itemsArray.add(buildItemJson(cartItem, storeAppKey));
        }

        orderJsonObject.add("items", itemsArray);
        return orderJsonObject;
    }

    /** One cart item's line of the order body, priced at the store's price (the placed order sends the same lines). */
    public static JsonObject buildItemJson(MenuItem cartItem, String storeAppKey) {
            // The line holds the id, store price, quantity, reorder and promo flags and notes,
            // then a modifiers array (sizes, options, extras, group modifiers, the item's own
            // modifier items) and an ingredients array.
            JsonObject menuItem = new JsonObject();
            JsonArray modifiersArray = new JsonArray();
            JsonArray ingredientsArray = new JsonArray();

            menuItem.addProperty("id", cartItem.getId());
            Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{cartItem.getPrice(storeAppKey)}, menuItem, "price");
            menuItem.addProperty("quantity", cartItem.getAttributes().getQuantity());
            menuItem.addProperty("is-reorder", cartItem.getAttributes().isReorder());
            menuItem.addProperty("is-promotion", cartItem.isPromo());
            menuItem.addProperty("notes", cartItem.getAttributes().getNotes());

            // Index of the selected size, used to pick the combo entry. The loop does not stop at
            // a match, so if several sizes are selected, the last one's index is kept.
            int selectedSize = 0;
            int index = 0;

            // Each selected size is sent as its own modifier entry with its price and quantity.
            for (ModifierItem modifierItemSize : cartItem.getSizes().getModifierItems()) {
                if (modifierItemSize.getAttributes().isSelected()) {
                    JsonObject modifierItemSizeObject = new JsonObject();
                    modifierItemSizeObject.addProperty("id", modifierItemSize.getId());
                    Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(modifierItemSize)}, modifierItemSizeObject, "price");
                    modifierItemSizeObject.addProperty("quantity", modifierItemSize.getAttributes().getQuantity());
                    modifiersArray.add(modifierItemSizeObject);

                    selectedSize = index;
                }

                index += 1;
            }

            // Selected items from this iterator and the next are sent in the same form as sizes,
            // and unselected ones are skipped.
            Iterator optionItems = androidx.compose.ui.platform.h_2.o(cartItem);
            while (optionItems.hasNext()) {
                ModifierItem mi = (ModifierItem) optionItems.next();
                if (mi.getAttributes().isSelected()) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", mi.getId());
                    Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(mi)}, modifierItem, "price");
                    modifierItem.addProperty("quantity", mi.getAttributes().getQuantity());
                    modifiersArray.add(modifierItem);
                }
            }

            Iterator extraItems = androidx.compose.ui.platform.h_2.y(cartItem);
            while (extraItems.hasNext()) {
                ModifierItem mi = (ModifierItem) extraItems.next();
                if (mi.getAttributes().isSelected()) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", mi.getId());
                    Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(mi)}, modifierItem, "price");
                    modifierItem.addProperty("quantity", mi.getAttributes().getQuantity());
                    modifiersArray.add(modifierItem);
                }
            }

            int freeCount;

            // Groups whose visibility initial value is "hidden" are skipped. A null config or a
            // null initial value counts as visible. In each group the free units are sent at price
            // 0 and the rest at the modifier price, and one modifier is split into a free line and
            // a paid line when it crosses the free limit.
            for (ModifierGroup group : cartItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                if (visibilityConfig == null || visibilityConfig.getInitialValue() == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    freeCount = 0;

                    for (ModifierItem mi : group.getModifierItems()) {
                        if (mi.getAttributes().isSelected()) {
                            JsonObject modifierItem = null;
                            JsonObject maxPriceObj = null;
                            // The free split applies only while the group has a positive free
                            // count that is not yet used up. Once freeCount reaches it, every
                            // later selected modifier is sent fully at its price.
                            if (group.getAttributes().getFreeModifiersCount() > 0 && freeCount < group.getAttributes().getFreeModifiersCount()) {
                                int selectedCount = Translations.countWithQuantity(mi, freeCount);
                                if (selectedCount <= group.getAttributes().getFreeModifiersCount()) {
                                    freeCount = Translations.countWithQuantity(mi, freeCount);
                                    modifierItem = new JsonObject();
                                    modifierItem.addProperty("id", mi.getId());
                                    modifierItem.addProperty("price", 0);
                                    modifierItem.addProperty("quantity", mi.getAttributes().getQuantity());
                                } else {
                                    freeCount = group.getAttributes().getFreeModifiersCount();
                                    modifierItem = new JsonObject();
                                    modifierItem.addProperty("id", mi.getId());
                                    modifierItem.addProperty("price", 0);
                                    modifierItem.addProperty("quantity", mi.getAttributes().getQuantity() - (selectedCount - group.getAttributes().getFreeModifiersCount()));

                                    maxPriceObj = new JsonObject();
                                    maxPriceObj.addProperty("id", mi.getId());
                                    Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(mi)}, maxPriceObj, "price");
                                    maxPriceObj.addProperty("quantity", selectedCount - group.getAttributes().getFreeModifiersCount());
                                }
                            } else {
                                maxPriceObj = new JsonObject();
                                maxPriceObj.addProperty("id", mi.getId());
                                Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(mi)}, maxPriceObj, "price");
                                maxPriceObj.addProperty("quantity", mi.getAttributes().getQuantity());
                            }
                            if (modifierItem != null) modifiersArray.add(modifierItem);
                            if (maxPriceObj != null) modifiersArray.add(maxPriceObj);
                        }
                    }
                }
            }

            // Every entry of the item's own modifier items is sent, with no selection check.
            for (ModifierItem mi : cartItem.getModifierItems()) {
                JsonObject modifierItem = new JsonObject();
                modifierItem.addProperty("id", mi.getId());
                Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{Translations.modifierPrice(mi)}, modifierItem, "price");
                modifierItem.addProperty("quantity", mi.getAttributes().getQuantity());
                modifiersArray.add(modifierItem);
            }

            // Removed ingredients are sent to the server
            for (Ingredient ingredient : cartItem.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject ingredientObject = new JsonObject();
                    ingredientObject.addProperty("id", ingredient.getId());
                    Translations.addFormattedProperty(Locale.ENGLISH, "%.2f", new Object[]{ingredient.getAttributes().getPrice()}, ingredientObject, "price");
                    ingredientObject.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredientsArray.add(ingredientObject);
                }
            }

            // Combo building is wrapped so that a failure, such as no combo entry at selectedSize,
            // only prints the trace. The line is then returned without combo-items.
            try {
                if (cartItem.isCombo) {
                    JsonArray comboItems = new JsonArray();

                    // The combo entry at the selected size index supplies the components. Each
                    // selected component item becomes one line of quantity 1 with an empty
                    // ingredients array and its own modifiers.
                    for (MenuItemComponents component : cartItem.combo.get(selectedSize).components) {
                        for (ComponentModifierItem comboItem : component.items) {

                            if (comboItem.selected) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("id", comboItem.id);
                                jsonObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", comboItem.price)));
                                jsonObject.addProperty("quantity", 1);
                                jsonObject.add("ingredients", new JsonArray());

                                JsonArray comboItemModifiersArray = new JsonArray();
                                if (!comboItem.modifierGroups.isEmpty()) {

                                    for (ModifierGroup group : comboItem.modifierGroups) {
                                        freeCount = 0;

                                        for (ModifierItem mi : group.getModifierItems()) {
                                            if (!mi.getAttributes().isSelected())
                                                continue;

                                            JsonObject freeObj = null;
                                            JsonObject paidObj = null;
                                            // Example with a free count of 2: a first modifier of
                                            // quantity 1 gives selectedCount 1, is sent free, and
                                            // sets freeCount to 1. A second modifier of quantity 3
                                            // gives selectedCount 4, so it becomes a free line of
                                            // quantity 1 and a paid line of quantity 2, and
                                            // freeCount becomes 2.
                                            if (group.getAttributes().getFreeModifiersCount() > 0 && freeCount < group.getAttributes().getFreeModifiersCount()) {
                                                int selectedCount = mi.getAttributes().getQuantity() + freeCount;
                                                if (selectedCount <= group.getAttributes().getFreeModifiersCount()) {
                                                    freeCount += mi.getAttributes().getQuantity();
                                                    freeObj = new JsonObject();
                                                    freeObj.addProperty("id", mi.getId());
                                                    freeObj.addProperty("price", 0);
                                                    freeObj.addProperty("quantity", mi.getAttributes().getQuantity());
                                                } else {
                                                    freeCount = group.getAttributes().getFreeModifiersCount();
                                                    freeObj = new JsonObject();
                                                    freeObj.addProperty("id", mi.getId());
                                                    freeObj.addProperty("price", 0);
                                                    freeObj.addProperty("quantity", mi.getAttributes().getQuantity() - (selectedCount - group.getAttributes().getFreeModifiersCount()));

                                                    paidObj = new JsonObject();
                                                    paidObj.addProperty("id", mi.getId());
                                                    paidObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", mi.getAttributes().getPrice())));
                                                    paidObj.addProperty("quantity", selectedCount - group.getAttributes().getFreeModifiersCount());
                                                }
                                            } else {
                                                paidObj = new JsonObject();
                                                paidObj.addProperty("id", mi.getId());
                                                paidObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", mi.getAttributes().getPrice())));
                                                paidObj.addProperty("quantity", mi.getAttributes().getQuantity());
                                            }

                                            if (freeObj != null) comboItemModifiersArray.add(freeObj);
                                            if (paidObj != null) comboItemModifiersArray.add(paidObj);
                                        }
                                    }
                                }

                                jsonObject.add("modifiers", comboItemModifiersArray);
                                comboItems.add(jsonObject);
                            }
                        }
                    }

                    menuItem.add("combo-items", comboItems);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Ingredients and modifiers are added after any combo-items, whether or not the combo
            // step failed.
            menuItem.add("ingredients", ingredientsArray);
            menuItem.add("modifiers", modifiersArray);
            return menuItem;
    }

    /**
     * Removal takes two steps. Without confirmation the view is only asked to show a status for
     * the position. Once confirmed, a promo line clears the whole cart. Any other line reports its
     * total to the view, for example 7.50 × 2 = 15.00, and is then taken out. Afterwards the
     * loyalty state is refreshed and the session cart is updated.
     */
    public final void removeItem(int position, boolean confirmed) {
        if (!confirmed) {
            view.showStatus(position);
            return;
        }

        if (position < 0 || position >= cartItems.size())
            return;


        // Tracking happens only after confirmation and a valid position, so cancelled or invalid
        // removals are not counted.
        SdkHelper.trackEvent("remove_from_cart");

        // A promo line is never removed on its own: clearCart runs instead.
        if (((MenuItem) cartItems.get(position)).isPromo()) {
            clearCart();
        } else {
            MenuItem cartItem = (MenuItem) cartItems.get(position);

            // The price is computed before remove, while position still points at this item.
            double itemTotal = calculateItemPrice(-1, (MenuItem) cartItems.get(position)) * cartItem.getAttributes().getQuantity();

            view.updateItemPrice(cartItem, itemTotal);

            cartItems.remove(position);

            refreshLoyalty();

            AppSessionStore.getInstance().setCartMenuItems(cartItems);

            // With the cart empty, clearCart drops the coupons and stops both subscriptions. Then
            // the campaigns list, the digital coupons and the stored campaign, promotion and promo
            // item are reset, and the view gets zero totals with an empty charges list.
            if (cartItems.size() == 0) {
                AppSessionStore.getInstance().setUpsell2(true);
                clearCart();

                campaigns.clear();
                AppSessionStore.getInstance().setDigitalCoupons("");
                AppSessionStore.getInstance().setCampaignPromo(null);
                AppSessionStore.getInstance().setCampaignPromotion(null);
                AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                view.showPromotion(null);
                AppSessionStore.getInstance().getOrderType();
                view.showTotals(
                        false,
                        0.0,
                        0.0,
                        0.0,
                        new ArrayList(), 0.0);
            } else {
                // A cart that still has items is persisted again, so the summary reflects the
                // removal.
                view.setCartCount(-1);
                persistCart(null, "", false, false);
            }
        }
    }

    /**
     * Only for logged-in customers: loads customer data and passes isCommit on to
     * ApplicationCallback. For guests nothing is requested.
     */
    public final void fetchSuggestions(boolean isCommit) {
        if (SessionStore.getInstance().isLoggedIn()) {
            ApiClient.getAddressClient().loadCustomerData(androidx.compose.ui.platform.h_2.d(), new ApplicationCallback(this, isCommit, 1));
        }
    }

    /**
     * Requests the application list in the configured language. The reply goes through
     * ResponseCallback to an ApplicationCallback that carries isCommit.
     */
    public final void fetchRewards(boolean isCommit) {
        ApplicationApi callApi = (ApplicationApi) ServiceFactory.instance.create(ApplicationApi.class);
        ApplicationCallback callback = new ApplicationCallback(this, isCommit, 0);
        ApiConfig config = ApiConfig.instance;
        callApi.getApplications(config.getLanguage()).enqueue(new ResponseCallback(callback, 0));
    }

    /**
     * Posts the order when the cart holds at least one unit. The cart is reloaded from the session
     * and priced with calculateSubtotal. The fee becomes the special delivery price when the
     * subtotal reaches a non-zero free-delivery threshold: with a threshold of 50 and a subtotal
     * of 60 the special price is used, and with a threshold of 0 the normal fee stays.
     */
    public final void placeOrder(boolean orderAdST) {

        if (CartHelper.getCartQuantity() <= 0)
            return;

        Customer customer = SessionStore.getInstance().getCustomer();
        Concept concept = AppSessionStore.getInstance().getConcept();
        cartItems = AppSessionStore.getInstance().getCartMenuItems();

        double currentTotalPrice = 0.0;
        currentTotalPrice = calculateSubtotal();

        double deliveryFees = concept.getDeliveryCharge();

        try {
            // A failure while reading the threshold fields only prints the trace and keeps the
            // normal fee.
            if (concept.getMinimumOrderAmountFreeDelivery() != 0
                    && currentTotalPrice >= concept.getMinimumOrderAmountFreeDelivery())
                deliveryFees = concept.getSpecialDeliveryPrice();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        JsonObject postPaidForward = buildOrderJson(customer, false, null, deliveryFees, currentTotalPrice, AppSessionStore.getInstance().getCouponCode());

        // An earlier order call that has already executed is cancelled before the new one is sent
        // and stored.
        if (orderCall != null && orderCall.isExecuted()) {
            orderCall.cancel();
        }

        ApiClient orderClient = ApiClient.getDeviceClient();
        OrderCallback callback = new OrderCallback(this, orderAdST);
        // The body goes to postDigitalCoupon with the configured language. The client's
        // currentCall and orderCall both keep the new call.
        Call<ResponseBody> call = ((CouponApi) orderClient.service).postDigitalCoupon(ApiConfig.instance.getLanguage(), postPaidForward);
        orderClient.currentCall = call;
        call.enqueue(new ResponseCallback(callback, 1));
        orderCall = call;
    }

    /**
     * Unit price of one item. It starts from the base price (with the store price key when an
     * order store is set, else a null key), then adds the selected size, options and extras, group
     * modifiers beyond their free count, selected ingredients and, for combos, the selected combo
     * parts with their modifiers. calculateSubtotal multiplies the result by quantity.
     */
    public final double calculateItemPrice(int position, MenuItem menuItem) {

        double finalPrice = menuItem.getPrice(AppSessionStore.getInstance().getOrderStore() != null ? Translations.getPriceKey() : null);

        // Index of the selected size; picks the matching combo below
        int selectedSize = 0;

        // For items with sizes, a non-promo item drops its base price so that the selected size's
        // price takes its place, while a promo item keeps its base and adds the size. Only the
        // first selected size counts, because the loop breaks there.
        if (Translations.sizeCount(menuItem) > 0) {
            if (!menuItem.isPromo())
                finalPrice = 0.0;

            Iterator sizes = androidx.compose.ui.platform.h_2.A(menuItem);
            int index = 0;

            while (sizes.hasNext()) {
                ModifierItem mi = (ModifierItem) sizes.next();
                if (mi.getAttributes().isSelected()) {
                    finalPrice = Translations.addModifierPrice(mi, finalPrice);
                    selectedSize = index;
                    break;
                }

                index++;
            }
        }

        // Every selected option and extra is priced, as buildOrderJson sends every selected one.
        Iterator iterator = androidx.compose.ui.platform.h_2.o(menuItem);

        while (iterator.hasNext()) {
            ModifierItem mi = (ModifierItem) iterator.next();

            if (mi.getAttributes().isSelected()) {
                finalPrice = Translations.addModifierPrice(mi, finalPrice);
            }
        }

        Iterator extraItems = androidx.compose.ui.platform.h_2.y(menuItem);

        while (extraItems.hasNext()) {
            ModifierItem mi = (ModifierItem) extraItems.next();

            if (mi.getAttributes().isSelected()) {
                finalPrice = Translations.addModifierPrice(mi, finalPrice);
            }
        }

        Iterator modifierGroups = menuItem.getModifierGroups().iterator();

        int freeCount;
        while (modifierGroups.hasNext()) {
            ModifierGroup modifierGroup = (ModifierGroup) modifierGroups.next();
            if (modifierGroup.getAttributes().getVisibilityConfig() == null
                    || modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() == null
                    || !modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {
                freeCount = 0;

                for (Iterator groupItems = modifierGroup.getModifierItems().iterator(); groupItems.hasNext(); ) {
                    ModifierItem mi = (ModifierItem) groupItems.next();

                    if (mi.getAttributes().isSelected()) {
                        // Only units beyond the group's free count are charged, and each modifier
                        // is priced as its price times its quantity.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int selectedCount = Translations.countWithQuantity(mi, freeCount);
                            if (selectedCount < modifierGroup.getAttributes().getFreeModifiersCount())
                                freeCount = Translations.countWithQuantity(mi, freeCount);
                            else {
                                freeCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                finalPrice += mi.getAttributes().getPrice() * (selectedCount - modifierGroup.getAttributes().getFreeModifiersCount());
                            }
                        } else
                            finalPrice += (double) mi.getAttributes().getQuantity() * mi.getAttributes().getPrice();
                    }
                }
            }
        }

        for (Ingredient ingredient : menuItem.getIngredients()) {
            // Each selected ingredient adds its price once, not multiplied by its quantity.
            if (ingredient.getAttributes().isSelected())
                finalPrice = ingredient.getAttributes().getPrice() + finalPrice;
        }

        // A failure in the combo part only prints the trace, and the price built so far is
        // returned.
        try {
            if (menuItem.isCombo) {
                for (MenuItemComponents component : menuItem.combo.get(selectedSize).components) {
                    for (ComponentModifierItem comboItem : component.items) {
                        if (!comboItem.selected)
                            continue;

                        // Sandwich-only combos leave out each combo item's own price but still
                        // charge its modifiers.
                        if (!menuItem.isSandwichOnly)
                            finalPrice += comboItem.price;

                        if (!comboItem.modifierGroups.isEmpty()) {
                            for (ModifierGroup modifierGroup : comboItem.modifierGroups) {
                                freeCount = 0;

                                for (ModifierItem mi : modifierGroup.getModifierItems()) {
                                    if (mi.getAttributes().isSelected()) {
                                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                            // With a free count of 2, a modifier of quantity 2
                                            // gives selectedCount 2, which is not below 2.
                                            // freeCount becomes 2 and 0 units are charged, and
                                            // every later selected modifier in the group is fully
                                            // charged.
                                            int selectedCount = mi.getAttributes().getQuantity() + freeCount;
                                            if (selectedCount < modifierGroup.getAttributes().getFreeModifiersCount())
                                                freeCount += mi.getAttributes().getQuantity();
                                            else {
                                                freeCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                                finalPrice += mi.getAttributes().getPrice() * (selectedCount - modifierGroup.getAttributes().getFreeModifiersCount());
                                            }
                                        } else
                                            finalPrice += mi.getAttributes().getPrice() * mi.getAttributes().getQuantity();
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

        return finalPrice;
    }

    /**
     * With an order store set, requests that store's location by id in the configured language and
     * hands the reply, together with the store, to ResponseDispatcher. Without a store nothing is
     * sent.
     */
    public final void fetchStoreHours() {
        Store store = AppSessionStore.getInstance().getOrderStore();

        if (store != null) {
            ApiClient locationClient = ApiClient.getProductClient();
            String storeId = store.getId();
            ResponseDispatcher orderDS = new ResponseDispatcher(this, store, 2);
            locationClient.enqueue(((LocationApi) locationClient.service).getStoreLocation(storeId, ApiConfig.instance.getLanguage()), orderDS);
        }
    }

    /**
     * Sums unit price times quantity over cartItems: items at 10.00 × 2 and 4.50 × 1 give 24.50,
     * and an empty cart gives 0.
     */
    public final double calculateSubtotal() {
        double subTotal = 0.0;

        // Compute subtotal
        for (MenuItem item : (ArrayList<MenuItem>) cartItems) {
            subTotal += calculateItemPrice(-1, item)
                    * item.getAttributes().getQuantity();
        }

        return subTotal;
    }

    // --- CHECKOUT ---
    public final void checkout(String deliveryTime) {
        if (CartHelper.getCartQuantity() <= 0) {
            view.showSuccess(AppSessionStore.getInstance().translate("cart_is_empty"));
            return;
        }

        if (!SessionStore.getInstance().isLoggedIn()) {
            view.dismissDialog();
            return;
        }

        OrderType orderType = AppSessionStore.getInstance().getOrderType();

        if (orderType == OrderType.NONE || !(((orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.ELVETRO) && AppSessionStore.getInstance().getOrderStore() != null) || orderType == OrderType.DELIVERY && (AppSessionStore.getInstance().getOrderAddress() != null || AppSessionStore.getInstance().getOrderDeliveryAddress() != null))) {
            view.setLoading(true);
            return;
        }

        if (orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.ELVETRO || orderType == OrderType.DELIVERY && AppSessionStore.getInstance().getOrderAddress() != null) {

            String storeAppKey = AppSessionStore.getStoreKey();

            // Without a store key the cart is persisted with createDeliveryToken true and
            // deliveryTime as the store hours argument, and checkout stops there.
            if (storeAppKey == null) {
                persistCart(deliveryTime, "", false, true);
                return;
            }

            // When the concept does not allow advance orders, deliveryTime is dropped, so the
            // current time is used.
            if (!AppSessionStore.getInstance().getConcept().getAllowAdvanceOrder())
                deliveryTime = null;

            String requestTime;

            if (deliveryTime != null && !deliveryTime.isEmpty()) {
                requestTime = deliveryTime;
            } else {
                // The current time is formatted in GMT as yyyy-MM-dd HH:mm, so the request does
                // not depend on the device time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                Date date = new Date();
                requestTime = formatter.format(date);
            }

            ApiClient locationClient = ApiClient.getProductClient();
            String key = AppSessionStore.getStoreKey();
            // The dispatcher gets deliveryTime, which can be null even though requestTime was
            // filled with the current time.
            ResponseDispatcher callback = new ResponseDispatcher(this, deliveryTime, 0);
            locationClient.enqueue(((LocationApi) locationClient.service).getStoreLocationAtTime(key, requestTime, ApiConfig.instance.getLanguage()), callback);
        } else if (AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
            fetchSuggestions(false);
        } else {
            view.setLoading(true);
        }
    }

    /**
     * Clears the coupon code, name, menu item and pending coupon in the session, and disposes both
     * subscriptions so their pending replies stop. It then launches CartItemsCallback through
     * CartHelper, refreshes loyalty and persists the cart.
     */
    public final void clearCart() {
        AppSessionStore.getInstance().setCouponCode(null);
        AppSessionStore.getInstance().setCouponName(null);
        AppSessionStore.getInstance().setCouponMenuItem(null);
        AppSessionStore.getInstance().setCouponToAdd(null);

        Disposable disposable = cartDisposable;

        if (disposable != null) {
            disposable.dispose();
        }

        disposable = campaignDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        CartHelper.launchTask(new CartItemsCallback(this, 1));

        refreshLoyalty();
        persistCart(null, "", false, false);
    }

    /**
     * When a loyalty transaction id is stored, it is read first, then cleared from the session and
     * the view's promo is cleared, and the saved id is looked up again with LoyaltyCallback.
     * Reading first matters because clearing would lose the id.
     */
    public final void refreshLoyalty() {
        String transactionId = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (transactionId != null && !transactionId.isEmpty()) {
            AppSessionStore.getInstance().clearMukafaaTransaction();
            view.clearPromo();
            ApiClient client = ApiClient.getAddressClient();
            client.fetchAlrajhi(transactionId, new LoyaltyCallback(this, 3));
        }
    }

    /**
     * Checks a chosen schedule time against the concept's window: at least the lead time in
     * minutes from current (15 when it is 0) and at most the allowed days ahead (1 when it is 0).
     * A time that is too early or too late shows a message with (x) replaced by the number, and a
     * valid time is formatted and passed to showNotes.
     */
    public final void validateScheduledTime(Calendar current, Calendar selected, boolean withDate) {
        int minStoreMinutesAheadAllowed = AppSessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int numberOfDaysAhead = AppSessionStore.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        if (minStoreMinutesAheadAllowed == 0) {
            minStoreMinutesAheadAllowed = 15;
        }

        if (numberOfDaysAhead == 0) {
            numberOfDaysAhead = 1;
        }

        Calendar maxMinuteAllowed = Calendar.getInstance();
        maxMinuteAllowed.setTime(current.getTime());
        // For example, at 10:00 with a
        // 15-minute lead and 1 day ahead, the earliest time is 10:15 and the latest is the next
        // day at 10:00:59.
        maxMinuteAllowed.add(Calendar.MINUTE, minStoreMinutesAheadAllowed);

        Calendar maxDaysAllowed = Calendar.getInstance();
        maxDaysAllowed.setTime(current.getTime());
        maxDaysAllowed.add(Calendar.DATE, numberOfDaysAhead);
        maxDaysAllowed.set(Calendar.SECOND, 59);

        // The seconds of selected are set to 59 to match the upper bound; this changes the
        // caller's Calendar object.
        selected.set(Calendar.SECOND, 59);

        if (selected.before(maxMinuteAllowed) && !selected.equals(maxMinuteAllowed)) {
            String msg = AppSessionStore.getInstance()
                    .translateWithDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.");

            msg = msg.replace("(x)", "" + minStoreMinutesAheadAllowed);

            view.showSuccess(msg);
        } else if (selected.after(maxDaysAllowed) && selected != maxDaysAllowed) {
            // With a single allowed day, a separate translated message without a number is shown.
            if (numberOfDaysAhead == 1) {
                view.showSuccess(AppSessionStore.getInstance().translate("scheduled_order_maximum"));
            } else {
                String msg = AppSessionStore.getInstance()
                        .translateWithDefault("maximum_scheduled_order", "Unable to process order, scheduled order is allowed maximum of (x) days from current time.");

                msg = msg.replace("(x)", "" + numberOfDaysAhead);
                view.showSuccess(msg);
            }
        } else {
            // Now plus 15 minutes and 30 seconds, prepared as the alternative text for showNotes.
            Calendar currentDateTime = Calendar.getInstance();
            currentDateTime.setTime(new Date());
            currentDateTime.add(Calendar.MINUTE, 15);
            currentDateTime.add(Calendar.SECOND, 30);

            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The selection is formatted as yyyy-MM-dd HH:mm:ss in English and then passed through
            // GsonHolder.formatDate.
            String selectedString = GsonHolder.formatDate(outFormat.format(selected.getTime()));

            view.showNotes(selected.equals(minStoreMinutesAheadAllowed)
                    ? GsonHolder.formatDate(outFormat.format(currentDateTime.getTime()))
                    : selectedString);
        }
    }

    /**
     * When both the coupon code and the saved coupon name exist, the view shows them through
     * showFieldError. Otherwise the view refreshes the cart.
     */
    public final void restoreCoupon() {
        String code = AppSessionStore.getInstance().getCouponCode();
        String codeName = AppSessionStore.getInstance().preferences.getString("CouponName", null);

        if (code != null && codeName != null) {

            view.showFieldError(code, codeName);
        } else {
            view.refreshCart();
        }
    }

    /**
     * Adjusts the server totals. It subtracts itemCount × unitDiscount from the subtotal and the
     * total, then adds itemCount times the unit price of the campaign promotion item, or else of
     * the coupon item. Example: subtotal 40, total 45, itemCount 2, unitDiscount 3 and item price
     * 5 give 40 − 6 + 10 = 44 and 45 − 6 + 10 = 49.
     */
    public final void updateTotals(boolean isPromoApplied, OrderData data, double deliveryCharges) {
        double priceSum = 0.0;
        double subtotal = data.getSubtotal() - this.itemCount * this.unitDiscount;
        double total = data.getTotal() - this.unitDiscount * this.itemCount;
        // The campaign promotion item takes precedence over the coupon item. With neither,
        // priceSum stays 0.
        if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null)
            priceSum = this.calculateItemPrice(-1, AppSessionStore.getInstance().getCampaignPromotionMenuItem());
        else if (AppSessionStore.getInstance().getCouponMenuItem() != null)
            priceSum = this.calculateItemPrice(-1, AppSessionStore.getInstance().getCouponMenuItem());
        priceSum = (double) this.itemCount * priceSum;
        double discount = data.getDiscountDisplay();

        AppSessionStore.getInstance().getOrderType();
        data.getDeliverCharge();

        total += priceSum;
        subtotal += priceSum;
        ArrayList charges = data.getCharges();
        view.showTotals(isPromoApplied, subtotal, discount, total, charges, deliveryCharges);
    }

    /**
     * Reads the customer and concept now and runs CartSummaryCallback through CartHelper. Cart
     * edits call it with null hours, an empty note and both flags false; checkout passes the
     * delivery time and a true token flag.
     */
    public final void persistCart(String storeHours, String note, boolean isTip, boolean createDeliveryToken) {
        Customer customer = SessionStore.getInstance().getCustomer();
        Concept concept = AppSessionStore.getInstance().getConcept();
        CartHelper.launchTask(new CartSummaryCallback(this, createDeliveryToken, concept, note, isTip, customer, storeHours));
    }

    /**
     * Prices the cart on the server. It reloads cartItems, computes the subtotal and applies the
     * same free-delivery rule as placeOrder. When isPromoApplied, it stores the campaign and its
     * promotion, then builds the body and posts it. The campaign is stored before buildOrderJson,
     * which is what puts campaign-id into the body.
     */
    public final void showCampaignSummary(boolean isPromoApplied, Campaign campaign) {
        JsonObject body = null;

        Customer customer = SessionStore.getInstance().getCustomer();
        Concept concept = AppSessionStore.getInstance().getConcept();
        cartItems = AppSessionStore.getInstance().getCartMenuItems();

        double subtotal = calculateSubtotal();
        double deliveryCharges = concept.getDeliveryCharge();

        try {
            if (concept.getMinimumOrderAmountFreeDelivery() != 0
                    && subtotal >= concept.getMinimumOrderAmountFreeDelivery()) {
                deliveryCharges = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (isPromoApplied) {
            AppSessionStore.getInstance().setCampaignPromo(campaign);
            AppSessionStore.getInstance().setCampaignPromotion(campaign.getPromotion());
        }

        body = buildOrderJson(customer, false, null, deliveryCharges, subtotal, AppSessionStore.getInstance().getCouponCode());

        // The previous price check is disposed, so a slower earlier reply cannot reach the
        // observer after a newer request.
        if (campaignDisposable != null) {
            campaignDisposable.dispose();
        }

        // The price check posts the body; its reply goes to the observer.
        final JsonObject priceBody = body;
        // Observable.create is lazy: the post starts only on subscribe below.
        // ErrorResponseCallback receives the emitter through which the reply is passed on.
        Observable observable = Observable.create(emitter -> ApiClient.getDeviceClient().postJson(priceBody, new ErrorResponseCallback(this, emitter, Boolean.FALSE, Boolean.TRUE)));
        PromoResponseCallback observer = new PromoResponseCallback(this, isPromoApplied, campaign, concept);
        // Functions.ON_ERROR_MISSING leaves errors unhandled here, so an error from the source
        // goes to RxJava's global error handler.
        Disposable disposable = observable.subscribe(observer, Functions.ON_ERROR_MISSING);
        campaignDisposable = disposable;
    }

    /**
     * Turns a failed response into a message. A JSONException only prints its trace and shows
     * nothing. Any other response is logged and clears the view's promotion. A JSONObject shows
     * the detail of its error field. A non-JSON response shows the generic unavailable message.
     */
    public final void handleError(Object response) {
        if (response instanceof JSONException) {
            ((JSONException) response).printStackTrace();
            return;
        }

        ErrorLogger.log(response);

        view.showPromotion(null);

        if (response instanceof JSONObject) {
            String message = "";

            try {
                Object err = ((JSONObject) response).get("error");
                // The translated generic error is the default, used when the error field is
                // neither an object nor an array.
                message = AppSessionStore.getInstance().translate("an_error_occurred");

                if (err instanceof JSONObject) {
                    message = ((JSONObject) err).getString("detail");
                } else if (err instanceof JSONArray) {
                    // For an error array only the first element's detail is shown. An empty array,
                    // a missing error field or a missing detail throws JSONException and falls
                    // back to the unavailable message.
                    JSONObject firstError = ((JSONArray) err).getJSONObject(0);
                    message = firstError.getString("detail");
                }

                view.showError(message);
            } catch (JSONException ex) {
                ex.printStackTrace();
                view.showError(AppSessionStore.getInstance().translateWithDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."));
            }

        } else
            view.showError(AppSessionStore.getInstance().translateWithDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."));
    }
}
