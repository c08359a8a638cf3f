package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Where a notification leads: a type (url, item, category...) and its value. */
public class NotifDeeplink implements Serializable {
    @SerializedName("type") public String type = null;
    @SerializedName("value") public String value = null;

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}

