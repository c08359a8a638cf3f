/*
 * Merges one page of notifications into the presenter's list and refreshes the view with the whole
 * list and the page count. Page 1 resets the list, and later pages append. For example, page 1
 * with 20 items and total_pages 3 shows 20 items, and page 2 then shows 40.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;
import app.prefs.ResponseCallback;

public final class NotificationsPageCallback implements ResponseCallback {
    public final CampaignPresenter presenter;
    public final int page;

    public NotificationsPageCallback(CampaignPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override public final void onSuccess(Object data) {
        try {
            CampaignPresenter p = presenter;
            int pg = page;
            // The clear runs before parsing, so a malformed page-1 reply leaves the list empty and
            // the view not updated.
            if (pg == 1) {
                p.notifications.clear();
            }
            JSONObject responseObject = new JSONObject(data.toString());
            JSONArray notifArray = responseObject.getJSONArray("data");
            // Needs meta.pagination.total_pages; if it is missing, the JSONException skips the
            // append and the view update.
            p.totalPages = responseObject.getJSONObject("meta").getJSONObject("pagination")
                    .getInt("total_pages");

            LinkedList<Notification> notifications = GsonHolder.gson().fromJson(
                    notifArray.toString(),
                    new NotificationListToken().getType()
            );

            p.notifications.addAll(notifications);
            p.view.showNotifications(p.notifications, p.totalPages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redisplays the current list and page count unchanged, so a failed page adds nothing.
     */
    @Override public final void onError(Object e) {
        CampaignPresenter p = presenter;
        p.view.showNotifications(p.notifications, p.totalPages);
    }
}
