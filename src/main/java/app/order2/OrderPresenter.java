/*
 * Drives an order's details screen: it fetches one order or pages of the customer's orders through
 * API clients whose callbacks receive the replies, and subscribes to realtime channels for driver
 * assignment and driver location. It also rebuilds a past order into the session cart.
 * loadMenuItems points the session store at the order's branch, starts a background category load
 * and requests the order's items. processNextItem walks cartItems from cartIndex and hands each
 * regular item to a background load task. loadItemModifiers rebuilds an item's allergens,
 * ingredients, sizes and modifier groups from the local database, then applies defaults and
 * visibility rules; shared state lives in the public fields these methods read.
 */
package app.order2;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.menu.loader.MenuItemLoadTask;
import realtime.AblyRealtimeManager;
import config.ApiConfig;
import translation.Translations;
import json.GsonHolder;

import config.AppConfig;
import app.checks.NullChecks;

public final class OrderPresenter implements OrderTrackingBase {

    public List pendingList;
    /**
     * Set to the shared database instance each time loadMenuItems runs.
     */
    public AppDatabase database;

    /**
     * Searched by findAlrajhiTransaction and findRedeemTransaction; while it is null, both return
     * null.
     */
    public ArrayList loyaltyTransactions;

    /**
     * The constructor registers this presenter with the view, so the view must not be null.
     */
    public final OrderDetailsView view;
    public boolean enabled = true;
    public final HashMap cache = new HashMap();
    public ArrayList<com.ixravel.solosdk.api.models.objects.OrderHistory> validStatuses = new ArrayList();
    /**
     * Must be set before loadMenuItems, processNextItem or assignDriver runs, because each reads
     * it without a null check.
     */
    public OrderDetails orderDetails = null;
    public ArrayList orderItems = new ArrayList();
    /**
     * store and address are copied into the session store when a reorder builds the cart.
     */
    public Store store = null;
    public Address address = null;
    /**
     * Holds the reordered items as MenuItem objects; cartIndex is the position processNextItem
     * handles next and must stay below the list size when that method is called.
     */
    public ArrayList cartItems = new ArrayList();
    public int cartIndex = 0;
    public Employee employee = null;
    public final ArrayList selectedItems = new ArrayList();
    public boolean driverAssigned = false;
    public final ArrayList<com.ixravel.solosdk.api.models.objects.Rating> pendingIds = new ArrayList();
    /**
     * Cleared at the start of every loadMenuItems run.
     */
    public final ArrayList itemIds = new ArrayList();
    public String filter = "";
    /**
     * Gets the menu category id of each item that loadMenuItemData reads from the database;
     * duplicates are kept.
     */
    public final ArrayList categoryIds = new ArrayList();
    /** Names of reordered items that can no longer be ordered (MenuItemLoadTask). */
    public final ArrayList<String> unavailableItems = new ArrayList<>();
    /** The location the reordered items are checked against; filled on first use. */
    public String locationId = "";
    public List<com.ixravel.database.entities.MenuCategoryEntity> pendingItems = new ArrayList();
    /** The store's enabled menu categories, without duplicates (MenuCategoryLoader). */
    public final ArrayList pendingRequests = new ArrayList();

    public OrderPresenter(OrderDetailsView orderDetailsView) {
        this.view = orderDetailsView;
        orderDetailsView.setPresenter(this);
    }


    /**
     * Keeps, in input order, the statuses that have a time; a null time, an empty one, or the text
     * "null" in any letter case drops the entry. For example, times "10:00", "NULL" and "" leave
     * only the first. The list must hold OrderStatus objects, or the cast in the loop fails.
     */
    public static ArrayList filterValidStatuses(List list) {
        ArrayList arrayList = new ArrayList();
        for (OrderStatus orderStatus : (List<OrderStatus>) list) {
            if (orderStatus.getTime() != null && !orderStatus.getTime().equalsIgnoreCase("null") && !orderStatus.getTime().isEmpty()) {
                arrayList.add(orderStatus);
            }
        }
        return arrayList;
    }


