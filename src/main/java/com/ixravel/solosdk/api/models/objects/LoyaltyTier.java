package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoyaltyTier implements Serializable {
    @SerializedName("name") public String name = "";
    @SerializedName("image-url") public String imageUrl = "";

    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String value) { this.imageUrl = value; }
}

