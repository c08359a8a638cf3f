package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyaltyAttributes implements Serializable {
    @SerializedName("current-balance") public int currentBalance = 0;
    @SerializedName("current-balance-amount") public double currentBalanceAmount = 0.0;
    @SerializedName("point-conversion") public String pointConversion = "0";
    @SerializedName("points-expire-in-days") public int pointsExpireInDays = 0;
    @SerializedName("loyalty-tier") public LoyaltyTier loyaltyTier = null;

    public int getCurrentBalance() { return currentBalance; }
    public void setCurrentBalance(int value) { this.currentBalance = value; }
    public double getCurrentBalanceAmount() { return currentBalanceAmount; }
    public void setCurrentBalanceAmount(double value) { this.currentBalanceAmount = value; }
    public String getPointConversion() { return pointConversion; }
    public void setPointConversion(String value) { this.pointConversion = value; }
    public int getPointsExpireInDays() { return pointsExpireInDays; }
    public void setPointsExpireInDays(int value) { this.pointsExpireInDays = value; }
    public LoyaltyTier getLoyaltyTier() { return loyaltyTier; }
    public void setLoyaltyTier(LoyaltyTier value) { this.loyaltyTier = value; }
}

