/*
 * Turns a coupon JSON string into a Campaign and, once one is set, prices the cart held by
 * AppSessionStore and posts it as an order request. applyCoupon has to run first: it sets the
 * campaign field, which submitOrder checks before doing anything, and both methods report problems
 * through the CampaignView given to the constructor. submitOrder walks each cart item and adds the
 * prices of selected sizes, modifiers, ingredients and combo components into a per-item amount. It
 * sums amount times quantity into a subtotal, then derives delivery charges from the concept and
 * any delivery-type promotion. Finally it builds a Gson JsonObject with order type, location,
 * totals and an items array, and posts it through ApiClient with a PromotionCallback.
 */
package app.cart.coupon;

import androidx.compose.ui.platform.h_2;

import com.google.gson.Gson;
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
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.api2.ApiClient;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

import translation.Translations;

import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;

/**
 * Keeps its state only in fields, so the campaign set by applyCoupon stays in place for every
 * later submitOrder call until another applyCoupon replaces or clears it.
 */
public final class CouponCartPresenter implements LoginView {

    /**
     * Null until applyCoupon parses a coupon, and reset to null when parsing fails; while it is
     * null, submitOrder shows an error and sends nothing.
     */
    public Campaign campaign = null;
    public ArrayList items = new ArrayList();
    public final CampaignView view;

    /**
     * Hands itself to the view through setPresenter as soon as it is built, so the view holds this
     * presenter before any method here runs.
     */
    public CouponCartPresenter(CampaignView view) {
        this.view = view;
        view.setPresenter(CouponCartPresenter.this);
    }

