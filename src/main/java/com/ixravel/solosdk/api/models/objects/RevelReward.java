package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RevelReward implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public RevelRewardAttributes attributes = new RevelRewardAttributes();

    public static class RevelRewardAttributes implements Serializable {
        @SerializedName("points-by-purchase") public double pointsByPurchase = 0.0;

        public double getPointsByPurchase() { return pointsByPurchase; }
        public void setPointsByPurchase(double value) { this.pointsByPurchase = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public RevelRewardAttributes getAttributes() { return attributes; }
    public void setAttributes(RevelRewardAttributes value) { this.attributes = value; }
}

