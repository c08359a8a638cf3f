/*
 * Handles the server's reply to a campaign or promo request. The reply is first parsed as JSON. If
 * it has a non-null error field, every campaign slot in the session store is reset, the cart is
 * emptied and the message is shown. Otherwise the non-delivery path shows VAT, discount and totals
 * at once. The delivery path stores the campaign in the session and undoes this if the cart is
 * empty. It then scans the reply's items for a promotion entry, and each one found starts an
 * allergen lookup answered by CouponCallback. Totals are shown only when no promotion item was
 * found; otherwise the parsed order is kept on the presenter.
 */
package app.checkout;

import android.content.SharedPreferences;
import android.text.SpannedString;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsHolder;
import app.api2.ApiClient;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import formatting.PriceFormatter;
import io.reactivex.rxjava3.functions.Consumer;
import json.GsonHolder;
import app.support.SdkHelper;
import app.errors.ErrorMessages;

public final class PromoResponseCallback implements Consumer<Object> {

    public final CartPresenter presenter;

    /**
     * Chooses the branch. False shows the totals at once; true applies the campaign to the session
     * and inspects the returned items.
     */
    public final boolean isDelivery;

    /**
     * The campaign being applied. The delivery path reads its promotion to get the coupon item's
     * price and quantity.
     */
    public final Campaign promoCode;

    public final Concept concept;

    public PromoResponseCallback(
            final CartPresenter presenter,
            final boolean isDelivery,
            final Campaign promoCode,
            final Concept concept) {
        this.presenter = presenter;
        this.isDelivery = isDelivery;
        this.promoCode = promoCode;
        this.concept = concept;
    }