    public final void applyCoupon(String coupon) {
        try {
            // The JSONObject constructor throws JSONException on malformed text, which the catch
            // below handles.
            JSONObject jsonObject = new JSONObject(coupon);
            campaign = Campaign.parseCoupon(jsonObject);

            // A missing key or an explicit JSON null skips the promotion and leaves the campaign
            // as parseCoupon returned it. If the key holds something other than an object,
            // getJSONObject throws JSONException and the whole coupon is dropped in the catch.
            if (jsonObject.has("promotion") && !jsonObject.isNull("promotion")) {
                JSONObject promotionObj = jsonObject.getJSONObject("promotion");
                Gson gson = GsonHolder.getGson();
                // Re-serialises the org.json object to text so the shared Gson instance can map it
                // onto Promotion; a null result leaves the campaign's promotion untouched.
                Promotion p = gson.fromJson(promotionObj.toString(), Promotion.class);
                if (p != null)
                    campaign.setPromotion(p);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the campaign makes a later submitOrder stop at its guard instead of sending
            // a partly parsed coupon.
            campaign = null;
            String errorMsg = AppSessionStore.getInstance().translate("coupon_default_error");
            view.showError(errorMsg, true);
        }
    }

    public final void submitOrder() {

        // An empty cart, with quantity zero or less, is rejected the same way as a missing
        // campaign, with this message and the false flag rather than the true flag used for parse
        // errors.
        if (campaign == null || AppSessionStore.getInstance().getCartQuantity() <= 0) {
            String errorMsg = AppSessionStore.getInstance().translateWithDefault("please_add_items_to_your_cart", "Please add items to your cart to avail this offer");
            view.showError(errorMsg, false);
            return;
        }

        boolean deliveryPromo = false;

        Customer customer = SessionStore.getInstance().getCustomer();
        Concept concept = AppSessionStore.getInstance().getConcept();
        Store store = AppSessionStore.getInstance().getOrderStore();
        // All totals start at zero; subtotal and deliveryCharges are filled in below, and
        // grandTotal is built from them.
        double grandTotal = 0.0;
        double subtotal = 0.0;
        double deliveryCharges = 0.0;
        double discount = 0.0;
        double tax = 0.0;
        double tip = 0.0;

        // Kept for building the items payload once pricing is done.
        ArrayList<MenuItem> menuItems = AppSessionStore.getInstance().getCartMenuItems();

        for (MenuItem menuItem1 : (ArrayList<MenuItem>) AppSessionStore.getInstance().getCartMenuItems()) {
            String priceLevel = null;

            // Without an order store the price level stays null, and getPrice is called with null.
            if (AppSessionStore.getInstance().getOrderStore() != null)
                priceLevel = Translations.getPriceLevel();

            double amount = menuItem1.getPrice(priceLevel);

            // index of the selected size, used to pick the matching combo
            int selectedSizeIndex = 0;

            // When the item has sizes, a non-promo item drops its base price so the selected size
            // carries the price, while a promo item keeps its base and adds the size on top.
            if (Translations.countSizes(menuItem1) > 0) {

                //promo item has the base amount
                if (!menuItem1.isPromo())
                    amount = 0.0;

                Iterator sizesIterator = h_2.A(menuItem1);
                int sizeIndex = 0;

                while (sizesIterator.hasNext()) {
                    ModifierItem size = (ModifierItem) sizesIterator.next();
                    if (size.getAttributes().isSelected()) {
                        amount = Translations.addModifierPrice(size, amount);
                        // Only the first selected size counts, because the break stops the scan;
                        // if no size is selected, the index stays 0.
                        selectedSizeIndex = sizeIndex;
                        break;
                    }
                    ++sizeIndex;
                }
            }

            // Each selected entry of this iterator passes amount through
            // Translations.addModifierPrice, one after another.
            Iterator requiredIterator = h_2.o(menuItem1);

            while (requiredIterator.hasNext()) {
                ModifierItem item = (ModifierItem) requiredIterator.next();
                if (item.getAttributes().isSelected()) {
                    amount = Translations.addModifierPrice(item, amount);
                }
            }

            Iterator freeIterator = h_2.y(menuItem1);

            while (freeIterator.hasNext()) {
                ModifierItem item = (ModifierItem) freeIterator.next();
                if (item.getAttributes().isSelected()) {
                    amount = Translations.addModifierPrice(item, amount);
                }
            }

            // Selected ingredients add their price once, with no quantity applied.
            Iterator ingredientIterator = menuItem1.getIngredients().iterator();

            while (ingredientIterator.hasNext()) {
                Ingredient ingredient = (Ingredient) ingredientIterator.next();
                if (ingredient.getAttributes().isSelected()) {
                    amount += ingredient.getAttributes().getPrice();
                }
            }

            Iterator groupIterator = menuItem1.getModifierGroups().iterator();

            // The outer while(true) runs its body only once: after the groups and the combo, the
            // break at its end leaves the loop, so each cart item is priced exactly once.
            while (true) {
                ModifierGroup modifierGroup;
                while (groupIterator.hasNext()) {
                    modifierGroup = (ModifierGroup) groupIterator.next();
                    VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
                    // A group is visible when it has no visibility config or its initial value is
                    // anything but hidden, compared without case; hidden groups add nothing even
                    // when items in them are selected.
                    boolean visible = config == null || !config.getInitialValue().equalsIgnoreCase("hidden");

                    if (visible) {
                        Iterator groupItemIterator = modifierGroup.getModifierItems().iterator();

                        while (groupItemIterator.hasNext()) {
                            ModifierItem item = (ModifierItem) groupItemIterator.next();
                            if (item.getAttributes().isSelected()) {
                                // Grouped modifiers are charged per unit and can sum several
                                // selections, as the h_2.o and h_2.y lists above do. The size list
                                // adds only its first selected entry.
                                amount += item.getAttributes().getPrice() * (double) item.getAttributes().getQuantity();
                            }
                        }
                    }
                }

                // Any exception in combo pricing, such as selectedSizeIndex past the end of the
                // combo list, is caught below; amount keeps what was added so far and the item
                // still goes into the subtotal.
                try {
                    if (menuItem1.isCombo) {
                        // The combo entry at the chosen size index supplies the components; with
                        // no size selected, entry 0 is used.
                        Iterator componentItem = menuItem1.combo.get(selectedSizeIndex).components.iterator();

                        componentsLoop:
                        while (true) {
                            while (true) {
                                if (!componentItem.hasNext()) {
                                    // Leaving the labelled loop ends combo pricing for this item
                                    // and falls through to the subtotal step.
                                    break componentsLoop;
                                }

                                MenuItemComponents component = (MenuItemComponents) componentItem.next();
                                Iterator componentItems = component.items.iterator();

                                while (componentItems.hasNext()) {
                                    ComponentModifierItem cItem = (ComponentModifierItem) componentItems.next();
                                    if (cItem.selected) {
                                        // Sandwich-only items do not charge the component's own
                                        // price.
                                        if (!menuItem1.isSandwichOnly)
                                            amount += cItem.price;

                                        // A selected component's modifiers are priced only when it
                                        // has groups and either the item is not sandwich-only, the
                                        // component's English or French name contains sandwich, or
                                        // the item's custom field marks it not itemable.
                                        if (!cItem.modifierGroups.isEmpty() && (!menuItem1.isSandwichOnly || component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich") || menuItem1.customFieldObjectMap.isNotItemable)) {
                                            // Components not named sandwich price every group with
                                            // its free allowance; sandwich components price only
                                            // the group labelled yourway, in the else branch.
                                            if (!component.name.getEnglish().toLowerCase().contains("sandwich") && !component.name.getFrench().toLowerCase().contains("sandwich")) {

                                                Iterator comboGroupIterator = cItem.modifierGroups.iterator();

                                                groupsLoop:
                                                while (comboGroupIterator.hasNext()) {
                                                    ModifierGroup modifierGroup1 = (ModifierGroup) comboGroupIterator.next();
                                                    // counter tracks the free units used in this group;
                                                    // it starts at zero for each group, because continue
                                                    // groupsLoop goes back to fetch the next group.
                                                    int counter = 0;

                                                    Iterator comboItemIterator = modifierGroup1.getModifierItems().iterator();

                                                    while (true) {
                                                        while (true) {
                                                            if (!comboItemIterator.hasNext()) {
                                                                continue groupsLoop;
                                                            }

                                                            ModifierItem item = (ModifierItem) comboItemIterator.next();
                                                            if (item.getAttributes().isSelected()) {
                                                                int freeModifiersCount;
                                                                // Units stay free until the group's free count is
                                                                // used up, and only the part past the limit is
                                                                // charged. Example: free count 2, counter 0, a
                                                                // selected item priced 1.50 with quantity 3 gives 3,
                                                                // which is not below 2, so counter becomes 2 and
                                                                // 1.50 × 1 = 1.50 is added. A later selected item
                                                                // then finds counter at the limit and pays for its
                                                                // whole quantity. A free count of 0 charges
                                                                // everything.
                                                                if (modifierGroup1.getAttributes().getFreeModifiersCount() > 0 && counter < modifierGroup1.getAttributes().getFreeModifiersCount()) {
                                                                    freeModifiersCount = counter + item.getAttributes().getQuantity();
                                                                    if (freeModifiersCount < modifierGroup1.getAttributes().getFreeModifiersCount()) {
                                                                        counter += item.getAttributes().getQuantity();
                                                                    } else {
                                                                        counter = modifierGroup1.getAttributes().getFreeModifiersCount();
                                                                        amount += item.getAttributes().getPrice() * (double) (freeModifiersCount - modifierGroup1.getAttributes().getFreeModifiersCount());
                                                                    }
                                                                } else {
                                                                    amount += item.getAttributes().getPrice() * (double) item.getAttributes().getQuantity();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {

                                                // Only the first group whose label matches yourway,
                                                // ignoring case, is used; -1 means none matched, and
                                                // then none of this component's modifiers are
                                                // charged.
                                                int indexOfYourWayModifier = -1;

                                                for (int g = 0; g < cItem.modifierGroups.size(); ++g) {
                                                    if (cItem.modifierGroups.get(g).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                                                        indexOfYourWayModifier = g;
                                                        break;
                                                    }
                                                }

                                                if (indexOfYourWayModifier != -1) {
                                                    int counter = 0;
                                                    for (int m = 0; m < cItem.modifierGroups.get(indexOfYourWayModifier).getModifierItems().size(); ++m) {
                                                        ModifierItem item = (ModifierItem) ((ModifierGroup) cItem.modifierGroups.get(indexOfYourWayModifier)).getModifierItems().get(m);
                                                        ModifierGroup group = (ModifierGroup) cItem.modifierGroups.get(indexOfYourWayModifier);
                                                        if (item.getAttributes().isSelected()) {
                                                            // Same free-allowance rule as above: with free count
                                                            // 1, one selected item of quantity 1 reaches the
                                                            // limit and adds price × 0, so it stays free.
                                                            if (group.getAttributes().getFreeModifiersCount() > 0 && counter < (group.getAttributes().getFreeModifiersCount())) {
                                                                int n = counter + item.getAttributes().getQuantity();
                                                                if (n < group.getAttributes().getFreeModifiersCount())
                                                                    counter = counter + item.getAttributes().getQuantity();
                                                                else {
                                                                    counter = group.getAttributes().getFreeModifiersCount();
                                                                    amount += item.getAttributes().getPrice() * (double) (n - (group.getAttributes().getFreeModifiersCount()));
                                                                }
                                                            } else
                                                                amount += item.getAttributes().getPrice() * (double) item.getAttributes().getQuantity();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: an amount of 8.50 for an item of quantity 2 adds 17.00.
                subtotal += amount * (double) menuItem1.getAttributes().getQuantity();
                break;
            }
        }

        deliveryCharges = concept.getDeliveryCharge();

        try {
            // A threshold of 0.0 turns this rule off; otherwise a subtotal at or above it switches
            // to the concept's special delivery price, so a threshold of 30 with a subtotal of 35
            // uses the special price.
            if (concept.getMinimumOrderAmountFreeDelivery() != 0.0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery())
                deliveryCharges = concept.getSpecialDeliveryPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject postObject = new JsonObject();

        // The customer id is sent only when the session has a customer.
        if (customer != null)
            postObject.addProperty("customer", customer.getId());

        postObject.addProperty("campaign-id", campaign.getId());
        postObject.addProperty("source", "Android");
        postObject.addProperty("notes", AppSessionStore.getInstance().getCartNotes());

        // The subtotal goes out through Translations.addFormattedPrice with the English locale and
        // the %.2f pattern, under the key subtotal.
        Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", new Object[]{subtotal}, postObject, "subtotal");

        // check for delivery promo if current promo is of type delivery
        if (deliveryCharges != 0) {
            // Only a promotion of type delivery changes the charge. For percentage, a value of 100
            // or more zeroes it and smaller values cut it by that share, so 5.00 at 20 becomes
            // 4.00. Other discount types subtract a fixed value: 3 turns 5.00 into 2.00, while 6
            // zeroes it. A null type or discount type throws, is caught, and leaves the charge as
            // it was.
            try {
                if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equals("delivery")) {
                    if (campaign.getPromotion().getAttributes().getDiscountType().equals("percentage")) {
                        if (campaign.getPromotion().getAttributes().getDiscountValue() >= 100)
                            deliveryPromo = true;
                        else
                            deliveryCharges -= (deliveryCharges * (campaign.getPromotion().getAttributes().getDiscountValue() / 100));
                    } else {
                        if (campaign.getPromotion().getAttributes().getDiscountValue() >= deliveryCharges)
                            deliveryPromo = true;
                        else
                            deliveryCharges = deliveryCharges - campaign.getPromotion().getAttributes().getDiscountValue();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (deliveryPromo)
                deliveryCharges = 0;
        }

        // Subtotal minus discount, never below zero.
        grandTotal = (subtotal - discount < 0) ? 0 : subtotal - discount;

        // Formatting with Locale.ENGLISH and parsing back rounds to two decimals with a dot
        // separator, so parseDouble can read the result in any device locale; 3.456 becomes 3.46.
        postObject.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && AppSessionStore.getInstance().getOrderAddress() == null) {
            AppSessionStore.getInstance().getOrderDeliveryAddress();
        }

        if (AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO)
            AppSessionStore.getInstance().getOrderStore();

        // Every branch except DELIVERY sets deliveryCharges to 0, and this has to happen before
        // the total below is summed, so only delivery orders pay the charge. NONE adds no type or
        // location.
        switch (AppSessionStore.getInstance().getOrderType()) {
            case DELIVERY:
                postObject.addProperty("type", "deliver");
                postObject.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharges)));

                Address address = AppSessionStore.getInstance().getOrderAddress();
                if (address != null) {
                    // Without a session address, the request carries no address key.
                    postObject.addProperty("address", address.getId());
                }
                break;
            case NONE:
                deliveryCharges = 0;
                break;
            case PICKUP:
                // Pickup is sent as to-go when the application offers exactly three order types or
                // includes DINE_IN, and as pickup otherwise.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                    postObject.addProperty("type", "to-go");
                } else {
                    postObject.addProperty("type", "pickup");
                }

                deliveryCharges = 0;
                // store was read at the start of submitOrder, so this is the order store as it was
                // at that point.
                postObject.addProperty("location", store.getId());
                break;
            case DINE_IN:
                postObject.addProperty("type", "eat-in");
                postObject.addProperty("location", store.getId());

                // set delivery charges as 0 because delivery charges are only applied when order type is delivery
                deliveryCharges = 0;
                break;
            case ELVETRO:
                // Without a elvetro car, no location or type is added for this order.
                if (AppSessionStore.getInstance().getElvetroCar() != null) {
                    postObject.addProperty("location", AppSessionStore.getInstance().getOrderStore().getId());
                    postObject.addProperty("car-id", AppSessionStore.getInstance().getElvetroCar().id);
                    postObject.addProperty("type", "elvetro");
                }

                deliveryCharges = 0;
                break;
        }

        // All parts are summed and rounded to two decimals the same way as the discount, so 20.004
        // plus a delivery charge of 4.00 gives 24.00.
        grandTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", grandTotal + deliveryCharges + tip + tax));

        // A negative total is sent as 0.
        postObject.addProperty("total", (grandTotal < 0) ? 0 : grandTotal);

        JsonArray itemsArray = new JsonArray();

        String priceLevel = null;
        // Item prices use the same price-level rule as the pricing loop, worked out once for all
        // items.
        if (AppSessionStore.getInstance().getOrderStore() != null)
            priceLevel = Translations.getPriceLevel();

        Iterator menuItemIterator = menuItems.iterator();

        while (menuItemIterator.hasNext()) {
            MenuItem item = (MenuItem) menuItemIterator.next();
            JsonObject itemObject = new JsonObject();

            JsonArray modifiersArray = new JsonArray();
            JsonArray ingredientsArray = new JsonArray();

            itemObject.addProperty("id", item.getId());

            Object[] priceArgs = new Object[1];
            // The item's listed price at that level is sent, not the amount computed above with
            // its modifiers.
            priceArgs[0] = item.getPrice(priceLevel);

            Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", priceArgs, itemObject, "price");
            itemObject.addProperty("quantity", item.getAttributes().getQuantity());
            itemObject.addProperty("is-reorder", item.getAttributes().isReorder());
            itemObject.addProperty("is-promotion", item.isPromo());
            itemObject.addProperty("notes", item.getAttributes().getNotes());

            // get modifiers from sizes, required, free and grouped modifiers
            Iterator sizeIterator = item.getSizes().getModifierItems().iterator();

            // Unlike the pricing loop, every selected size is sent here, not only the first.
            while (sizeIterator.hasNext()) {
                ModifierItem sizeModifierItem = (ModifierItem) sizeIterator.next();
                if (sizeModifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", sizeModifierItem.getId());

                    Object[] sizePriceArgs = new Object[1];
                    // Each modifier entry carries the price from Translations.getModifierPrice and
                    // the modifier's own quantity.
                    sizePriceArgs[0] = Translations.getModifierPrice(sizeModifierItem);
                    Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", sizePriceArgs, modifierObject, "price");
                    modifierObject.addProperty("quantity", sizeModifierItem.getAttributes().getQuantity());

                    modifiersArray.add(modifierObject);
                }
            }

            // Selected entries from h_2.o and h_2.y become modifier entries of the same shape.
            Iterator requiredIterator = h_2.o(item);

            while (requiredIterator.hasNext()) {
                ModifierItem requiredModifierItem = (ModifierItem) requiredIterator.next();

                if (requiredModifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", requiredModifierItem.getId());

                    Object[] requiredPriceArgs = new Object[1];
                    requiredPriceArgs[0] = Translations.getModifierPrice(requiredModifierItem);
                    Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", requiredPriceArgs, modifierObject, "price");
                    modifierObject.addProperty("quantity", requiredModifierItem.getAttributes().getQuantity());

                    modifiersArray.add(modifierObject);
                }
            }

            Iterator freeIterator = h_2.y(item);

            while (freeIterator.hasNext()) {
                ModifierItem freeModifierItem = (ModifierItem) freeIterator.next();

                if (freeModifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", freeModifierItem.getId());

                    Object[] freePriceArgs = new Object[1];
                    freePriceArgs[0] = Translations.getModifierPrice(freeModifierItem);
                    Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", freePriceArgs, modifierObject, "price");
                    modifierObject.addProperty("quantity", freeModifierItem.getAttributes().getQuantity());

                    modifiersArray.add(modifierObject);
                }
            }

            Iterator groupIterator = item.getModifierGroups().iterator();

            while (groupIterator.hasNext()) {
                ModifierGroup modifierGroup = (ModifierGroup) groupIterator.next();
                VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
                boolean visible = config == null || !config.getInitialValue().equalsIgnoreCase("hidden");

                // Hidden groups are left out of the payload by the same rule used in pricing.
                if (!visible) {
                    continue;
                }

                Iterator groupItemIterator = modifierGroup.getModifierItems().iterator();

                while (groupItemIterator.hasNext()) {
                    ModifierItem modifierItem = (ModifierItem) groupItemIterator.next();

                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());

                        Object[] groupPriceArgs = new Object[1];
                        groupPriceArgs[0] = Translations.getModifierPrice(modifierItem);
                        Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", groupPriceArgs, modifierObject, "price");
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                        modifiersArray.add(modifierObject);
                    }
                }
            }

            // Every entry of the item's own modifier list is sent with no selected check, after
            // the entries from sizes, the h_2 iterators and the groups.
            Iterator modifierIterator = item.getModifierItems().iterator();

            while (modifierIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) modifierIterator.next();
                JsonObject modifierObject = new JsonObject();
                modifierObject.addProperty("id", modifierItem.getId());

                Object[] modifierPriceArgs = new Object[1];
                modifierPriceArgs[0] = Translations.getModifierPrice(modifierItem);
                Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", modifierPriceArgs, modifierObject, "price");
                modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                modifiersArray.add(modifierObject);
            }

            Iterator ingredientIterator = item.getIngredients().iterator();

            while (ingredientIterator.hasNext()) {
                Ingredient ingredient = (Ingredient) ingredientIterator.next();
                // Only ingredients whose selected flag is false are listed here, the opposite of
                // the pricing loop, which charges the selected ones.
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject ingredientObject = new JsonObject();
                    ingredientObject.addProperty("id", ingredient.getId());

                    Object[] ingredientPriceArgs = new Object[1];
                    ingredientPriceArgs[0] = ingredient.getAttributes().getPrice();

                    Translations.addFormattedPrice(Locale.ENGLISH, "%.2f", ingredientPriceArgs, ingredientObject, "price");

                    ingredientObject.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredientsArray.add(ingredientObject);
                }
            }

            // Each item carries both arrays, even when they are empty.
            itemObject.add("ingredients", ingredientsArray);
            itemObject.add("modifiers", modifiersArray);
            itemsArray.add(itemObject);
        }

        postObject.add("items", itemsArray);

        // The response is handled by PromotionCallback, which is given this presenter and the
        // value 1.
        ApiClient.getDeviceClient().postJson(postObject, new PromotionCallback(this, 1));
    }
}
