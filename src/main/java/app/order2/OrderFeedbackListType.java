/*
 * Gson type token that lets Gson deserialize a JSON array into a List<OrderFeedback>.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class OrderFeedbackListType extends TypeToken<List<OrderFeedback>> {
    public OrderFeedbackListType() {
    }
}
