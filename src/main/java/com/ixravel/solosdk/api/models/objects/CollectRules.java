package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Points earned per amount spent. */
public class CollectRules implements Serializable {
    @SerializedName("earn-point") public Integer earnPoint = 0;
    @SerializedName("per-sar") public double perSar = 0.0;

    public Integer getEarnPoint() { return earnPoint; }
    public void setEarnPoint(Integer value) { this.earnPoint = value; }
    public double getPerSar() { return perSar; }
    public void setPerSar(double value) { this.perSar = value; }
}

