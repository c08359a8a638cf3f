/*
 * Captures the generic type LinkedList<Notification> so Gson can deserialize a page's data array
 * into it.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

class NotificationListToken extends TypeToken<LinkedList<Notification>> {
    public NotificationListToken() {
        // empty
    }
}
