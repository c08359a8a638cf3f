/*
 * The screen contract that the presenter and its callbacks call: a campaign or error, a
 * notification list with its page count, one notification, or a notification error.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import ui.MvpView;

import java.util.LinkedList;

public interface NotificationsView extends MvpView {

    void showCampaign(Campaign campaign);

    void showError(String message);

    void showNotifications(LinkedList<Notification> notifications, int totalPages);

    void showNotification(NotifData data);

    void showNotifDataError();
}
