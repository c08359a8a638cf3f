/*
 * Callback for several network requests made for the cart presenter, with kind choosing how each
 * outcome is handled. Kind 0 loads upsell items and then moves on to rewards, 1 stores customer
 * cards, 2 fetches suggestions, 4 stores an integration, 3 ignores both outcomes, and any other
 * kind reloads the concept before restoring the coupon. The kind 0 and default success branches
 * fall back to onError for a malformed response, so their error branch is also their recovery
 * path.
 */
package app.checkout;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cart.AppSessionStore;
import app.errors.ErrorMessages;
import json.GsonHolder;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuResponseHandler implements ResponseCallback
{
    /**
     * Selects the branch in onError and onSuccess; values other than 0 to 4 take the default
     * branch.
     */
    public final int kind;
    public final CartPresenter presenter;

    public MenuResponseHandler(CartPresenter presenter, int kind)
    {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onError(Object err)
    {
        switch (this.kind)
        {
            // An upsell failure still moves on to rewards, with the same false that an empty
            // upsell list produces.
            case 0:
            {
                ErrorLogger.log(err);
                this.presenter.fetchRewards(false);
                break;
            }
            case 1: {
                break;
            }
            // The resolved error text, with the translated generic message as fallback, is shown
            // through showSuccess.
            case 2: {
                ErrorLogger.log(err);
                this.presenter.view.showSuccess(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), err, null));
                break;
            }
            case 3:
            {
                break;
            }
            case 4:
            {
                ErrorLogger.log(err.toString());
                break;
            }
            default:
            {
                // restoreCoupon runs here as well as on success, so the default kind ends in it
                // after either outcome.
                ErrorLogger.log(err);
                this.presenter.restoreCoupon();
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
                // A result that is not a JSONObject is handled like an error, which continues to
                // rewards with false.
                if (result instanceof JSONObject)
                {
                    try
                    {
                        final JSONObject response2 = (JSONObject) result;
                        final JSONArray jsonArray = response2.getJSONArray("data");
                        final ArrayList<MenuItem> menuItems = GsonHolder.getGson().fromJson(jsonArray.toString(), new MenuItemArrayListType().getType());

                        // A null or empty list stores nothing and continues to rewards with false;
                        // a non-empty list is stored and rewards are fetched with true.
                        if (menuItems != null && menuItems.size() > 0)
                        {
                            for (MenuItem menuItem : menuItems)
                            {
                                // Every upsell item starts with quantity 0 before being sorted and
                                // stored in the session.
                                menuItem.getAttributes().setQuantity(0);
                            }

                            Collections.sort(menuItems, new DisplayOrderComparator(this, 4));
                            AppSessionStore.getInstance().setUpsellMenuItems(menuItems);
                            this.presenter.fetchRewards(true);
                        }
                        else
                        {
                            this.presenter.fetchRewards(false);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        this.onError(e);
                    }
                }
                else
                {
                    this.onError("");
                }

                break;
            }
            case 1: {
                JSONObject response = null;
                try
                {
                    // The result is reparsed from its string form and the card list is turned back
                    // into a JSON string for the session; a JSONException is only printed, leaving
                    // the stored cards as they were.
                    response = new JSONObject(result.toString());
                    List cardsList = GsonHolder.getGson().fromJson(response.getJSONArray("data").toString(),new CustomerCardListType().getType());
                    AppSessionStore.getInstance().setCustomerCards(new Gson().toJson(cardsList));

                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                this.presenter.fetchSuggestions(true);
                break;
            }
            case 3:
            {
                break;
            }
            case 4: {
                JSONObject response = null;
                try
                {
                    response = new JSONObject(result.toString());
                    // A missing or null data key leaves the stored integration unchanged.
                    if(response.has("data") && !response.isNull("data"))
                    {
                        JSONObject data = response.getJSONObject("data");

                        Integration integration = GsonHolder.getGson().fromJson(data.toString(),Integration.class);

                        AppSessionStore.getInstance().setIntegration(integration);
                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

                break;
            }
            default:
            {
                try
                {
                    JSONObject response = new JSONObject(result.toString());

                    // Every included element of type concept, in any letter case, is parsed and
                    // stored, so with several the last one wins; restoreCoupon then runs once.
                    if(response.has("included") && !response.isNull("included"))
                    {
                        final JSONArray jsonArray = response.getJSONArray("included");
                        if (jsonArray.length() > 0)
                        {
                            for (int i = 0; i < jsonArray.length(); ++i)
                            {
                                if (jsonArray.getJSONObject(i).optString("type").equalsIgnoreCase("concept"))
                                {
                                    Concept concept = new Concept().parse(jsonArray.getJSONObject(i));
                                    AppSessionStore.getInstance().setConcept(concept);
                                }
                            }

                            presenter.restoreCoupon();
                        }
                        else
                        {
                            // An empty included array, or a missing one, goes to onError, which
                            // also ends in restoreCoupon.
                            this.onError("");
                        }
                    }
                    else
                    {
                        this.onError("");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    this.onError(e);
                }

                break;
            }
        }
    }
}
