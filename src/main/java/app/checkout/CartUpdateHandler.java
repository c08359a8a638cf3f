/*
 * Consumes a cart-calculation JSON response and pushes its results into the cart presenter, its
 * view and the session store. Line prices from the response overwrite matching local cart items,
 * then loyalty, VAT, discount and totals are shown. An error in the response wipes all coupon and
 * campaign state and shows the message; otherwise the promotion line, if any, leads to a coupon
 * item lookup or to restoreCoupon. Last, an upsell menu request, a rewards fetch or hiding the
 * progress indicator ends the flow, depending on the upsell flag and a preference.
 */
package app.checkout;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;

import java.util.ArrayList;

import app.support.SdkHelper;
import app.api2.ApiClient;
import app.api3.MenuApi;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import config.ApiConfig;
import app.errors.ErrorMessages;
import formatting.PriceFormatter;
import json.GsonHolder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All fields are fixed at construction; items is the local cart list, which is repriced in place
 * and then handed to the session store and the view.
 */
public final class CartUpdateHandler implements io.reactivex.rxjava3.functions.Consumer
{
    public final CartPresenter presenter;
    public final ArrayList items;
    public final boolean promoFlow;
    /**
     * Saved in the session as the coupon code only when promoFlow is set and the response carries
     * no error.
     */
    public final String promoId;
    /**
     * Passed as the first argument of showFieldError, beside the coupon name read from
     * preferences, when this is not a promo flow and the session already holds a coupon item.
     */
    public final String couponName;
    public final Concept concept;
    /**
     * When true, a successful response leads on to upsell items or rewards; when false, the
     * progress indicator is hidden instead.
     */
    public final boolean upsell;

    public CartUpdateHandler(CartPresenter presenter, ArrayList items, Concept concept, boolean promoFlow, String promoId, String couponName, boolean upsell)
    {
        this.presenter = presenter;
        this.items = items;
        this.concept = concept;
        this.promoFlow = promoFlow;
        this.promoId = promoId;
        this.couponName = couponName;
        this.upsell = upsell;
    }

