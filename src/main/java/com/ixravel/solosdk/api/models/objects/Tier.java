package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A loyalty tier: its points range and how points are earned in it. */
public class Tier implements Serializable {
    @SerializedName("name") public String name = "";
    @SerializedName("image-url") public String imageUrl = "";
    @SerializedName("start-point") public int startPoint = 0;
    @SerializedName("end-point") public int endPoint = 0;
    @SerializedName("collect-rules") public CollectRules collectRules = null;

    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String value) { this.imageUrl = value; }
    public int getStartPoint() { return startPoint; }
    public void setStartPoint(int value) { this.startPoint = value; }
    public int getEndPoint() { return endPoint; }
    public void setEndPoint(int value) { this.endPoint = value; }
    public CollectRules getCollectRules() { return collectRules; }
    public void setCollectRules(CollectRules value) { this.collectRules = value; }
}

