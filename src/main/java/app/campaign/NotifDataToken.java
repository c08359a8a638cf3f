/*
 * Captures the NotifData type for Gson when parsing a notification's attributes.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;

class NotifDataToken extends TypeToken<NotifData> {
    public NotifDataToken() {
    }
}
