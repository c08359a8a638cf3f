package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RevelReward implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public RevelRewardAttributes attributes = new RevelRewardAttributes();

    public static class RevelRewardAttributes implements Serializable {
        @SerializedName("points-by-purchase") public int pointsByPurchase = 0;

        public int getPointsByPurchase() { return pointsByPurchase; }
        public void setPointsByPurchase(int value) { this.pointsByPurchase = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public RevelRewardAttributes getAttributes() { return attributes; }
    public void setAttributes(RevelRewardAttributes value) { this.attributes = value; }
}

