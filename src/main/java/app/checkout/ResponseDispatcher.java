/*
 * Routes one network response to one of several presenters, chosen by kind, which also fixes what
 * target and payload must be. Kinds 0 to 3 serve the cart presenter (store open check, an
 * Observable emitter, store and address refresh), 4 applies a campaign promotion for the coupon
 * presenter, 5 and 6 refresh store and address for the menu presenter, 7 finishes the OTP screen,
 * 8 picks a delivery store for store selection, 9 bridges to an RxJava Maybe, and any other kind
 * fills an address list for the PreMadeStep1Activity view. Many success branches call onError with
 * the same kind for a malformed response, so that kind's error path doubles as its fallback.
 */
package app.checkout;

import android.app.Activity;
import android.content.Intent;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.List;

import app.support.SdkHelper;
import app.cart.AppSessionStore;
import app.cart.MessageSeverity;
import app.cart.coupon.CouponCartPresenter;
import app.logging.Logger2;
import app.dialog2.OtpPresenter;
import app.errors.ErrorMessages;
import json.GsonHolder;
import app.location.StoreSelectionPresenter;
import logging.ErrorLogger;
import app.menu2.MenuPresenter;
import app.prefs.ResponseCallback;
import presenters.PreMadeHolder;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ui.BaseView;

public final class ResponseDispatcher implements ResponseCallback
{
    /**
     * Both onError and onSuccess switch on this value and cast target and payload to the types
     * that kind expects; a mismatched pair fails with a ClassCastException.
     */
    public final int kind;
    public final BaseView target;
    /**
     * Per kind: a String for 0, an ObservableEmitter for 1, a Store for 2 and 5, an Address for 3,
     * 6 and 8, a Promotion for 4, an amount String for 7, a MaybeEmitter for 9 and a List
     * otherwise.
     */
    public final Object payload;

    public ResponseDispatcher(BaseView target, Object payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onError(Object err) {
        switch (this.kind)
        {
            // ErrorMessages.resolve gets an empty first argument and the translated closed-store
            // text as its last.
            case 0: {
                ErrorLogger.log(err);
                ((CartPresenter) this.target).view.showError(ErrorMessages.resolve("", err, AppSessionStore.getInstance().translate("store_is_closed")));
                break;
            }
            // Kind 1 hands the raw error to the presenter without logging it here.
            case 1: {
                ((CartPresenter) this.target).handleError(err);
                break;
            }
            // When the store request fails, the view shows the Store passed in as payload.
            case 2: {
                ErrorLogger.log(err);
                ((CartPresenter) this.target).view.showStore(((Store) this.payload));
                break;
            }
            case 3: {
                ErrorLogger.log(err);
                ((CartPresenter) this.target).view.showTitle((((Address) this.payload).getAttributes().getLine1()));
                break;
            }
            // Failure to load the promotion item is reported as not being eligible, using the
            // translation or its English default.
            case 4: {
                ErrorLogger.log(err);
                ((CouponCartPresenter) this.target).view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translateWithDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), err, null), false);

                break;
            }
            case 5: {
                ErrorLogger.log(err);
                ((MenuPresenter) this.target).view.showStore(((Store) this.payload));
                break;
            }
            case 6: {
                ErrorLogger.log(err);
                ((MenuPresenter) this.target).view.showTitle((((Address) this.payload).getAttributes().getLine1()));
                break;
            }
            // Dialogs are dismissed first on every path; the shape of the error response decides
            // between the invalid-OTP message and a message dialog.
            case 7: {
                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).dismissDialogs();

                if (err instanceof JSONObject)
                {
                    try
                    {
                        JSONObject response = (JSONObject) err;
                        Logger2.log(MessageSeverity.ERROR, response.toString());

                        // JSONObject.get throws when a key is absent, so a response lacking either
                        // error or messages lands in the catch and shows the invalid-OTP error.
                        Object error = response.get("error");
                        Object messages = response.get("messages");

                        String message = ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), error,null);

