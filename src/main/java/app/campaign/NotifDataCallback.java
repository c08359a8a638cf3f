/*
 * Reacts to a notification request in one of three ways chosen by mode. Mode 0 parses
 * data.attributes into a NotifData and shows it. Mode 1 reloads page 1 of the list. Any other mode
 * reports showNotifDataError.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.notification.NotifData;

import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;
import app.prefs.ResponseCallback;

public final class NotifDataCallback implements ResponseCallback {
    public final int mode;
    public final CampaignPresenter presenter;

    public NotifDataCallback(CampaignPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        // Mode 0 swallows a JSONException after printing it, so the view receives nothing. Mode 1
        // ignores the body entirely.
        switch (mode) {
            case 0:
                try {
                    JSONObject attrObject = new JSONObject(data.toString());
                    JSONObject dataObject = attrObject.getJSONObject("data");

                    NotifData notification = GsonHolder.gson().fromJson(
                            dataObject.getJSONObject("attributes").toString(),
                            new NotifDataToken().getType()
                    );
                    presenter.getClass();
                    presenter.view.showNotification(notification);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                presenter.loadNotifications(1);
                break;
            default:
                presenter.view.showNotifDataError();
                break;
        }
    }

    @Override
    public final void onError(Object error) {
        // Failures are silent for modes 0 and 1; only other modes, such as 2, tell the view.
        switch(mode) {
            case 0:
            case 1:
                break;
            default:
                presenter.view.showNotifDataError();
                break;
        }
    }
}