    /**
     * Expects a JSONObject; any other argument, or a response without an items array, throws
     * inside the try and is only printed, so none of the later steps run.
     */
    @Override
    public final void accept(Object arg0) {
        // Set once any regular response line matches a local item id, which decides whether the
        // repriced cart is saved and shown again.
        boolean menuItemsUpdate = false;
        try
        {
            // update cart prices from the response
            JSONObject response = (JSONObject) arg0;
            JSONArray responseItems = response.getJSONArray("items");

            // Reset before the scan so a response without a promotion line leaves no old discount;
            // a promotion line's price and quantity refill them.
            presenter.unitDiscount = 0;
            presenter.itemCount = 0;

            for (int i = 0; i < responseItems.length(); i++)
            {
                JSONObject jsonItem = responseItems.getJSONObject(i);
                MenuItem item = GsonHolder.getGson().fromJson(jsonItem.toString(), MenuItem.class);

                // The promotion check sits inside the local loop, so with an empty items list
                // unitDiscount and itemCount stay 0 even when the response has a promotion line.
                for (MenuItem localItem : (ArrayList<MenuItem>) this.items)
                {
                    if(item.getIsPromotion())
                    {
                        presenter.unitDiscount = item.getPrice();
                        presenter.itemCount = item.getQuantity();
                    }

                    // Promotion lines never reprice cart items; a regular line reprices every
                    // local item with the same id, on the item and on its attributes, e.g. a
                    // response price of 12.5 for id A sets 12.5 on each local A.
                    if (!item.getIsPromotion() && localItem.getId().equals(item.getId()))
                    {
                        menuItemsUpdate = true;
                        localItem.setPrice(item.getPrice());
                        localItem.getAttributes().setPrice(item.getPrice());
                    }
                }
            }

            if (menuItemsUpdate)
            {
                AppSessionStore.getInstance().setCartMenuItems(this.items);
                this.presenter.view.showOffers(this.items);
            }

            // Stays 0 when the loyalty object or its amount is absent, and is passed into
            // updateTotals below.
            double loyaltyAmount = 0;

            // store the loyalty amount, if the response has one
            if (response.has("loyalty"))
            {
                JSONObject attributesObj = response.getJSONObject("loyalty");
                if(attributesObj.has("amount"))
                {
                    loyaltyAmount = attributesObj.getDouble("amount");

                    // The same amount is also saved as a float shared preference; apply writes it
                    // asynchronously.
                    float mukafaaFloatAmount = (float)attributesObj.getDouble("amount");
                    SharedPreferences.Editor edit = AppSessionStore.getInstance().preferences.edit();
                    edit.putFloat("MukafaaTransactionAmount", mukafaaFloatAmount);
                    edit.apply();
                }
            }

            boolean expectedInclusiveVAT = false;

            // Only a VAT type of inclusive, in any letter case, turns the flag on; a null type
            // leaves it false.
            if(concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("inclusive"))
                    expectedInclusiveVAT = concept.getVatType().equalsIgnoreCase("inclusive");

            // An error key holding JSON null counts as no error, e.g. error: null gives false.
            boolean errorOccurred = (response.has("error") && !response.isNull("error"));

            // A discount counts as applied only without an error and when this is the promo flow
            // or the session already has a coupon or campaign; e.g. no error, promoFlow false and
            // a stored coupon give true.
            boolean discountApplied = !errorOccurred && (this.promoFlow || AppSessionStore.getInstance().hasCouponOrCampaign());

            OrderData orderData = OrderData.parse(response);

            this.presenter.view.showVatInfo(expectedInclusiveVAT, PriceFormatter.toSpanned(orderData.getVatAmount()));

            // The discount row is shown only for a positive discount and receives subtotal plus
            // delivery charge, e.g. 40 and 5 give 45.
            if (orderData.getDiscount() > 0)
            {
                this.presenter.view.showDiscount(orderData.getSubtotal() + orderData.getDeliverCharge(), discountApplied);
            }

            // Totals are updated before the error check, so they are recalculated even for a
            // response that carries an error.
            presenter.updateTotals(discountApplied,orderData,loyaltyAmount);

            // On an error the coupon and campaign session state is cleared, the cart and loyalty
            // are refreshed and the error text is shown; a promo flow also persists the cart
            // without a coupon, and nothing after this block runs.
            if (errorOccurred)
            {
                // clear coupon state
                AppSessionStore.getInstance().setCouponCode(null);
                AppSessionStore.getInstance().setCouponName(null);
                AppSessionStore.getInstance().setCouponMenuItem(null);
                AppSessionStore.getInstance().setCouponToAdd(null);
                presenter.view.refreshCart();
                this.presenter.campaigns.clear();

                //Clear campaign Items
                AppSessionStore.getInstance().setDigitalCoupons("");
                AppSessionStore.getInstance().setCampaignPromo(null);
                AppSessionStore.getInstance().setCampaignPromotion(null);
                AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                AppSessionStore.getInstance().setCampaignToAdd(null);
                this.presenter.view.showPromotion(null);

                presenter.refreshLoyalty();
                // A plain string error is shown as is; any other error value goes through
                // ErrorMessages.resolve with the translated generic message as fallback text.
                Object error = response.get("error");
                if(error instanceof String)
                    this.presenter.view.showPromoCode((String) error);
                else
                    this.presenter.view.showPromoCode(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"),error ,null));
                if (this.promoFlow)
                {
                    this.presenter.persistCart(null, "",false, false);
                }

                return;
            }

            // The coupon code is saved only after the error check, so a rejected code never
            // reaches the session.
            if (this.promoFlow)
            {
                AppSessionStore.getInstance().setCouponCode(this.promoId);
            }

            // True whenever the promotion name is non-empty, or when it is empty but a coupon code
            // is stored; e.g. a null coupon code with an empty name falls to the else branch and
            // clears the coupon.
            if ((AppSessionStore.getInstance().getCouponCode() != null && orderData.getPromotionName() != null) ||
                    ((orderData.getPromotionName() != null && !orderData.getPromotionName().isEmpty())))
            {
                if (this.promoFlow)
                {
                    SdkHelper.trackEvent("apply_promo");
                }

                AppSessionStore.getInstance().setCouponName(orderData.getPromotionName());

                MenuItem menuItem;
                boolean promotionItemFound = false;

                // Only the first line flagged as a promotion is handled; the break stops the scan
                // there.
                for (int i = 0; i < responseItems.length(); i++)
                {
                    JSONObject jsonItem = responseItems.getJSONObject(i);
                    menuItem = GsonHolder.getGson().fromJson(jsonItem.toString(), MenuItem.class);

                    if (menuItem.getIsPromotion())
                    {
                        // A promo flow, or no coupon item in the session yet, fetches the
                        // promotion item through CouponCallback with its quantity and price;
                        // otherwise, if a coupon name preference exists, the field error is shown
                        // and the stored coupon item is removed from the view.
                        if (this.promoFlow || AppSessionStore.getInstance().getCouponMenuItem() == null)
                        {
                            ApiClient.getAllergenClient().getAllergens(menuItem.getId(), new CouponCallback(presenter, menuItem.getQuantity(), menuItem.getPrice(), null, null));
                        }
                        else
                        {
                            String couponName = AppSessionStore.getInstance().preferences.getString("CouponName", null);
                            if (couponName != null)
                            {
                                this.presenter.view.showFieldError(this.couponName, couponName);
                                this.presenter.view.removeItem(AppSessionStore.getInstance().getCouponMenuItem());
                            }
                        }

                        promotionItemFound = true;
                        break;
                    }
                }

                // no promotion item in the response
                if (!promotionItemFound)
                {
                    // Reached when a promotion name is present but no response line is flagged as
                    // a promotion.
                    presenter.restoreCoupon();
                }
            }
            else
            {
                AppSessionStore.getInstance().setCouponCode(null);
                AppSessionStore.getInstance().setCouponName(null);
            }

            if (this.upsell)
            {
                // The Upsell preference defaults to true; its request is answered by
                // MenuResponseHandler kind 0, which goes on to fetchRewards after either outcome.
                if (AppSessionStore.getInstance().preferences.getBoolean("Upsell", true))
                {
                    String menuId = MenuUtils.getMenuIdForOrderType();
                    ApiClient apiClient = ApiClient.getAllergenClient();
                    MenuResponseHandler handler = new MenuResponseHandler(presenter, 0);
                    apiClient.execute(((MenuApi) apiClient.service).getUpsellItems(ApiConfig.instance.getConceptId(), menuId), handler);
                }
                else
                {
                    this.presenter.fetchRewards(false);
                }
            }
            else
            {
                this.presenter.view.hideProgress();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
