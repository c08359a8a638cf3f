/*
 * Carries the List-of-OrderFeedback type; OrderResponseCallback parses feedback data arrays with
 * it.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class OrderFeedbackListToken extends TypeToken<List<OrderFeedback>> {
}
