package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A notification of the notification centre. */
public class Notification implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("title") public String title = "";
    @SerializedName("body") public String body = "";
    @SerializedName("attributes") public NotifData notifData = null;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { this.title = value; }
    public String getBody() { return body; }
    public void setBody(String value) { this.body = value; }
    public NotifData getNotifData() { return notifData; }
    public void setNotifData(NotifData value) { this.notifData = value; }
}

