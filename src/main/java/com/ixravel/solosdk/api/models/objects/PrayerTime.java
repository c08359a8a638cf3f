package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Whether it is prayer time at the store now. */
public class PrayerTime implements Serializable {
    @SerializedName("prayer") public boolean prayer = false;

    public boolean getPrayer() { return prayer; }
    public void setPrayer(boolean value) { this.prayer = value; }
}

