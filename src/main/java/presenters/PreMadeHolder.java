package presenters;

import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.ArrayList;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.cart.SessionStore;
import app.checkout.ResponseDispatcher;
import config.ApiConfig;
import models.PlanItem;
import ui.BaseView;

/**
 * Presenter of the pre-made plan's step: the plan's meals, and the customer's addresses for the
 * meals that are delivered (ResponseDispatcher kind 10 hands them to the screen).
 */
public final class PreMadeHolder implements BaseView {
    public PreMadeStepView view;

    /** Fills the plan's meals: breakfast picked up from a branch, lunch delivered. */
    public void load(boolean firstLoad) {
        PreMadeStep1Activity activity = (PreMadeStep1Activity) view;
        if (firstLoad && activity.planItems.isEmpty()) {
            PlanItem breakfast = new PlanItem();
            breakfast.name = "Breakfast";
            breakfast.pickup = true;
            PlanItem lunch = new PlanItem();
            lunch.name = "Lunch";
            lunch.pickup = false;
            activity.planItems.add(breakfast);
            activity.planItems.add(lunch);
        }
        activity.mealPlanAdapter.notifyDataSetChanged();
    }

    public void loadAddresses() {
        ApiClient client = ApiClient.getAddressClient();
        String customerId = SessionStore.getInstance().getCustomer().getId();
        client.enqueue(((CustomerApi) client.service).getCustomerAddresses(ApiConfig.instance.getHeaders(), customerId, "1"),
                new ResponseDispatcher(this, new ArrayList(), 10));
    }
}
