/*
 * Handles the two buttons of the ratings bottom sheet, chosen by the action code. Action 0 closes
 * the sheet and records the order id in the persisted ratings list. Any other action closes the
 * sheet and shows a loading dialog. It then posts the customer's details and the ratings to the
 * feedback endpoint for the presenter's current order, with the reply going to a ResponseCallback
 * on the OrdersPresenter.
 */
package app.ratings;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;

import java.util.List;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.main.menu.ActivityMessage;
import app.main.menu.OrdersPresenter;
import app.main.menu.ResponseCallback;
import config.ApiConfig;
import json.GsonHolder;
import translation.Translations;

public final class RatingFeedbackClickListener implements View.OnClickListener {
    private final int action;
    private final RatingsBottomSheetDialogFragment dialog;

    public RatingFeedbackClickListener(RatingsBottomSheetDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RatingsBottomSheetDialogFragment fragment = this.dialog;
        switch (action) {
            case 0:
                // Records the id only when the dialog exists and a callback message is set;
                // otherwise it just dismisses the fragment.
                if (fragment.getDialog() != null) {
                    ActivityMessage activityMessage = fragment.callback;
                    if (activityMessage != null) {
                        Dialog currentDialog = fragment.getDialog();
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }
                        List<String> orderIds = AppSessionStore.getInstance().getRatingsOrderIds();
                        String orderId = activityMessage.message;
                        // Duplicates are skipped, so the list is rewritten to preferences as a
                        // JSON array only when the id is new.
                        if (!orderIds.contains(orderId)) {
                            orderIds.add(orderId);
                            Translations.saveString(AppSessionStore.getInstance().preferences,
                                    "ratings_order_ids", GsonHolder.getGson().toJson(orderIds));
                        }
                        return;
                    }
                }
                fragment.dismiss();
                break;
            default:
                // Submission happens only while the dialog exists; otherwise the click does
                // nothing. The callback must be set here, since its activity is read without a
                // null check.
                if (fragment.getDialog() != null) {
                    ActivityMessage activityMessage = fragment.callback;
                    Dialog currentDialog = fragment.getDialog();
                    List<Rating> ratingsList = fragment.ratings;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    MainActivity mainActivity = activityMessage.activity;
                    mainActivity.showLoadingDialog();
                    // The activity's presenter must be an OrdersPresenter holding the order being
                    // rated; its ratings field is replaced with the sheet's list before sending.
                    OrdersPresenter ordersPresenter = (OrdersPresenter) mainActivity.mainPresenter;
                    ordersPresenter.ratings = ratingsList;
                    // A customer must be stored in the session; the name sent is first and last
                    // name joined by a space.
                    Customer currentCustomer = SessionStore.getInstance().getCustomer();
                    OrderFeedbackBody body = new OrderFeedbackBody(
                            currentCustomer.getAttributes().getFirstName() + " " + currentCustomer.getAttributes().getLastName(),
                            currentCustomer.getAttributes().getEmail(),
                            currentCustomer.getAttributes().getMobile(),
                            "Order Feedback",
                            "Order Feedback",
                            ordersPresenter.ratings);
                    ApiClient apiClient = ApiClient.getRatingsClient();
                    String id = ordersPresenter.order.getId();
                    ResponseCallback responseCallback = new ResponseCallback(ordersPresenter, 6);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("name", body.getName());
                    // Email is left out of the payload when empty; the other fields are always
                    // sent.
                    if (!body.getEmail().isEmpty()) jsonObject.addProperty("email", body.getEmail());
                    jsonObject.addProperty("telephone", body.getTelephone());
                    jsonObject.addProperty("subject", body.getSubject());
                    jsonObject.addProperty("body", body.getBody());
                    JsonArray jsonArray = new JsonArray();
                    // Each rating becomes an object holding its topic id and its integer rating.
                    for (int i = 0; i < body.getRatings().size(); i++) {
                        JsonObject ratingObj = new JsonObject();
                        ratingObj.addProperty("topic-id", body.getRatings().get(i).getId());
                        ratingObj.addProperty("rating", body.getRatings().get(i).getAttributes().getRating());
                        jsonArray.add(ratingObj);
                    }
                    jsonObject.add("ratings", jsonArray);
                    // Queued with the configured value and the order id; the result goes to the
                    // callback built above.
                    apiClient.enqueue(((OrderApi) apiClient.service).createOrderFeedback(ApiConfig.instance.getValue(), id, jsonObject), responseCallback);
                    break;
                }
                break;
        }
    }
}
