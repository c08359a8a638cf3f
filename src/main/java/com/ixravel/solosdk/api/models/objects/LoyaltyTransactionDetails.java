package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyaltyTransactionDetails implements Serializable {
    @SerializedName("date") public String date = "";
    @SerializedName("amount") public Double amount = 0.0;

    public String getDate() { return date; }
    public void setDate(String value) { this.date = value; }
    public Double getAmount() { return amount; }
    public void setAmount(Double value) { this.amount = value; }
}

