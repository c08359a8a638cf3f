/*
 * Prices a checkout and drives the order steps for one order screen. It reads the cart, coupon,
 * campaign promotion, concept and application settings from the AppSessionStore singleton.
 * calculateItemPrice prices a single line and is the base for the cart, list and grand totals.
 * calculateGrandTotal adds promotion discounts, the delivery fee, VAT and loyalty points, and
 * pushes a VAT message to the view. Network steps hand their results to callback objects built
 * with this presenter and a numeric code. These steps fetch store data at a schedule time, post
 * upsells, verify a payment and place the order. Public fields such as orderId, pointsToRedeem and
 * menuItems hold state that later calls read.
 */
package app.checkout2;

import android.content.SharedPreferences;
import android.text.SpannedString;

import androidx.compose.ui.platform.h_2;

import app.api2.ApiClient;
import app.api3.LocationApi;
import app.api3.OrderApi;
import app.api3.PrayerTimesApi;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;
import config.ApiConfig;
import network.ServiceFactory;
import formatting.PriceFormatter;
import translation.Translations;
import json.GsonHolder;
import app.main.menu.OrderMessageHandler;
import app.mvp.BasePresenter;
import app.checkout4.ResponseHandler2;
import app.splash.ResponseCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CheckoutPresenter implements OrderBaseView, BasePresenter {
    /**
     * Receives every UI result: warnings, payment type lists, the VAT message, dialogs and
     * progress changes.
     */
    public final OrderView view;
    public Store store;
    public double discount = 0.0;
    /**
     * subtotal and subtotalWithoutDiscount are the starting points for getTotalPrice and
     * getTotalWithoutDiscount, and are set outside this file's methods.
     */
    public double subtotal;
    public double subtotalWithoutDiscount;
    public double amount;
    public double tax;
    public String couponCode;
    /**
     * Written by the five-argument submitOrder and read by calculateGrandTotal; zero or less means
     * no loyalty deduction.
     */
    public int pointsToRedeem;
    /**
     * verifyPaymentCharge parses this with Integer.parseInt, so it must hold a plain integer
     * string before that call.
     */
    public String orderId;

    /**
     * Raw list that submitOrderRatings iterates as MenuItem, keeping only the items flagged as
     * upsell.
     */
    public ArrayList menuItems = new ArrayList();
    public double fee;
    /**
     * unitDiscount is multiplied by itemCount and subtracted in both total getters.
     */
    public double unitDiscount = 0.0;
    public int itemCount = 0;
    public double total = 0.0;
    public int scheduleStatus = 0;
    public int ratingStatus = 0;
    public JsonObject pendingRatings = null;
    public ArrayList errors = new ArrayList();

    public CheckoutPresenter(OrderView view) {
        this.view = view;
        // Registers with the view before any other work, so the view can call back into this
        // presenter from then on.
        view.setPresenter(this);

        // Starts a background task that gets this presenter and the code 2.
        CartHelper.launchTask(new OrderMessageHandler(this, 2));
    }

    /**
     * Returns whether the application's payment list for the current order type contains the given
     * type. Any order type other than DELIVERY, including null, is checked against the pickup
     * list.
     */
    public static boolean isPaymentTypeAllowed(PaymentType paymentType) {
        Application app = AppSessionStore.getInstance().getApplication();
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            return  app.getAttributes().getDeliverPaymentTypes().contains(paymentType);
        } else {
            return app.getAttributes().getPickupPaymentTypes().contains(paymentType);
        }
    }

    /**
     * Prices one line. It starts from the base price, applies the selected modifiers, adds visible
     * modifier groups after their free allowance, then selected ingredients and combo component
     * items. The result is multiplied by the line quantity. Example: base-priced at 10 with no
     * selections, quantity 2, gives 20; with calculateForUpsell, upsell quantity 1 and a non-promo
     * item, it gives 10.
     */
    public double calculateItemPrice(MenuItem item, boolean calculateForUpsell) {

        double itemPrice;

        // The price list id is used only when the session has an order store; otherwise the item
        // is priced with a null list id.
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            itemPrice = item.getPrice(Translations.getPriceListId());
        } else {
            itemPrice = item.getPrice(null);
        }

        int comboIndex = 0;

        // When any modifier is selected, a non-promo item starts from zero and takes its price
        // from applyModifier. A promo item keeps its base price as the starting value.
        if (Translations.countSelectedModifiers(item) > 0) {

            if (!item.isPromo()) {
                itemPrice = 0;
            }

            boolean selectedFound = false;
            // Only the first selected entry of this iterator is applied. comboIndex counts the
            // entries before it, and that count picks the matching entry of item.combo further
            // down.
            Iterator comboIterator = h_2.A(item);
            while (comboIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) comboIterator.next();
                if (modifierItem.getAttributes().isSelected()) {
                    itemPrice = Translations.applyModifier(modifierItem, itemPrice);
                    selectedFound = true;
                    break;
                }
                comboIndex++;
            }

            // Without a selected entry the first combo is used
            if (!selectedFound) {
                comboIndex = 0;
            }

        } else {
            comboIndex = 0;
        }

        // Every selected entry is applied, as the order body sends every selected one. The same
        // holds for the loop below.
        Iterator optionIterator = h_2.o(item);
        while (optionIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) optionIterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                itemPrice = Translations.applyModifier(modifierItem, itemPrice);
            }
        }

        Iterator extraIterator = h_2.y(item);
        while (extraIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) extraIterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                itemPrice = Translations.applyModifier(modifierItem, itemPrice);
            }
        }

        Iterator groupIterator = item.getModifierGroups().iterator();

        while (groupIterator.hasNext()) {
            ModifierGroup modifierGroup = (ModifierGroup) groupIterator.next();
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // A group is skipped only when its visibility initial value is "hidden", ignoring
            // case. A missing config or a null initial value counts as visible.
            if (visibilityConfig == null || visibilityConfig.getInitialValue() == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                int freeModifierCount = 0;
                Iterator modifierIterator = modifierGroup.getModifierItems().iterator();

                while (modifierIterator.hasNext()) {
                    ModifierItem modifierItem = (ModifierItem) modifierIterator.next();
                    if (modifierItem.getAttributes().isSelected()) {
                        // Selected modifiers use up the group's free allowance in list order. The
                        // item that reaches or passes the limit is charged only for the units
                        // above it. Once the allowance is used up, later items fall through to
                        // full price times quantity.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() >  0 && freeModifierCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int usedMods = Translations.calculateFreeUsed(modifierItem, freeModifierCount);
                            if (usedMods < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                freeModifierCount = Translations.calculateFreeUsed(modifierItem, freeModifierCount);
                            } else {
                                freeModifierCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                itemPrice += modifierItem.getAttributes().getPrice() * (double)(usedMods - modifierGroup.getAttributes().getFreeModifiersCount());
                            }
                        } else {
                            // Groups with no free allowance, or whose allowance is used up, charge
                            // price times quantity for each selected modifier.
                            itemPrice += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                        }
                    }
                }
            }
        }

        Iterator ingredientIterator = item.getIngredients().iterator();

        while (ingredientIterator.hasNext()) {
            Ingredient ingredient = (Ingredient) ingredientIterator.next();
            if (ingredient.getAttributes().isSelected()) {
                // An ingredient adds its price once, with no quantity factor.
                itemPrice += ingredient.getAttributes().getPrice();
            }
        }

        // Any exception raised while pricing the combo is printed and swallowed, and the price
        // built up so far is still returned. One example is get(comboIndex) when the index lies
        // past the combo list.
        try {
            if (item.isCombo) {
                Iterator<MenuItemComponents> componentIterator = item.combo.get(comboIndex).components.iterator();

                while (componentIterator.hasNext()) {
                    MenuItemComponents component = componentIterator.next();
                    Iterator componentItemIterator = component.items.iterator();

                    while (componentItemIterator.hasNext()) {
                        ComponentModifierItem comboItems = (ComponentModifierItem) componentItemIterator.next();
                        if (comboItems.selected) {
                            // For sandwich-only items the selected component's own price is
                            // skipped, but its modifier groups are still priced below.
                            if (!item.isSandwichOnly) {
                                itemPrice += comboItems.price;
                            }

                            if (!comboItems.modifierGroups.isEmpty()) {
                                for (Iterator comboGroupIterator = comboItems.modifierGroups.iterator(); comboGroupIterator.hasNext(); ) {
                                    ModifierGroup modifierGroup = (ModifierGroup) comboGroupIterator.next();
                                    // The free allowance counter restarts for each group of each
                                    // selected component.
                                    int freeModifierCount = 0;
                                    Iterator comboModifierIterator = modifierGroup.getModifierItems().iterator();

                                    while (comboModifierIterator.hasNext()) {
                                        ModifierItem modifierItem = (ModifierItem) comboModifierIterator.next();
                                        if (modifierItem.getAttributes().isSelected()) {
                                            if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeModifierCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                                // Example with a free count of 2: A (quantity 1,
                                                // price 3) gives usedMods 1, so it is free and the
                                                // counter becomes 1. B (quantity 3, price 4) gives
                                                // usedMods 4, so it adds 4 × (4 − 2) = 8 and the
                                                // counter caps at 2. C (quantity 1, price 5) then
                                                // adds the full 5.
                                                int usedMods = modifierItem.getAttributes().getQuantity() + freeModifierCount;
                                                if (usedMods < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                                    freeModifierCount += modifierItem.getAttributes().getQuantity();
                                                } else {
                                                    freeModifierCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                                    itemPrice += modifierItem.getAttributes().getPrice() * (double)(usedMods - modifierGroup.getAttributes().getFreeModifiersCount());
                                                }
                                            } else {
                                                itemPrice += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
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

        // The line quantity is the default multiplier. The upsell branch below can replace it only
        // when calculateForUpsell is true.
        double finalQuantity = item.getAttributes().getQuantity();
        if (calculateForUpsell) {
            // Upsell pricing uses the upsell quantity only for non-promo items whose upsell
            // quantity does not exceed the line quantity. For example, quantity 3 and upsell 2
            // gives 2; upsell 5 keeps 3.
            if (!item.isPromo() && item.getAttributes().getUpsellQuantity() <= item.getAttributes().getQuantity()) {
                finalQuantity = item.getAttributes().getUpsellQuantity();
            } else {
                finalQuantity = item.getAttributes().getQuantity();
            }
        }

        return finalQuantity * itemPrice;
    }

    /**
     * Sums calculateItemPrice over every cart item, then adds the session coupon item priced the
     * same way. The campaign promotion item adds the promotion's fixed item price instead. An
     * empty cart with neither extra gives 0.
     */
    public double calculateCartTotal() {
        double cartTotal = 0.0D;

        MenuItem item;
        for (Iterator iterator = AppSessionStore.getInstance().getCartMenuItems().iterator(); iterator.hasNext(); cartTotal += this.calculateItemPrice(item, false)) {
            item = (MenuItem) iterator.next();
        }

        // An exception in the coupon or campaign part is printed and swallowed. The cart items
        // already summed are still returned.
        try {
            if (AppSessionStore.getInstance().getCouponMenuItem() != null) {
                cartTotal += this.calculateItemPrice(AppSessionStore.getInstance().getCouponMenuItem(), false);
            }

            if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                cartTotal += AppSessionStore.getInstance().getCampaignPromo().getPromotion().getAttributes().getItemPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cartTotal;
    }

    /**
     * Same rules as calculateCartTotal, but over the given list. The session's coupon and campaign
     * promotion item are still added on top of that list.
     */
    public double calculateListTotal(List list) {
        double cartTotal = 0.0;

        for (Iterator iterator = list.iterator(); iterator.hasNext(); cartTotal += this.calculateItemPrice((MenuItem)iterator.next(), false)) {

        }

        try {
            if (AppSessionStore.getInstance().getCouponMenuItem() != null) {
                cartTotal += this.calculateItemPrice(AppSessionStore.getInstance().getCouponMenuItem(), false);
            }

            if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                cartTotal += AppSessionStore.getInstance().getCampaignPromo().getPromotion().getAttributes().getItemPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cartTotal;
    }

    /**
     * Maps the configured gateway id to a display name; two ids map to one name, and any unlisted
     * id gives "Unknown". A null id would throw NullPointerException, since Java's switch on a
     * String dereferences it.
     */
    public String getPaymentGatewayName() {
        String paymentGateway = AppSessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
        switch (paymentGateway) {
            case "peldalio":
            case "money-hash":
                return "Money Hash";
            case "payfort":
                return "Payfort";
            case "tap":
                return "Tap";
            case "foodics-online":
                return "Foodics Online";
            case "beldedor":
                return "Beldedor";
            case "checkout":
                return "Checkout";
            default:
                return "Unknown";
        }
    }

    /**
     * A grand total of exactly 0 offers only CASH. Otherwise the list for the order type is
     * offered, and CASH is removed when a positive cash maximum is exceeded. For example, with a
     * maximum of 500 and a total of 620, cash is dropped. Each calculateGrandTotal call here also
     * pushes the VAT message to the view.
     */
    public void updatePaymentTypes() {
        Application app = AppSessionStore.getInstance().getApplication();
        PaymentType selectedType = AppSessionStore.getInstance().getOrderPayment();
        ArrayList promotions = new ArrayList();
        if (calculateGrandTotal() == 0.0) {
            promotions.add(PaymentType.CASH);
        } else {
            if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                promotions.addAll(app.getAttributes().getDeliverPaymentTypes());
            } else {
                promotions.addAll(app.getAttributes().getPickupPaymentTypes());
            }

            double maximumCashAmount = AppSessionStore.getInstance().getConcept().getMaximumOrderAmountCash();
            if (maximumCashAmount > 0.0 && calculateGrandTotal() > maximumCashAmount) {
                promotions.remove(PaymentType.CASH);
            }
        }

        // The current selection moves to the front. If the selection is null or not in the list,
        // the order is unchanged.
        if (promotions.contains(selectedType)) {
            promotions.remove(selectedType);
            promotions.add(0, selectedType);
        }

        view.showPromotions(promotions);
    }

    /**
     * Does nothing unless a store with attributes is set. Longitude goes before latitude in the
     * getPrayerTimes call, and the result reaches a handler with code 5.
     */
    public void fetchStoreInfo() {
        if (store != null && store.getAttributes() != null) {
            PrayerTimesApi api = (PrayerTimesApi) ServiceFactory.instance.create(PrayerTimesApi.class);
            String lng = String.valueOf(this.store.getAttributes().getLng());
            String lat = String.valueOf(this.store.getAttributes().getLat());
            PaymentResultHandler success = new PaymentResultHandler(this,5);
            api.getPrayerTimes(ApiConfig.config.getKey(), lng, lat).enqueue(new ResponseCallback(success, 0));
        }
    }

    /**
     * Does nothing without an order store in the session. The store location request goes out for
     * the price list and time, and StoreFetchCallback keeps the time and the validation flag for
     * when the response arrives.
     */
    public void fetchOrderQuote(String scheduleTimeSelected, boolean shouldValidateTime) {
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            ApiClient client = ApiClient.getProductClient();
            String priceListId = Translations.getPriceListId();
            StoreFetchCallback callback = new StoreFetchCallback(this, shouldValidateTime, scheduleTimeSelected);
            client.execute(((LocationApi) client.service).getStoreLocationAtTime(priceListId, scheduleTimeSelected, ApiConfig.config.getKey()), callback);
        }
    }

    /**
     * Builds the payable total. Example: cart 100 with a 10% campaign capped at 5 gives a discount
     * of 5. Delivery charge 15 becomes a special price of 5 because 100 meets the free-delivery
     * threshold of 80. Exclusive 15% VAT on 95 + 5 adds 15, giving 115. Redeeming 200 points at a
     * conversion of 20 removes 10, so the result is 105.00.
     */
    public double calculateGrandTotal() {
        double orderTotal = this.calculateCartTotal();
        double deliveryDiscount = 0.0;
        boolean shouldApplyDelivery = false;

        Promotion promotion = null;

        if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotion() != null) {

            promotion = AppSessionStore.getInstance().getCampaignPromotion();

            // A "discount" promotion is fixed or percentage. Any other type waives the delivery
            // fee only when the campaign promotion's type is "delivery".
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    deliveryDiscount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    deliveryDiscount = promotion.getAttributes().getDiscountValue() / 100.0D * orderTotal;
                    // The cap applies only when it is set and not -1.
                    if (promotion.getAttributes().getDiscountMax() != null && promotion.getAttributes().getDiscountMax() != -1.0 && deliveryDiscount > promotion.getAttributes().getDiscountMax()) {
                        deliveryDiscount = promotion.getAttributes().getDiscountMax();
                    }
                }
            } else {
                Campaign campaign = AppSessionStore.getInstance().getCampaignPromo();
                if (campaign != null && !campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item") && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                    shouldApplyDelivery = true;
                }
            }
        }

        Concept concept = AppSessionStore.getInstance().getConcept();
        OrderType orderType = AppSessionStore.getInstance().getOrderType();
        double deliveryFee = 0.0;

        // A null order type is treated as delivery.
        if (orderType == null || orderType == OrderType.DELIVERY) {
            deliveryFee = concept.getDeliveryCharge();

            try {
                double minOrderAmount = concept.getMinimumOrderAmountFreeDelivery();

                // A threshold of 0 turns the special delivery price off.
                if (minOrderAmount != 0.0 && orderTotal >= minOrderAmount) {
                    deliveryFee = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (shouldApplyDelivery) {
            deliveryFee = 0.0;
        }

        // The discount can reduce the food total to zero but never below it.
        double discountedTotal = orderTotal - deliveryDiscount;
        if (discountedTotal < 0.0) {
            discountedTotal = 0.0;
        }

        double vatAmount = 0.0;
        double vatDisplay;
        // Only "exclusive" adds VAT to the total. Any other type, null included, adds nothing and
        // shows the VAT already contained in the price. Example: for 115 at 15%, the shown VAT is
        // 115 − 115 / 1.15 = 15.
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive")) {
            vatAmount = (discountedTotal + deliveryFee) * (concept.getVatRate() / 100.0);
            vatDisplay = (discountedTotal + deliveryFee) * (concept.getVatRate() / 100.0);
        } else {
            vatDisplay = discountedTotal + deliveryFee - ((discountedTotal + deliveryFee) / (concept.getVatRate() / 100.0 + 1.0));
        }

        double finalTotal = discountedTotal + deliveryFee + vatAmount;
        finalTotal = finalTotal + 0.0;

        if (pointsToRedeem > 0) {
            // The conversion is a string from loyalty settings; a non-numeric value throws
            // NumberFormatException. The points discount is capped at a fresh cart total, which is
            // taken before discounts and fees.
            double pointValue = Double.parseDouble(SessionStore.getInstance().getLoyalty().getAttributes().getPointConversion());
            double pointDiscount = (double) pointsToRedeem / pointValue;
            double maxDiscount = this.calculateCartTotal();
            double finalDiscount = Math.min(pointDiscount, maxDiscount);
            finalTotal -= finalDiscount;
        }

        if (finalTotal < 0.0) {
            finalTotal = 0.0;
        }

        if (vatDisplay <= 0.0) {
            vatDisplay = 0.0D;
        }

        // True only when the VAT type equals "inclusive", ignoring case; the view gets this flag
        // with the formatted VAT amount.
        boolean isVatInclusive = !(concept.getVatType() == null || !concept.getVatType().equalsIgnoreCase("inclusive")) && concept.getVatType().equalsIgnoreCase("inclusive");

        SpannedString vatMessage = PriceFormatter.formatHtml(vatDisplay);
        view.showHtmlMessage(vatMessage, isVatInclusive);

        // Rounds to two decimals through text. Locale.ENGLISH keeps a dot as the decimal
        // separator, so Double.parseDouble can read the result back.
        String formattedTotal = String.format(Locale.ENGLISH, "%.2f", finalTotal);
        return Double.parseDouble(formattedTotal);
    }

    /**
     * Subtracts a per-item discount from the subtotal and adds the coupon item's price, or else
     * the campaign promotion item's price. Example: subtotal 50, 2 items and a unit discount of 5
     * give 40, plus any coupon line.
     */
    public double getTotalPrice() {
        double total = this.subtotal - (double)this.itemCount * this.unitDiscount;
        total += AppSessionStore.getInstance().getCouponMenuItem() != null ? this.calculateItemPrice(AppSessionStore.getInstance().getCouponMenuItem(), false) : (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null ? this.calculateItemPrice(AppSessionStore.getInstance().getCampaignPromotionMenuItem(), false) : 0.0D);
        return total;
    }
    /**
     * Same as getTotalPrice, but starts from subtotalWithoutDiscount.
     */
    public double getTotalWithoutDiscount() {
        double total = this.subtotalWithoutDiscount - (double)this.itemCount * this.unitDiscount;
        total += AppSessionStore.getInstance().getCouponMenuItem() != null ? this.calculateItemPrice(AppSessionStore.getInstance().getCouponMenuItem(), false) : (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null ? this.calculateItemPrice(AppSessionStore.getInstance().getCampaignPromotionMenuItem(), false) : 0.0D);
        return total;
    }

    /**
     * Both null and empty codes count as no coupon.
     */
    public boolean hasCoupon() {
        return couponCode != null && !couponCode.isEmpty();
    }

    /**
     * Acts only when the session holds a non-empty transaction id. That id is saved first, then
     * the session copy is cleared and couponCode emptied. The saved id is passed to the address
     * client with a handler using code 3.
     */
    public void removeCouponCode() {
        String mukafaaTransactionId = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
            AppSessionStore.getInstance().clearMukafaaTransaction();
            couponCode = "";

            ApiClient.getAddressClient().fetchAlrajhi(mukafaaTransactionId, new PaymentResultHandler(this,3));
        }
    }

    public void validateScheduleTime(final Calendar currentTime, final Calendar scheduledTime, final boolean isValid) {

        // Zero settings fall back to a 15-minute minimum lead time and a one-day advance limit.
        int minScheduleMinutes = AppSessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int maxScheduleDays = AppSessionStore.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        if (minScheduleMinutes == 0) {
            minScheduleMinutes = 15;
        }

        if (maxScheduleDays == 0) {
            maxScheduleDays = 1;
        }


        Calendar minTime = Calendar.getInstance();
        minTime.setTime(currentTime.getTime());
        minTime.add(Calendar.MINUTE, minScheduleMinutes);

        Calendar maxTime = Calendar.getInstance();
        maxTime.setTime(currentTime.getTime());
        maxTime.add(Calendar.DATE, maxScheduleDays);

        // Sets the seconds field on the caller's Calendar, which stays changed after this method
        // returns.
        scheduledTime.set(Calendar.SECOND,59);

        // Example: now 12:00 and a 30-minute minimum gives minTime 12:30. A schedule of 12:20:59
        // is before it, so the warning below shows "30".
        boolean isWithinRange = scheduledTime.before(minTime);
        boolean equalTime = scheduledTime.equals(minTime);
        boolean inRange = isWithinRange && !equalTime;

        // True here means the schedule is too early.
        if (inRange) {
            String translatedMessage = AppSessionStore.getInstance().translateWithDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.");
            String formattedMessage = translatedMessage.replace("(x)", "" + minScheduleMinutes);

            this.view.showWarning(formattedMessage);
            return;
        }
        if (scheduledTime.after(maxTime)) {
            // A one-day limit uses its own translation key, with no count filled in.
            if (maxScheduleDays == 1) {
                String message = AppSessionStore.getInstance().translate("scheduled_order_maximum");
                this.view.showWarning(message);
            } else {
                String defaultMessage = "Unable to process order, scheduled order is allowed maximum of (x) days from current time.";
                String translatedMessage = AppSessionStore.getInstance().translateWithDefault("maximum_scheduled_order", defaultMessage);
                String formattedMessage = translatedMessage.replace("(x)", "" + maxScheduleDays);

                this.view.showWarning(formattedMessage);
            }
        } else {
            // A schedule within range hides the progress when isValid is set. Otherwise it clears
            // the cart and asks for the order quote at the scheduled time.
            if (isValid) {
                view.hideProgress();
            } else {
                view.clearCart2();
                // Now plus 15 minutes 30 seconds, used only when the schedule equals minTime
                // exactly.
                final Calendar nowPlus15 = Calendar.getInstance();
                nowPlus15.setTime(new Date());
                nowPlus15.add(Calendar.MINUTE, 15);
                nowPlus15.add(Calendar.SECOND, 30);

                // The time is formatted with an English-locale pattern and then passed through
                // GsonHolder.formatDateTime before it is sent.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String scheduledTimeNow = dateFormat.format(scheduledTime.getTime());
                scheduledTimeNow = GsonHolder.formatDateTime(scheduledTimeNow);


                boolean sameTime = scheduledTime.equals(minTime);
                if (sameTime) {
                    String plus15 = dateFormat.format(nowPlus15.getTime());
                    String timeToFetch = GsonHolder.formatDateTime(plus15);

                    // Both fetchOrderQuote calls pass true, so the callback is told to validate
                    // the time.
                    this.fetchOrderQuote(timeToFetch, true);
                    return;
                }

                this.fetchOrderQuote(scheduledTimeNow, true);
            }
        }
    }

    /**
     * Runs after an order: it removes any coupon transaction, clears the session cart and gathers
     * upsell items. With upsells, it posts their ids, capped quantities and summed upsell price
     * for orderId, with a handler using code 1. Without any, it records the ratings flag and shows
     * the order id as the title.
     */
    public void submitOrderRatings() {

        this.removeCouponCode();

        AppSessionStore.getInstance().clearCart();
        ArrayList upsellItems = new ArrayList();

        for (MenuItem i: (ArrayList<MenuItem>) menuItems) {
            if (i.getAttributes().isUpsell()) {
                upsellItems.add(i);
            }
        }

        if (upsellItems.size() > 0) {
            JsonObject json = new JsonObject();
            JsonArray products = new JsonArray();
            double totalCashPrice = 0.0;

            for (MenuItem i: (ArrayList<MenuItem>) upsellItems) {
                JsonObject products1 = new JsonObject();
                products1.addProperty("id", i.getId());
                // The posted quantity is the smaller of the upsell quantity and the line quantity.
                // Example: upsell 5 with quantity 3 sends 3.
                products1.addProperty("quantity", Math.min(i.getAttributes().getUpsellQuantity(), i.getAttributes().getQuantity()));
                totalCashPrice += this.calculateItemPrice(i, true);
                products.add(products1);
            }

            json.addProperty("value", totalCashPrice);
            json.add("items", products);
            ApiClient service = ApiClient.getRatingsClient();
            PaymentResultHandler handler = new PaymentResultHandler(this, 1);
            service.execute(((OrderApi) service.service).createOrderUpsells(ApiConfig.config.getKey(), orderId, json), handler);
        } else {
            SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
            editor.putBoolean("OrderRatings", true);
            // apply() writes the preference asynchronously and does not report failure.
            editor.apply();
            AppSessionStore.getInstance().getOrderType();
            view.showTitle(orderId);
        }

    }



    /**
     * Can show two dialogs in turn: one for a coupon code, named from the "CouponName" preference,
     * which may be null. The other is for an active campaign promotion.
     */
    public void showAppliedCoupon() {
        if (AppSessionStore.getInstance().getCouponCode() != null) {
            view.showMessageDialog(AppSessionStore.getInstance().getCouponCode(), AppSessionStore.getInstance().preferences.getString("CouponName", null));
        }

        if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotion() != null) {
            view.showMessageDialog(AppSessionStore.getInstance().getCampaignPromo().getId(), AppSessionStore.getInstance().getCampaignPromo().getAttributes().getName());
        }

    }


    /** Places the order for the chosen store with the presenter's points, as soon as possible. */
    @Override
    public void submitOrder() {
        // A campaign promotion in the session marks the promotion as used. No coupon code and no
        // custom reference are passed.
        submitOrder(AppSessionStore.getInstance().getCampaignPromo() != null, store, null, pointsToRedeem, false);
    }

    public void submitOrder(boolean promotionUsed, Store store, String couponCode, int pointsToRedeem, boolean hasCustomReference) {

        // Stored before the task starts, so calculateGrandTotal sees the same points the task is
        // given.
        this.pointsToRedeem = pointsToRedeem;
        // Each call creates its own single-thread executor, and the method returns before the task
        // runs. shutdown() still lets the queued task finish but refuses new ones.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new LoadStoreTask(pointsToRedeem, this, store, couponCode, promotionUsed, hasCustomReference));
        executor.shutdown();

    }

    public void verifyPaymentCharge(String chargeId, boolean ventureorder) {
        ApiClient ratingsClient = ApiClient.getRatingsClient();
        // A null or non-numeric orderId throws NumberFormatException here, before any request is
        // sent.
        int transactionId = Integer.parseInt(orderId);
        ResponseHandler2 handler = new ResponseHandler2(this, ventureorder, 3);
        JsonObject paymentData = new JsonObject();
        paymentData.addProperty("order-id", transactionId);
        paymentData.addProperty("charge-id", chargeId);
        // Sends the order id as a number and the charge id under hyphenated keys. The result goes
        // to a handler that gets the ventureorder flag and code 3.
        ratingsClient.execute(((OrderApi) ratingsClient.service).verifyTapPayment(ApiConfig.config.getKey(), paymentData), handler);
    }
}