    @Override
    public void accept(final Object response) {
        // Campaign and discount callback.
        final JSONObject itemsJson;
        final boolean hasError;
        try {
            // If the reply isn't valid JSON, it goes to handleError and nothing else runs.
            itemsJson = new JSONObject(response.toString());
            hasError = itemsJson.has("error");
        } catch (JSONException ex) {
            presenter.handleError(ex);
            return;
        }

        final CheckoutView view = presenter.view;

        if (hasError) {
            try {
                // An error key that is present but null counts as no error, and handling continues
                // as for a success.
                if (!itemsJson.isNull("error")) {
                    // Every campaign slot is reset here, so no part of a rejected code stays in
                    // the session.
                    presenter.campaigns.clear();
                    AppSessionStore.getInstance().setDigitalCoupons("");

                    AppSessionStore.getInstance().setCampaignPromo(null);
                    AppSessionStore.getInstance().setCampaignPromotion(null);
                    AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                    AppSessionStore.getInstance().setCampaignToAdd(null);

                    view.showPromotion(null);
                    presenter.clearCart();

                    // Show the error.
                    final Object errorField = itemsJson.get("error");
                    final String errorMessage;

                    // A string error is shown as it is. Any other value is formatted together with
                    // the translated generic message.
                    if (errorField instanceof String) {
                        errorMessage = (String) errorField;
                    } else {
                        errorMessage =
                            ErrorMessages.formatError(
                                AppSessionStore.getInstance().
                                    translate("an_error_occurred"),
                                    errorField,
                                    null
                            );
                    }

                    view.showPromoCode(errorMessage);
                    return;
                }
            } catch (JSONException ex) {
                presenter.handleError(ex);
                return;
            }
        }

        final OrderData order;
        boolean price = false;

        try {
            if (!isDelivery) {
                final OrderData update = OrderData.parse(new JSONObject(response.toString()));
                // A negative total is clamped to zero, so a discount bigger than the order shows
                // 0.0 and not a minus amount.
                if (update.getTotal() < 0.0) {
                    update.setTotal(0.0);
                }

                // The VAT type is compared without regard to case, so "Inclusive" and "INCLUSIVE"
                // both count as inclusive.
                final boolean inclusive = concept.getVatType().equalsIgnoreCase("inclusive");
                final SpannedString vatText = PriceFormatter.toSpanned(update.getVatAmount());
                update.getVatAmount();
                view.showVatInfo(inclusive, vatText);

                // The discount line is shown only when the discount is positive. The value passed
                // is the subtotal plus the delivery charge, so 20.00 and 2.50 give 22.50.
                if (update.getDiscount() > 0.0) {
                    view.showDiscount(update.getSubtotal() + update.getDeliverCharge(), true);
                }

                presenter.updateTotals(true, update, 0.0);
                view.showPromotion(promoCode);
                return;
            }

            SdkHelper.trackEvent("apply_promo");

            // Promo checkout.
            AppSessionStore.getInstance().setCampaignPromo(promoCode);
            AppSessionStore.getInstance().setCampaignPromotion(promoCode.getPromotion());
            AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
            AppSessionStore.getInstance().setCampaignToAdd(null);

            order = OrderData.parse(new JSONObject(response.toString()));
            if (order.getTotal() < 0) {
                order.setTotal(0.0);
            }

            // Empty cart: drop the promotion.
            final SharedPreferences cartPreferences = CartHelper.getPrefs();
            // A cart quantity of zero or less counts as empty. Campaign state is then cleared as
            // it is on an error, but no message is shown.
            if (CartHelper.getCartQuantity() <= 0) {
                presenter.campaigns.clear();
                AppSessionStore.getInstance().setDigitalCoupons("");
                AppSessionStore.getInstance().setCampaignPromo(null);
                AppSessionStore.getInstance().setCampaignPromotion(null);
                AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                AppSessionStore.getInstance().setCampaignToAdd(null);

                view.showPromotion(null);
                presenter.clearCart();
                return;
            }
        } catch (JSONException ex) {
            presenter.handleError(ex);
            return;
        }

        try {
            // A missing or null items field gives an empty string. Any failure while reading the
            // items is only printed, and the VAT and totals below still run.
            final String itemsData = !itemsJson.isNull("items")
                    ? itemsJson.optString("items")
                    : "";
            final Gson gson = GsonHolder.getGson();
            final List<MenuItem> items =
                    gson.fromJson(
                            itemsData,
                            new MenuItemListType().getType()
                    );

            final int length = items.size();

            // Reset before the scan so that a reply with no promotion item leaves both at zero. If
            // several promotion items appear, the last one's price and quantity win.
            presenter.unitDiscount = 0.0;
            presenter.itemCount = 0;

            for (int i = 0; i < length; i++) {
                if (items.get(i).getIsPromotion()) {
                    price = true;

                    final MenuItem item =
                            items.get(i);
                    presenter.unitDiscount =
                            item.getPrice();
                    presenter.itemCount =
                            item.getQuantity();

                    // The coupon's price and quantity come from the campaign's promotion, not from
                    // the item in the reply.
                    MenuItemAttributes attributes =
                            new MenuItemAttributes();
                    if (promoCode.getPromotion() != null) {
                        attributes.setPrice(
                                promoCode.getPromotion().
                                        getAttributes().
                                        getItemPrice()
                        );
                    }

                    // Quantity falls back to 1 when there is no promotion or when its item
                    // quantity is 0 or less. An item quantity of 3 gives 3.
                    if (promoCode.getPromotion() != null) {
                        if (promoCode.getPromotion().
                                getAttributes().
                                getItemQuantity() > 0) {// Use the promotion's item quantity
                            attributes.setQuantity(
                                    promoCode.
                                            getPromotion().
                                            getAttributes().
                                            getItemQuantity()
                            );
                        } else {
                            attributes.setQuantity(1);
                        }
                    } else {
                        attributes.setQuantity(1);
                    }

                    final String menuItemId = item.getId();
                    final int quantity =
                            attributes.getQuantity();
                    final double price2 =
                            attributes.getPrice();
                    final ApiClient client =
                            ApiClient.getAllergenClient();
                    CouponCallback callback =
                            new CouponCallback(
                                presenter,
                                quantity,
                                price2,
                                attributes,
                                promoCode
                            );

                    // The item id from the reply picks the lookup. CouponCallback is built with
                    // the quantity, price, attributes and campaign worked out above.
                    client.getAllergens(menuItemId, callback);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final boolean inclusive = concept.getVatType().equalsIgnoreCase("inclusive");
        final SpannedString vatText = PriceFormatter.toSpanned(order.getVatAmount());
        order.getVatAmount();
        view.showVatInfo(inclusive, vatText);

        if (order.getDiscount() > 0.0) {
            view.showDiscount(order.getSubtotal() + order.getDeliverCharge(), true);
        }

        // Totals are shown here only when no promotion item was found. Otherwise the view isn't
        // updated here, and the order is kept in presenter.orderData.
        if (!price) {
            final double subtotal = order.getSubtotal();
            final double discountDisplay = order.getDiscountDisplay();
            final double total = order.getTotal();
            AppSessionStore.getInstance().getOrderType();
            final OrderType.Companion orderTypes = OrderType.Companion;
            order.getDeliverCharge();
            presenter.view.showTotals(
                    true,
                    subtotal,
                    discountDisplay,
                    total,
                    order.getCharges(),
                    0.0
            );
            view.showPromotion(promoCode);
            return;
        }

        presenter.orderData = order;
    }
}