                        // Code 1062 in an error object, or in the first element of an error array,
                        // means an invalid OTP; e.g. code 500 shows the resolved message instead,
                        // and an empty array throws and is caught as an invalid OTP.
                        if (error instanceof JSONObject)
                        {
                            if(((JSONObject) error).getString("code").equals("1062"))
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                            else
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showMessageDialog(message, true);
                        }
                        else if(error instanceof  JSONArray){
                            if(((JSONArray) error).getJSONObject(0).getString("code").equals("1062"))
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                            else
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showMessageDialog(message, true);
                        }
                        else if (messages instanceof JSONObject)
                        {
                            // Used only when error is neither object nor array; errorCode 301
                            // means an invalid OTP, other codes show this object's message text.
                            JSONObject messagesObj = (JSONObject) messages;
                            String errorMessage = messagesObj.getString("message");

                            if(messagesObj.getString("errorCode").equals("301"))
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                            else
                                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showMessageDialog(errorMessage, true);
                        }
                        else {
                            ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();

                        ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                    }
                }
                else
                {
                    ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                }

                break;
            }
            // ErrorMessages.resolve gets the translated no-delivery text as its last argument.
            case 8: {
                ErrorLogger.log(err);
                ((StoreSelectionPresenter) this.target).view.showError(ErrorMessages.resolve("", err, AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area")));
                break;
            }
            // Exception is tested first and any other Throwable second; an error that is not a
            // Throwable, such as a string, becomes a generic Throwable, and nothing is signalled
            // once the subscriber has disposed.
            case 9: {
                ErrorLogger.log(err.toString());
                final MaybeEmitter emitterCompat = (MaybeEmitter) this.payload;
                if (!emitterCompat.isDisposed())
                {
                    if (err instanceof Exception)
                    {
                        emitterCompat.onError(((Exception) err));
                    } else if (err instanceof Throwable)
                    {
                        emitterCompat.onError(((Throwable) err));
                    } else
                    {
                        emitterCompat.onError(new Throwable("unhandled_exception"));
                    }
                }
                break;
            }
            // When loading fails, the payload list is shown as it is.
            default: {
                ErrorLogger.log(err);
                ((PreMadeStep1Activity) ((PreMadeHolder) this.target).view).setAddresses((List) this.payload);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind)
        {
            case 0:
            {
                // When the store is open the cart is persisted with the payload String; a
                // JSONException from parsing goes to onError with kind 0.
                try
                {
                    JSONObject response = (JSONObject) result;

                    JSONObject data = response.getJSONObject("data");

                    OrderType orderType = AppSessionStore.getInstance().getOrderType();
                    // E.g. a pickup order at a store open for delivery but closed for pickup gets
                    // the closed-store message.
                    Store store = Store.parseStore(data);

                    // Open for delivery counts only for delivery orders, open for pickup for the
                    // other order types.
                    if ((orderType == OrderType.DELIVERY && store.getAttributes().getOpenDeliver()) || (orderType != OrderType.DELIVERY && store.getAttributes().getOpenPickup()))
                    {
                        ((CartPresenter) this.target).persistCart((String) payload, "", false, true);
                    }
                    else
                    {
                        ((CartPresenter) this.target).view.showError(AppSessionStore.getInstance().translate("store_is_closed"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    this.onError(e);
                }
                break;
            }
            case 1: {
                final ObservableEmitter observerCompat = (ObservableEmitter) this.payload;
                if (!observerCompat.isDisposed())
                {
                    observerCompat.onNext(result);
                }
                // The second disposed check is needed because a downstream onNext may dispose the
                // emitter before onComplete.
                if (!observerCompat.isDisposed())
                {
                    observerCompat.onComplete();
                }
                break;
            }
            case 2: {
                // The parsed store becomes the session order store before the view shows it; a
                // result that is not a JSONObject, or a parse failure, falls back via onError to
                // showing the payload store.
                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        final JSONObject data2 = response2.getJSONObject("data");
                        final Store s = Store.parseStore(data2);
                        AppSessionStore.getInstance().setOrderStore(s);
                        ((CartPresenter) this.target).view.showStore(s);
                    } catch (JSONException e2)
                    {
                        e2.printStackTrace();
                        this.onError(e2);
                    }
                }
                else
                {
                    this.onError("");
                }
                break;
            }
            case 3: {
                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        final JSONObject data2 = response2.getJSONObject("data");
                        final Address diner = Address.parseAddress(data2);
                        AppSessionStore.getInstance().setOrderAddress(diner);
                        ((CartPresenter) this.target).view.showTitle((((Address) this.payload).getAttributes().getLine1()));
                    } catch (JSONException e3)
                    {
                        e3.printStackTrace();
                        this.onError(e3);
                    }
                }
                else
                {
                    this.onError("");
                }
                break;
            }
            case 4: {
                try
                {
                    // Only the first data element is used as the promotion item; an empty array
                    // reports ineligibility through onError.
                    JSONObject response2 = new JSONObject(result.toString());
                    final JSONArray jsonArray = response2.getJSONArray("data");
                    if (jsonArray.length() > 0)
                    {
                        MenuItem menuItem = GsonHolder.getGson().fromJson(jsonArray.getJSONObject(0).toString(), MenuItem.class);

                        menuItem.setPromo(true);

                        // Quantity comes from the promotion when positive, otherwise 1; e.g.
                        // itemQuantity 0 gives 1 and 3 gives 3.
                        if (((Promotion) this.payload).getAttributes().getItemQuantity() > 0)
                        {
                            menuItem.getAttributes().setQuantity(((Promotion) this.payload).getAttributes().getItemQuantity());
                        }
                        else
                        {
                            menuItem.getAttributes().setQuantity(1);
                        }

                        // storeId stays null when no order store is set, and toCdn receives it
                        // either way.
                        String storeId = null;

                        if(AppSessionStore.getInstance().getOrderStore()!=null)
                            storeId = AppSessionStore.getInstance().getOrderStore().getId();

                        // The promotion's item price replaces the price parsed from the response.
                        menuItem.getAttributes().setPrice(((Promotion) this.payload).getAttributes().getItemPrice());
                        menuItem.toCdn(storeId);

                        //Add campaign
                        SdkHelper.trackEvent("apply_promo");
                        // The campaign and its promotion are saved in the session before the item
                        // branch below.
                        AppSessionStore.getInstance().setCampaignPromo(((CouponCartPresenter) this.target).campaign);
                        AppSessionStore.getInstance().setCampaignPromotion(((CouponCartPresenter) this.target).campaign.getPromotion());

                        // Items that must be customized or are combos are stored as a
                        // CampaignToAdd with the direct promotion item set to null; other items
                        // are stored directly as the campaign promotion item.
                        if(menuItem.isMustBeCustomized() || menuItem.isCombo) {
                            AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                            CampaignToAdd campaignToAdd = new CampaignToAdd(((CouponCartPresenter) this.target).campaign, ((CouponCartPresenter) this.target).campaign.getPromotion(), menuItem);
                            AppSessionStore.getInstance().setCampaignToAdd(campaignToAdd);
                        }
                        else {
                            AppSessionStore.getInstance().setCampaignPromotionMenuItem(menuItem);
                        }

                        ((CouponCartPresenter) this.target).view.onPromotionApplied();
                    }
                    else
                    {
                        this.onError("");
                    }
                } catch (JSONException e4)
                {
                    e4.printStackTrace();
                    this.onError(e4);
                }
                break;
            }
            case 5: {
                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        final JSONObject data2 = response2.getJSONObject("data");
                        final Store s = Store.parseStore(data2);
                        AppSessionStore.getInstance().setOrderStore(s);
                        ((MenuPresenter) this.target).view.showStore(s);
                        ((MenuPresenter) this.target).fetchStoreMenu();
                    } catch (JSONException e2)
                    {
                        e2.printStackTrace();
                        this.onError(e2);
                    }
                }
                else
                {
                    this.onError("");
                }
                break;
            }
            case 6: {
                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        final JSONObject data2 = response2.getJSONObject("data");
                        final Address diner = Address.parseAddress(data2);
                        AppSessionStore.getInstance().setOrderAddress(diner);
                        ((MenuPresenter) this.target).view.showTitle((((Address) this.payload).getAttributes().getLine1()));
                    } catch (JSONException e3)
                    {
                        e3.printStackTrace();
                        this.onError(e3);
                    }
                }
                else
                {
                    this.onError("");
                }
                break;
            }
            case 7: {
                ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).dismissDialogs();

                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        // A response without transaction-id throws; onError then receives a
                        // JSONException, not a JSONObject, and shows the invalid-OTP error.
                        final String transactionId = response2.getString("transaction-id");

                        // The payload amount and the transaction id go back as RESULT_OK extras of
                        // the result intent, and the activity finishes.
                        String amount = (String) this.payload;
                        Activity activity = (MukafaaOTPActivity) ((OtpPresenter) this.target).view;
                        Intent intent = new Intent();
                        intent.putExtra("transaction_id", transactionId);
                        intent.putExtra("alrajhi_amount", amount);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } catch (JSONException e5)
                    {
                        this.onError(e5);
                    }
                }
                else
                {
                    ((MukafaaOTPActivity) ((OtpPresenter) this.target).view).showInvalidOtpError();
                }
                break;
            }
            case 8: {
                try
                {
                    JSONObject response2 = new JSONObject(result.toString());

                    // data may be a single store object or an array, of which only the first store
                    // is used; a value of any other type changes nothing, and a missing data key
                    // throws and shows the no-delivery message.
                    Object data = response2.get("data");

                    if (data instanceof JSONObject)
                    {
                        JSONObject storeObj = (JSONObject) data;
                        ((StoreSelectionPresenter) this.target).selectedStore = Store.parseStore(storeObj);
                        // The store is set on the presenter and in the session, and the payload
                        // address on the presenter, before fetchStoreData runs.
                        AppSessionStore.getInstance().setOrderStore(((StoreSelectionPresenter) this.target).selectedStore);
                        ((StoreSelectionPresenter) this.target).selectedAddress = (Address) this.payload;
                        ((StoreSelectionPresenter) this.target).fetchStoreData();
                    }
                    else if (data instanceof JSONArray)
                    {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray.length() > 0)
                        {
                            ((StoreSelectionPresenter) this.target).selectedStore = Store.parseStore(jsonArray.getJSONObject(0));
                            AppSessionStore.getInstance().setOrderStore(((StoreSelectionPresenter) this.target).selectedStore);
                            ((StoreSelectionPresenter) this.target).selectedAddress = (Address) this.payload;
                            ((StoreSelectionPresenter) this.target).fetchStoreData();
                        }
                        else
                        {
                            ((StoreSelectionPresenter) this.target).view.showError(AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                        }
                    }
                } catch (JSONException e6)
                {
                    e6.printStackTrace();
                    ((StoreSelectionPresenter) this.target).view.showError(AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                }
                break;
            }
            case 9: {
                // deliver the value, then complete, unless already disposed
                final MaybeEmitter emitterCompat2 = (MaybeEmitter) this.payload;
                if (!emitterCompat2.isDisposed())
                {
                    // onSuccess ends the emitter, so the completion after it is dropped.
                    emitterCompat2.onSuccess(result);
                    emitterCompat2.onComplete();
                }
                break;
            }
            default: {
                try
                {
                    JSONObject response2 = new JSONObject(result.toString());
                    final JSONArray jsonArray = response2.getJSONArray("data");
                    // Each parsed address is appended to the payload list itself, so the caller's
                    // list grows; an empty data array shows the list unchanged.
                    for (int i = 0; i < jsonArray.length(); ++i)
                    {
                        final Address d = Address.parseAddress(jsonArray.getJSONObject(i));
                        ((List) this.payload).add(d);
                    }

                    ((PreMadeStep1Activity) ((PreMadeHolder)this.target).view).setAddresses((List) this.payload);

                } catch (JSONException e4)
                {
                    // onError also passes the list to the view, so on a parse failure setAddresses
                    // runs twice with whatever was appended before the failure.
                    e4.printStackTrace();
                    this.onError(e4);

                    ((PreMadeStep1Activity) ((PreMadeHolder)this.target).view).setAddresses((List) this.payload);
                }
                break;
            }
        }
    }
}
