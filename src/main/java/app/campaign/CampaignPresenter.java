/*
 * Holds the state of a campaign and notification screen and drives it through network calls whose
 * callbacks write back into its public fields and call the view. Campaigns fetched for a coupon
 * are kept and reused for later lookups. Notifications accumulate page by page, with totalPages
 * taken from the latest response. Delete requests go through NotifDataCallback, whose mode decides
 * what follows.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.api2.ApiClient;
import app.splash.ResponseCallback;
import config.ApiConfig;
import app.api3.NotificationApi;


public final class CampaignPresenter implements Presenter {
    public final NotificationsView view;
    /**
     * Shared with NotificationsPageCallback, which clears it for page 1 and appends every page it
     * parses.
     */
    public final LinkedList<Notification> notifications = new LinkedList<>();
    public int totalPages = 0;
    /**
     * Replaced whole by CampaignLookupCallback on each fetch; loadCampaign reads it as a cache.
     */
    public ArrayList<Campaign> campaigns = new ArrayList<>();

    public CampaignPresenter(NotificationsView v) {
        new NotifData();
        view = v;
        // Hands itself to the view through setPresenter before any request is made.
        v.setPresenter(this);
    }

    public final void loadCampaign(String coupon) {
        // Searches the cached campaigns for an id equal to the coupon, ignoring case, and shows
        // the first match. If none matches, it clears the cache and calls itself, and that call
        // takes the empty branch and fetches. For example, with cache [A1, B2], coupon b2 shows B2
        // without a request, while C3 empties the cache and sends one.
        if(!this.campaigns.isEmpty()) {
            Iterator<Campaign> iterator = this.campaigns.iterator();

            while (true) {
                Campaign campaign;
                do {
                    if (!iterator.hasNext()) {
                        campaigns.clear();
                        loadCampaign(coupon);
                        return;
                    }

                    campaign = iterator.next();
                } while (!campaign.getId().equalsIgnoreCase(coupon));

                this.view.showCampaign(campaign);
                return;
            }
        } else {
            ApiClient.getDeviceClient().fetchWithHeaders(new CampaignLookupCallback(this, coupon));
        }
    }

    /**
     * Requests one page; NotificationsPageCallback clears the list first when page is 1 and
     * otherwise appends.
     */
    public final void loadNotifications(int page) {
        ((NotificationApi) ApiClient.INSTANCE.create(NotificationApi.class))
                .getNotificationsPage(String.valueOf(page), ApiConfig.INSTANCE.headers())
                .enqueue(
                        new ResponseCallback(
                                new NotificationsPageCallback(this, page), 0
                        )
                );
    }

    /**
     * Sends a delete request for the given id. Mode 2 sends both success and failure to the
     * default branch of NotifDataCallback, which calls showNotifDataError.
     */
    public final void fetchNotification(String id) {
        ((NotificationApi) ApiClient.INSTANCE.create(NotificationApi.class))
                .deleteNotification(ApiConfig.INSTANCE.headers(), id)
                .enqueue(
                        new ResponseCallback(
                                new NotifDataCallback(this, 2), 0
                        )
                );
    }

    /** Deletes the notification at this position of the list; the list then reloads. */
    public final void deleteNotification(int position) {
        // Positions at or beyond the list's end are ignored and send no request.
        if (position < notifications.size()) {
            fetchNotification(notifications.get(position).getId());
        }
    }

    /** Deletes every notification, then reloads page 1. */
    public final void deleteAllNotifications() {
        ((NotificationApi) ApiClient.INSTANCE.create(NotificationApi.class))
                .deleteNotifications(ApiConfig.INSTANCE.headers(), null)
                .enqueue(
                        new ResponseCallback(
                                new NotifDataCallback(this, 1), 0
                        )
                );
    }
}
