package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyaltyTransaction implements Serializable {
    @SerializedName("type") public String type = "";
    @SerializedName("points") public double points = 0.0;
    @SerializedName("created-at") public String createdAt = "";
    @SerializedName("expires-at") public String expiresAt = "";
    @SerializedName("details") public LoyaltyTransactionDetails details = new LoyaltyTransactionDetails();

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public double getPoints() { return points; }
    public void setPoints(double value) { this.points = value; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String value) { this.createdAt = value; }
    public String getExpiresAt() { return expiresAt; }
    public void setExpiresAt(String value) { this.expiresAt = value; }
    public LoyaltyTransactionDetails getDetails() { return details; }
    public void setDetails(LoyaltyTransactionDetails value) { this.details = value; }
}