    /**
     * Subscribes, through the shared realtime manager, to this order's driver location channel
     * under the current concept; OrderMessageHandler kind 2 receives the messages.
     */
    public final void updateDriverLocation(String str) {
        AblyRealtimeManager ablyRealtimeManager = AblyRealtimeManager.Companion.getInstance();
        OrderMessageHandler callback = new OrderMessageHandler(this, 2);
        ablyRealtimeManager.getClass();
        NullChecks.checkParameter(str, "orderId");
        // For concept id c and order id o the channel is
        // solo:merchant-c:order-o:driver:location:update.
        ablyRealtimeManager.subscribeToChannel(String.format("solo:merchant-%s:order-%s:driver:location:update", AppSessionStore.getInstance().getConcept().getId(), str), callback);
    }

    /**
     * Marks the item as a reorder, shows progress and adds the item to the session cart. The cart
     * quantity is read before the add, so the expiry is set only when this item starts an empty
     * cart.
     */
    public final void addItem(final MenuItem menuItem) {
        menuItem.getAttributes().setReorder(true);
        int cartQuantity = AppSessionStore.getInstance().getCartQuantity();
        this.view.showProgress();
        AppSessionStore.getInstance().addToCart(menuItem);
        // A transaction id stored in the session is cleared before its fetch is queued, so a later
        // addItem does not queue it again; OrderCallback kind 4 handles the reply.
        String mukafaaTransactionId = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
            AppSessionStore.getInstance().clearMukafaaTransaction();
            ApiClient.getAddressClient().fetchAlrajhi(mukafaaTransactionId, new OrderCallback(this, 4));
        }
        if (cartQuantity == 0) {
            this.view.setCartExpiry();
        }
    }

    public final void loadMenuItems() {
        // The bag is filled under the order's own branch (placing an order clears the session's).
        AppSessionStore.getInstance().setOrderStore(this.store);
        String storeId = Translations.getStoreId();
        this.database = AppDatabase.getInstance();
        // The category loader runs on its own single-thread executor; shutdown lets the queued
        // task finish and then frees the thread, so this call returns at once.
        ExecutorService categoryExecutor = Executors.newSingleThreadExecutor();
        categoryExecutor.execute(new MenuCategoryLoader(this, storeId));
        categoryExecutor.shutdown();
        this.itemIds.clear();
        // New sets and an empty builder are made for each run and passed to ReorderCallback, so
        // nothing carries over from an earlier reorder.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        StringBuilder sb = new StringBuilder("");
        ApiClient ratingsClient = ApiClient.getRatingsClient();
        String id = this.orderDetails.getId();
        ReorderCallback reorderCallback = new ReorderCallback(this, hashSet2, sb, hashSet);
        // Requests only the includes needed to rebuild the cart: items, campaign promotion, combo
        // order and combos.
        ratingsClient.enqueue(((OrderApi) ratingsClient.service).getOrder(ApiConfig.settings.getHeaders(), id, "items,campaign.promotion,combo-order,combos"), reorderCallback);
    }


    /**
     * Returns an item's stored JSON text by looking up the row for the current application and
     * item id, and adds that row's category id to categoryIds. When the flavor matches the
     * configured key, the view's localized text is returned instead. Any exception during the
     * lookup, such as a failed database read or an absent row, also falls back to the view's text.
     */
    public final String loadMenuItemData(AppDatabase appDatabase, String itemId) {
        String itemData;
        try {
            // this app key reads the item from the view instead of the local database
            if (AppConfig.getFlavor().equalsIgnoreCase("YOUR_APP_KEY")) {
                itemData = this.view.getLocalizedText(itemId);
            } else {
                String id = AppSessionStore.getInstance().getApplication().getId();
                MenuItemDb byItemId = appDatabase.getAllergenDao().findByItemId(id, itemId);
                categoryIds.add(byItemId.menuCategoryId);
                itemData = byItemId.data;
            }
        } catch (Exception unused) {
            itemData = view.getLocalizedText(itemId) ;
        }

        return itemData;
    }

    /**
     * Rebuilds an item's option groups for reordering. It parses the item JSON, attaches allergens
     * and ingredients, and loads each modifier group with its modifiers. It then splits off the
     * sizes group, preselects defaults and sets each group's initial visibility. The result is the
     * non-empty, non-size groups; an empty list is returned when the item has no data or any step
     * throws.
     */
    public final ArrayList loadItemModifiers(int itemId) {
        AppDatabase database = AppDatabase.getInstance();
        String menuItemJson = this.loadMenuItemData(database, String.valueOf(itemId));
        if (menuItemJson != null && !menuItemJson.isEmpty()) {
            try {
                String appId = AppSessionStore.getInstance().getApplication().getId();
                MenuItem menuItem = GsonHolder.getGson().fromJson(menuItemJson, MenuItem.class);
                MenuUtils.parseCustomField(menuItem);
                ArrayList allergenCdn = new ArrayList();
                // Allergen rows are fetched in one query by the ids the item lists, and each is
                // converted for the current locale before sorting.
                for (AllergenDb allergenJson : database.getCategoryDao().findAllByIds(appId, menuItem.getAllergensIds().toArray(new String[menuItem.getAllergensIds().size()])))
                    allergenCdn.add(AllergenCdn.convert(GsonHolder.getGson().fromJson(allergenJson.data, AllergenCdn.class), AppHelper.getInstance().getLocaleTag()));
                Collections.sort(allergenCdn, new DisplayOrderComparator(this, 5));
                menuItem.setAllergens(allergenCdn);
                LinkedList ingredientCdn = new LinkedList();
                ArrayList arrayList = new ArrayList();
                // Only the ids of the item's ingredient entries are used; the stored rows supply
                // the localized data that replaces them.
                for (Ingredient ing : (List<Ingredient>) menuItem.getIngredientIds())
                    arrayList.add(ing.getId());
                for (IngredientDb ingredientJson : database.getGroupDao().findAllByIds(appId, (String[]) arrayList.toArray(new String[arrayList.size()]))) {
                    IngredientCdn ingredientCdn_JsonIngredient = GsonHolder.getGson().fromJson(ingredientJson.data, IngredientCdn.class);
                    ingredientCdn.add(IngredientCdn.convert(ingredientCdn_JsonIngredient, AppHelper.getInstance().getLocaleTag()));
                }
                Collections.sort(ingredientCdn, new DisplayOrderComparator(this, 6));
                menuItem.setIngredients(ingredientCdn);
                ModifierGroup modifierGroup = new ModifierGroup();
                LinkedList linkedList2 = new LinkedList();
                // Groups are keyed by id, so the item's own settings for a group can be found
                // again once the stored group is loaded; a repeated id keeps the last entry.
                HashMap reOrderGroups = new HashMap();
                for (ModifierGroup group : menuItem.getModifierGroupIds())
                    reOrderGroups.put(group.getId(), group);
                for (ModifierGroupDb modifierGroupJson : database.getFacilityDao().findAllByIds(appId, (String[]) reOrderGroups.keySet().toArray(new String[reOrderGroups.size()]))) {
                    ModifierGroupCdn modifierGroupCdn = GsonHolder.getGson().fromJson(modifierGroupJson.data, ModifierGroupCdn.class);
                    MenuUtils.parseCustomField(modifierGroupCdn);
                    LinkedList linkedList3 = new LinkedList();
                    // A modifier whose minimum is exactly 1 starts selected.
                    for (ModifierItemDb modifierItemJson : database.getCategoryEntityDao().findAllByIds(appId, modifierGroupCdn.getAttributes().getModifiers().toArray(new String[modifierGroupCdn.getAttributes().getModifiers().size()]))) {
                        ModifierItem modifier = ModifierItemCdn.convert(GsonHolder.getGson().fromJson(modifierItemJson.data, ModifierItemCdn.class), AppHelper.getInstance().getLocaleTag());
                        modifier.getAttributes().setSelected(modifier.getAttributes().getMinimum() == 1);
                        linkedList3.add(modifier);
                    }
                    Collections.sort(linkedList3, new DisplayOrderComparator(this, 7));
                    ModifierGroup modifierGroup2 = ModifierGroupCdn.convert(modifierGroupCdn, AppHelper.getInstance().getLocaleTag());
                    ModifierGroup findModGr = (ModifierGroup) reOrderGroups.get(modifierGroup2.getId());
                    // When the item carries settings for this group, its minimum, maximum,
                    // excluded and default modifiers replace the stored group's values.
                    if (findModGr != null) {
                        modifierGroup2.getAttributes().setMinimum(findModGr.getMin());
                        modifierGroup2.getAttributes().setMaximum(findModGr.getMax());
                        modifierGroup2.setExcludeModifiers(new ArrayList(findModGr.getExcludeModifiers()));
                        modifierGroup2.setDefaultModifiers(new ArrayList(findModGr.getDefaultModifiers()));
                    }
                    int size = linkedList3.size();
                    ArrayList keptModifiers = new ArrayList();
                    int i = 0;
                    // collects the modifiers whose ids are not in the group's exclude list
                    while (i < size) {
                        // The scan stops at the first exclude id that matches this modifier,
                        // ignoring case; reaching the end means no match. For example, excludes 12
                        // and 15 with modifiers 12 and 13 keep only 13.
                        int excludeIndex = 0;
                        while (excludeIndex < modifierGroup2.getExcludeModifiers().size()
                                && !((ModifierItem) linkedList3.get(i)).getId().equalsIgnoreCase(String.valueOf(modifierGroup2.getExcludeModifiers().get(excludeIndex)))) {
                            excludeIndex++;
                        }
                        if (excludeIndex >= modifierGroup2.getExcludeModifiers().size()) {
                            keptModifiers.add((ModifierItem) linkedList3.get(i));
                        }
                        i++;
                    }

                    modifierGroup2.setModifierItems(new LinkedList(keptModifiers));
                    // A group stored with the sizes type becomes the item's sizes. If several
                    // groups have that type, the last one wins; if none does, an empty
                    // ModifierGroup remains.
                    if (modifierGroupJson.type == ModifierGroupType.SIZES.getValue()) {
                        modifierGroup = modifierGroup2;
                    } else
                        linkedList2.add(modifierGroup2);

                }
                menuItem.setSizes(modifierGroup);
                Collections.sort(linkedList2, new DisplayOrderComparator(this, 8));
                menuItem.setModifierGroups(linkedList2);
                // Groups left with no modifiers after exclusion are dropped before defaults are
                // applied.
                LinkedList linkedList5 = new LinkedList();
                for (ModifierGroup modGroup4 : menuItem.getModifierGroups()) {
                    if (modGroup4.getModifierItems().size() > 0)
                        linkedList5.add(modGroup4);

                }
                Collections.sort(linkedList5, new DisplayOrderComparator(this, 9));
                // The first size starts selected whenever the sizes group has any modifiers.
                if (menuItem.getSizes().getModifierItems().size() > 0)
                    ((ModifierItem) menuItem.getSizes().getModifierItems().get(0)).getAttributes().setSelected(true);
                menuItem.setModifierGroups(linkedList5);
                // Defaults apply only to groups with a minimum above 0. With default ids, matching
                // modifiers are selected in list order until the maximum is reached; with none, a
                // group whose minimum is 1 gets its first modifier selected. For example, maximum
                // 2 with defaults a, c and d on modifiers a, b, c, d selects a and c.
                for (ModifierGroup modGroup : menuItem.getModifierGroups()) {
                    Set set = modGroup.getDefaultModifiers();
                    if (modGroup.getModifierItems().size() > 0 && modGroup.getAttributes().getMinimum() > 0) {
                        if (set.size() > 0) {
                            int i = 0;
                            for (int i2 = 0; i2 < modGroup.getModifierItems().size(); i2++) {
                                ModifierItem modifierItem4 = (ModifierItem) modGroup.getModifierItems().get(i2);
                                if (i < modGroup.getAttributes().getMaximum() && set.contains(modifierItem4.getId())) {
                                    ((ModifierItem) modGroup.getModifierItems().get(i2)).getAttributes().setSelected(true);
                                    i++;
                                }
                            }
                        } else if (modGroup.getAttributes().getMinimum() == 1)
                            ((ModifierItem) modGroup.getModifierItems().get(0)).getAttributes().setSelected(true);

                    }
                }
                // Only the first rule of the sizes group's visibility config is used. When that
                // rule targets another group that must be "selected", sizes start visible ("") if
                // that group has any selection and "hidden" if it has none.
                VisibilityConfig visibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();
                if (visibilityConfig != null) {
                    List rules = visibilityConfig.getRules();
                    if (rules != null) {
                        if (rules.size() > 0) {
                            VisibilityConfigRule visibilityConfigRule = (VisibilityConfigRule) rules.get(0);
                            if (visibilityConfigRule.getTargetType() != null && visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                for (ModifierGroup modGroup : menuItem.getModifierGroups()) {
                                    if (!menuItem.getSizes().getId().equals(modGroup.getId()) && visibilityConfigRule.getTargetId().equals(modGroup.getId()) && visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int i = 0;
                                        for (ModifierItem modifierItem : modGroup.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected())
                                                i++;

                                        }
                                        if (i > 0)
                                            menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                        else
                                            menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }

                        }
                    }
                }
                // Each remaining group's first rule sets its initial visibility. A modifier-group
                // rule counts selections in the sizes group or in the targeted group; a modifier
                // rule checks whether the target id is among the selected modifiers.
                for (ModifierGroup modifierGroup4 : menuItem.getModifierGroups()) {
                    VisibilityConfig visibilityConfig4 = modifierGroup4.getAttributes().getVisibilityConfig();
                    if (visibilityConfig4 != null) {
                        List rules = visibilityConfig4.getRules();
                        if (rules != null) {
                            if (rules.size() > 0) {
                                VisibilityConfigRule visibilityConfigRule = (VisibilityConfigRule) rules.get(0);
                                if (visibilityConfigRule.getTargetType() != null) {
                                    if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                        if (!modifierGroup4.getId().equals(menuItem.getSizes().getId()) && visibilityConfigRule.getTargetId().equals(menuItem.getSizes().getId()) && visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int i = 0;
                                            for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                                if (modifierItem.getAttributes().isSelected())
                                                    i++;

                                            }
                                            if (i > 0)
                                                modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("");
                                            else
                                                modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                        // Only the first other group whose id matches the target
                                        // is checked; if the rule's target state is not
                                        // "selected", the value is left unchanged.
                                        for (ModifierGroup modifierGroup5 : menuItem.getModifierGroups()) {
                                            if (!modifierGroup4.getId().equals(modifierGroup5.getId()) && visibilityConfigRule.getTargetId().equals(modifierGroup5.getId())) {
                                                if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                                    int i = 0;
                                                    for (ModifierItem modifierItem : modifierGroup5.getModifierItems()) {
                                                        if (modifierItem.getAttributes().isSelected())
                                                            i++;

                                                    }
                                                    if (i > 0) {
                                                        modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("");
                                                        break;
                                                    }
                                                    modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                    break;
                                                }
                                                break;
                                            }
                                        }
                                        // Once a modifier-group rule is handled, the modifier-type
                                        // branch below is skipped for this group.
                                        continue;
                                    }
                                    if (visibilityConfigRule.getTargetType().equalsIgnoreCase("modifier")) {
                                        // Collects the first selected size and every selected
                                        // modifier of the other groups. If the target id is among
                                        // them, the group is shown when the rule wants "selected"
                                        // and hidden otherwise. A non-empty target that is not
                                        // selected hides the group; a null or empty target leaves
                                        // it unchanged.
                                        HashSet hashSet = new HashSet();
                                        for (ModifierItem modifierItem3 : menuItem.getSizes().getModifierItems()) {
                                            if (modifierItem3.getAttributes().isSelected()) {
                                                hashSet.add(modifierItem3.getId());
                                                break;
                                            }
                                        }
                                        for (ModifierGroup modifierGroup7 : menuItem.getModifierGroups()) {
                                            if (!modifierGroup4.getId().equals(modifierGroup7.getId())) {
                                                for (ModifierItem modifierItem4 : modifierGroup7.getModifierItems()) {
                                                    if (modifierItem4.getAttributes().isSelected()) {
                                                        hashSet.add(modifierItem4.getId());
                                                    }
                                                }
                                            }
                                        }
                                        if (visibilityConfigRule.getTargetId() != null && hashSet.contains(visibilityConfigRule.getTargetId())) {
                                            if (visibilityConfigRule.getTargetIs() != null && visibilityConfigRule.getTargetIs().equalsIgnoreCase("selected")) {
                                                modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("");
                                            } else
                                                modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        } else if (visibilityConfigRule.getTargetId() != null && !visibilityConfigRule.getTargetId().isEmpty()) {
                                            modifierGroup4.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A new list is returned, so callers that add or remove entries do not change the
                // item's own group list.
                return new ArrayList(menuItem.getModifierGroups());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return new ArrayList();
    }


    /**
     * Returns the first loyalty transaction whose provider equals the fixed provider name,
     * ignoring case. Returns null when none matches or the list is unset.
     */
    public final LoyaltyPointsTransaction findAlrajhiTransaction() {
        ArrayList arrayList = loyaltyTransactions;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LoyaltyPointsTransaction transaction = (LoyaltyPointsTransaction) it.next();
                if (transaction.getAttributes() != null && transaction.getAttributes().getProvider() != null && "alrajhi".equalsIgnoreCase(transaction.getAttributes().getProvider())) {
                    return transaction;
                }
            }
        }
        return null;
    }

    /** The order history page the list has loaded up to (the swipe refresh starts again at 1). */
    public int mCurrentPage = 1;

    /** Loads one page of the signed-in customer's orders; OrderCallback kind 3 shows the list. */
    public final void loadCustomerOrders(int page, int size) {
        // The customer comes from the session store; page and size are sent as decimal strings
        // with the authorization header.
        ApiClient apiClient = ApiClient.getInstance();
        String customerId = app.cart.SessionStore.getInstance().getCustomer().getId();
        apiClient.enqueue(((app.api3.CustomerApi) apiClient.service).getOrdersByFilter(ApiConfig.instance.getAuthorizationHeader(), customerId, String.valueOf(page), String.valueOf(size)), new OrderCallback(this, 3));
    }

    /**
     * Fetches one order with everything the details screen shows. The flags and list position are
     * only passed on to OrderDetailsCallback, which receives the result.
     */
    public final void fetchOrder(String orderId, int position, boolean startOnlyNew, boolean isReorder) {
        ApiClient ratingsClient = ApiClient.getRatingsClient();
        String includes = "items,location,customerAddress,campaign.promotion,payments,loyalty-points-transactions,feedbacks,car,combos,combo-order";
        OrderDetailsCallback orderCallback = new OrderDetailsCallback(this, startOnlyNew, isReorder, position);
        ratingsClient.enqueue(((OrderApi) ratingsClient.service).getOrder(ApiConfig.settings.getHeaders(), orderId, includes), orderCallback);
    }

    /**
     * Returns the first transaction from the loyalty provider named below whose type is "redeem",
     * with both compared ignoring case. Returns null when none matches or the list is unset.
     */
    public final LoyaltyPointsTransaction findRedeemTransaction() {
        ArrayList arrayList = loyaltyTransactions;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LoyaltyPointsTransaction transaction = (LoyaltyPointsTransaction) it.next();
                if (transaction.getAttributes() != null) {
                    if (transaction.getAttributes().getProvider() != null) {
                        if ("solo-loyalty".equalsIgnoreCase(transaction.getAttributes().getProvider())) {
                            if (transaction.getAttributes().getType().equalsIgnoreCase("redeem")) {
                                return transaction;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Checks the application's allowed payments for the current order type: delivery uses the
     * delivery list, and every other type, dine-in included, uses the pickup list.
     */
    public final boolean isAlrajhiAllowed() {
        Application application = AppSessionStore.getInstance().getApplication();
        boolean contains;
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY)
            contains = application.getAttributes().getAllowedPaymentsDeliver().contains("alrajhi");
        else
            contains = application.getAttributes().getAllowedPaymentsPickup().contains("alrajhi");

        return contains;
    }

    /**
     * Handles the reorder item at cartIndex. It first sets the session's store and order type from
     * the order's delivery option; a delivery order also gets its address. A regular item is
     * handed to a background MenuItemLoadTask with its id and quantity. A promotional item is
     * skipped by moving to the next index and calling this method again.
     */
    public final void processNextItem() {
        AppSessionStore.getInstance().setOrderStore(this.store);
        // The delivery option is matched against English and non-English labels, ignoring case; an
        // option matching none of them leaves the session's order type unchanged.
        if (this.orderDetails.getDeliveryOption().equalsIgnoreCase("to-go") || this.orderDetails.getDeliveryOption().equalsIgnoreCase("pickup") || this.orderDetails.getDeliveryOption().equalsIgnoreCase("\u0627\u0645\u0633\u0643"))
            AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);

        else if (this.orderDetails.getDeliveryOption().equalsIgnoreCase("dine-in") || this.orderDetails.getDeliveryOption().equalsIgnoreCase("eat-in") || this.orderDetails.getDeliveryOption().equalsIgnoreCase("أكلت داخل"))
            AppSessionStore.getInstance().setOrderType(OrderType.DINE_IN);

        else if (this.orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") || this.orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
            AppSessionStore.getInstance().setOrderAddress(this.address);
        }
        MenuItem menuItem = (MenuItem) this.cartItems.get(this.cartIndex);
        if (!menuItem.isPromo() && !menuItem.getAttributes().getIsPromotion()) {
            String valueOf = String.valueOf(menuItem.getAttributes().getItemId());
            int quantity = menuItem.getAttributes().getQuantity();
            // The load task gets its own executor, and shutdown after execute still lets it
            // finish; cartIndex is not advanced here for regular items.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            AppDatabase database2 = AppDatabase.getInstance();
            newSingleThreadExecutor.execute(new MenuItemLoadTask(this, database2, valueOf, quantity));
            newSingleThreadExecutor.shutdown();
        } else if (++this.cartIndex < this.cartItems.size()) {
            processNextItem();
        } else {
            // After the last item the index returns to 0, and progress is hidden only when the
            // cart holds at least one item.
            this.cartIndex = 0;
            if (!AppSessionStore.getInstance().getCartMenuItems().isEmpty())
                this.view.hideProgress();

        }
    }

    /**
     * Acts only on delivery orders. When a driver id is already present it subscribes to location
     * updates; otherwise it waits on the assignment channel, handled by OrderMessageHandler kind
     * 1.
     */
    public static void assignDriver(OrderPresenter orderPresenter, String orderId) {
        if (orderPresenter.orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") || orderPresenter.orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            AblyRealtimeManager ablyRealtimeManager = AblyRealtimeManager.Companion.getInstance();
            if (orderPresenter.orderDetails.getDriverId() != null && !orderPresenter.orderDetails.getDriverId().isEmpty())
                orderPresenter.updateDriverLocation(orderId);
            else {
                OrderMessageHandler callback = new OrderMessageHandler(orderPresenter, 1);
                ablyRealtimeManager.getClass();
                // For concept id c and order id o the channel is
                // solo:merchant-c:order-o:driver:assign.
                ablyRealtimeManager.subscribeToChannel(String.format("solo:merchant-%s:order-%s:driver:assign", AppSessionStore.getInstance().getConcept().getId(), orderId), callback);
            }

        }

    }


}
