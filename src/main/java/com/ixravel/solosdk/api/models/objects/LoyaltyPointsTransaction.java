package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyaltyPointsTransaction implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public LoyaltyPointsTransactionAttributes attributes = new LoyaltyPointsTransactionAttributes();

    public static class LoyaltyPointsTransactionAttributes implements Serializable {
        @SerializedName("provider") public String provider = null;
        @SerializedName("type") public String type = null;
        @SerializedName("points") public int points = 0;
        @SerializedName("amount") public double amount = 0.0;

        public int getPoints() { return points; }
        public double getAmount() { return amount; }

        public String getProvider() { return provider; }
        public void setProvider(String value) { this.provider = value; }
        public String getType() { return type; }
        public void setType(String value) { this.type = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public LoyaltyPointsTransactionAttributes getAttributes() { return attributes; }
    public void setAttributes(LoyaltyPointsTransactionAttributes value) { this.attributes = value; }
}

