package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The customer's loyalty account. */
public class Loyalty implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public LoyaltyAttributes attributes = new LoyaltyAttributes();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public LoyaltyAttributes getAttributes() { return attributes; }
    public void setAttributes(LoyaltyAttributes value) { this.attributes = value; }
}

