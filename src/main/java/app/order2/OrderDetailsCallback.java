/*
 * Handles the reply to an order-details request for an OrderPresenter. It parses the "data" object
 * into OrderDetails on the presenter, then scans the "included" array for payments, loyalty
 * transactions, items, store, address, combo prices, modifier groups, modifiers and ingredients.
 * The constructor flags choose the path. A cached reply with a non-negative index only updates one
 * history entry's status. A cached reply without an index shows status and progress. A fresh load
 * subscribes to realtime updates, queues status and feedback-topic requests, and rebuilds the cart
 * items, then either shows them or, for a reorder, loads menu items. Failures show a translated
 * message chosen by isReorder.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Payments;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.cart.AppSessionStore;
import config.ApiConfig;
import json.GsonHolder;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import app.errors.ErrorMessages;
import realtime.AblyRealtimeManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDetailsCallback
        implements ResponseCallback {

    /**
     * Logs the error and shows the reorder or order-details error text, formatted with the error
     * object.
     */
    @Override
    public final void onError(Object paramObject) {
        ErrorLogger.logError(paramObject);
        owner.view.showError(ErrorMessages.format(AppSessionStore.getInstance().translate(
                isReorder ? "reorder_error" : "retrieving_order_details_error"), paramObject, null));
    }

    @Override
    public final void onSuccess(Object paramObject) {
        try {
            // A reply that is not a JSONObject shows the translated error text and changes nothing
            // on the presenter.
            if (paramObject instanceof JSONObject) {
                OrderDetails orderDetails;
                JSONObject jSONObject = (JSONObject) paramObject;
                // The parsed details are stored on the presenter first, so every later step reads
                // them through owner.
                owner.orderDetails = orderDetails = OrderDetails.parse(jSONObject.getJSONObject("data"));
                // Any exception raised while reading payments or loyalty transactions is printed
                // and swallowed, so the rest of the reply is still handled. If the payments step
                // throws, loyaltyTransactions keeps its earlier value.
                try {
                    // Payment data from "included" is used only when the parsed status description
                    // is empty. If several "payments" entries are present, the last one wins.
                    if (orderDetails.getPayments().getStatusDescription().isEmpty()) {
                        JSONArray jSONArray = jSONObject.optJSONArray("included");
                        if (jSONArray != null) {
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject1 = jSONArray.optJSONObject(i);
                                if (jSONObject1 != null && jSONObject1.optString("type").equals("payments")) {
                                    JSONObject jSONObject2 = jSONObject1.optJSONObject("attributes");
                                    // optString yields an empty string for a missing status or
                                    // description.
                                    Payments payment = new Payments(
                                            jSONObject2.optString("status"),
                                            jSONObject2.optString("status-description"));
                                    owner.orderDetails.setPayments(payment);
                                }
                            }
                        }
                    }
                    JSONArray jSONArray = jSONObject.optJSONArray("included");
                    // The list is replaced on each reply, so transactions from earlier replies do
                    // not pile up.
                    owner.loyaltyTransactions = new ArrayList<LoyaltyPointsTransaction>();
                    if (jSONArray != null) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject1 = jSONArray.optJSONObject(i);
                            // Unlike the optString above, getString throws when an entry lacks
                            // "type"; the surrounding catch then ends this scan.
                            if (jSONObject1 != null && jSONObject1.getString("type").equals("loyalty-points-transaction")) {
                                owner.loyaltyTransactions.add((LoyaltyPointsTransaction) GsonHolder.getGson().fromJson(jSONObject1.toString(), new LoyaltyPointsTransactionToken().getType()));
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (fromCache) {
                    // A non-negative index only refreshes the status of that order history entry
                    if (index >= 0) {
                        // An index past the end of validStatuses is ignored without any view
                        // update.
                        if (index < owner.validStatuses.size()) {
                            // Copies the fresh code, sequence and description onto the history
                            // entry at that position, then refreshes only that badge.
                            OrderStatus orderStatus = owner.orderDetails.getOrderStatus();
                            ((OrderHistory) owner.validStatuses.get(index)).setCode(orderStatus.getCode());
                            ((OrderHistory) owner.validStatuses.get(index)).setSequence(orderStatus.getSequence());
                            ((OrderHistory) owner.validStatuses.get(index)).setDescription(orderStatus.getDescription());
                            owner.view.updateBadge(index);
                        }
                        // Returns so that a single-entry status refresh shows nothing else.
                        return;
                    }
                    orderDetails = owner.orderDetails;
                    owner.view.showOrderStatus(orderDetails, orderDetails.getOrderStatus());
                    // The driver is looked up only when no employee is known yet and the status
                    // sequence lies between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER, both
                    // ends included.
                    if (owner.employee == null && owner.orderDetails.getOrderStatus() != null && owner.orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && owner.orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                        ApiClient apiClient = ApiClient.getRatingsClient();
                        String id = owner.orderDetails.getId();
                        ResponseCallback responseCallback = new OrderCallback(owner, 6);
                        apiClient.enqueue(((OrderApi) apiClient.service).getOrderEmployees(ApiConfig.instance.getAccessToken(), id, "driver"), responseCallback);
                    }
                    owner.view.showOrderProgress(owner.orderDetails.getOrderStatus(), owner.pendingIds);
                } else {
                    // Only a fresh load that is not a reorder subscribes to realtime messages for
                    // this order and calls assignDriver. It also queues requests for the order
                    // statuses and the feedback topics, each answered by an OrderCallback in its
                    // own mode.
                    if (!isReorder) {
                        orderDetails = owner.orderDetails;
                        AblyRealtimeManager.Companion.getInstance().subscribe(orderDetails.getId(), new OrderMessageHandler(owner, 0));
                        OrderPresenter.assignDriver(owner, orderDetails.getId());
                        ApiClient realtimeManager = ApiClient.getRatingsClient();
                        String id = owner.orderDetails.getId();
                        ResponseCallback responseCallback = new OrderCallback(owner, 5);
                        realtimeManager.enqueue(((OrderApi) realtimeManager.service).getOrderStatuses(ApiConfig.instance.getAccessToken(), id, "1"), responseCallback);
                        if (owner.orderDetails != null) {
                            ApiClient apiClient = ApiClient.getRatingsClient();
                            String orderId = owner.orderDetails.getId();
                            ResponseCallback dataCallback = new OrderCallback(owner, 0);
                            apiClient.enqueue(((OrderApi) apiClient.service).getFeedbackTopics(ApiConfig.instance.getAccessToken(), orderId), dataCallback);
                        }
                    }
                    // Cart items and category ids are reset before the rebuild, so a repeated
                    // reply replaces rather than extends them.
                    owner.cartItems = new ArrayList<MenuItem>();
                    owner.categoryIds.clear();
                    // Final prices of combos, keyed by item id
                    Map<String, Double> floatingValuesMap = new HashMap<String, Double>();
                    // A missing or JSON-null "included" leaves the cart empty, but the details are
                    // still shown or the menu items still loaded.
                    if (jSONObject.has("included") && !jSONObject.isNull("included")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("included");
                        // The first pass gathers active items, the store, the address and combo
                        // prices. A later entry of the same kind overwrites the store or address,
                        // and an entry without "type" throws JSONException, which is handled
                        // below.
                        for (int i = 0; i < jSONArray.length(); ++i) {
                            JSONObject jSONObject1 = jSONArray.getJSONObject(i);
                            if (jSONObject1.getString("type").equals("order-item")) {
                                MenuItem menuItem = (MenuItem) GsonHolder.getGson().fromJson(jSONObject1.toString(), new MenuItemToken().getType());
                                // Inactive order items are dropped and never reach the cart.
                                if (menuItem.getAttributes().isActive()) owner.cartItems.add(menuItem);
                                continue;
                            }
                            if (jSONObject1.getString("type").equals("location")) {
                                owner.store = Store.parseStore(jSONObject1);
                                continue;
                            }
                            if (jSONObject1.getString("type").equals("customer-address")) {
                                owner.address = Address.parseAddress(jSONObject1);
                                continue;
                            }
                            if (jSONObject1.getString("type").equals("combo")) {
                                MenuItem menuItem = (MenuItem) GsonHolder.getGson().fromJson(jSONObject1.toString(), new ComboMenuItemToken().getType());
                                // The key is the item id as a string, so it matches the lookup
                                // made for each cart item below.
                                floatingValuesMap.put(String.valueOf(menuItem.getAttributes().getItemId()), menuItem.getAttributes().getFinalPrice());
                            }
                        }
                        // The second pass runs once per cart item and rescans the whole "included"
                        // array each time.
                        Iterator<MenuItem> iterator = owner.cartItems.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                MenuItem menuItem = iterator.next();
                                ArrayList arrayList;
                                if (menuItem.getAttributes().isCombo() && floatingValuesMap.containsKey(String.valueOf(menuItem.getAttributes().getItemId()))) {
                                    Double d = floatingValuesMap.get(String.valueOf(menuItem.getAttributes().getItemId()));
                                    // A combo's own final price replaces the item's price only
                                    // when it is present and non-zero. For example, 12.5 becomes
                                    // both prices, while 0.0 keeps the item's original price.
                                    if (d != null && d != 0.0d) {
                                        menuItem.setPrice(d);
                                        menuItem.getAttributes().setPrice(d);
                                    }
                                }
                                // The group list is built fresh for each item and receives every
                                // modifier-group entry in "included", not only those belonging to
                                // this item.
                                arrayList = new ArrayList();
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject1 = jSONArray.getJSONObject(i);
                                    if (jSONObject1.getString("type").equals("modifier-group")) {
                                        ModifierGroup group = (ModifierGroup) GsonHolder.getGson().fromJson(jSONObject1.toString(), new ModifierGroupToken().getType());
                                        String group_code = group.getAttributes().getCode() != null ? group.getAttributes().getCode().trim().toLowerCase() : "";
                                        String group_type = group.getAttributes().getType() != null ? group.getAttributes().getType().trim().toLowerCase() : "";
                                        String group_label = group.getAttributes().getLabel() != null ? group.getAttributes().getLabel().trim().toLowerCase() : "";
                                        // A group counts as SIZES when its code, type or label
                                        // equals "sizes" after trimming and lowercasing, so a
                                        // label of " Sizes " qualifies. A missing field counts as
                                        // an empty string, and every other group becomes OPTIONS.
                                        if (group_code.equals("sizes") || group_type.equals("sizes") || group_label.equals("sizes")) {
                                            group.setType(ModifierGroupType.SIZES);
                                        } else {
                                            group.setType(ModifierGroupType.OPTIONS);
                                        }
                                        arrayList.add(group);
                                    } else if (jSONObject1.getString("type").equals("modifier")) {
                                        OrderModifierItem modifierItem = (OrderModifierItem) GsonHolder.getGson().fromJson(jSONObject1.toString(), new OrderModifierItemToken().getType());
                                        // A modifier whose attributes carry no id takes the id
                                        // from its top-level entry.
                                        if (modifierItem.getAttributes().getId() == null || modifierItem.getAttributes().getId().isEmpty()) {
                                            modifierItem.getAttributes().setId(modifierItem.getId());
                                        }
                                        // Only modifiers whose id is listed on this item are
                                        // attached to it.
                                        if (menuItem.getModifierItemsIds().contains(modifierItem.getId())) {
                                            if (menuItem.getOrderModifierItemsMap().containsKey(modifierItem.getId())) {
                                                OrderModifierItem item = (OrderModifierItem) menuItem.getOrderModifierItemsMap().get(modifierItem.getId());
                                                // If the map holds null for this id, the modifier is
                                                // skipped.
                                                if (item != null) {
                                                    // If the stored modifier has the same quantity and
                                                    // price, the quantities are summed, so 1 and 1
                                                    // become 2. Otherwise the new entry replaces the
                                                    // stored one.
                                                    if (modifierItem.getAttributes().getQuantity() == item.getAttributes().getQuantity() && modifierItem.getAttributes().getPrice() == item.getAttributes().getPrice()) {
                                                        item.getAttributes().setQuantity(item.getAttributes().getQuantity() + modifierItem.getAttributes().getQuantity());
                                                        menuItem.getOrderModifierItemsMap().put(modifierItem.getId(), item);
                                                    } else {
                                                        menuItem.getOrderModifierItemsMap().put(modifierItem.getId(), modifierItem);
                                                    }
                                                }
                                            } else {
                                                menuItem.getOrderModifierItemsMap().put(modifierItem.getId(), modifierItem);
                                            }
                                        }
                                    } else if (jSONObject1.getString("type").equals("item-ingredient")) {
                                        OrderIngredient orderIngredient = (OrderIngredient) GsonHolder.getGson().fromJson(jSONObject1.toString(), new OrderIngredientToken().getType());
                                        // A matching ingredient is added unselected. The
                                        // ingredient list is copied, extended and set back rather
                                        // than changed in place.
                                        if (menuItem.getIngredientsIds().contains(orderIngredient.getId())) {
                                            orderIngredient.getAttributes().setSelected(false);
                                            ArrayList arrayList2 = new ArrayList(menuItem.getOrderIngredients());
                                            arrayList2.add(orderIngredient);
                                            menuItem.setOrderIngredients(arrayList2);
                                        }
                                    }
                                }
                                menuItem.setModifierGroupIds(arrayList);
                                // The item's modifier list is rebuilt from the map's values, so an
                                // id merged above appears once.
                                menuItem.setOrderModifierItems(new LinkedList<OrderModifierItem>(menuItem.getOrderModifierItemsMap().values()));
                                continue;
                            }
                            break;
                        }
                    }
                    // A normal load shows the store and order details, while a reorder hands the
                    // rebuilt cart to loadMenuItems instead.
                    if (!isReorder) {
                        owner.view.showStoreDetails(owner.orderDetails, owner.store);
                        owner.view.showOrderDetails(owner.orderDetails, owner.cartItems);
                    } else {
                        owner.loadMenuItems();
                    }
                    // Applies the same driver check as the cached path, but never during a
                    // reorder.
                    if (!isReorder && owner.employee == null && owner.orderDetails.getOrderStatus() != null && owner.orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && owner.orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                        ApiClient apiClient = ApiClient.getRatingsClient();
                        String id = owner.orderDetails.getId();
                        ResponseCallback responseCallback = new OrderCallback(owner, 6);
                        apiClient.enqueue(((OrderApi) apiClient.service).getOrderEmployees(ApiConfig.instance.getAccessToken(), id, "driver"), responseCallback);
                    }
                }
            } else {
                owner.view.showError(AppSessionStore.getInstance().translate(isReorder ? "reorder_error" : "retrieving_order_details_error"));
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            owner.view.showError(AppSessionStore.getInstance().translate(isReorder ? "reorder_error" : "retrieving_order_details_error"));
        }
    }

    /**
     * Presenter whose fields this callback fills and whose view it drives.
     */
    public final OrderPresenter owner;
    /**
     * True when the reply refreshes an already-shown order rather than loading it for the first
     * time.
     */
    public final boolean fromCache;
    /**
     * True when the details feed a reorder; this also picks the error text.
     */
    public final boolean isReorder;
    /**
     * Position in validStatuses to refresh on a cached reply; a negative value selects the full
     * status display.
     */
    public final int index;

    /**
     * The arguments map in order to fromCache, isReorder and index.
     */
    public OrderDetailsCallback(OrderPresenter orderpresenter, boolean flag, boolean flag1, int i) {
        super();
        owner = orderpresenter;
        fromCache = flag;
        isReorder = flag1;
        index = i;
    }
}
