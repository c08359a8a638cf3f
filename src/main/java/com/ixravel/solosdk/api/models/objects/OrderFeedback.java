package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Feedback already given on an order: the ratings it holds. */
public class OrderFeedback implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("rating-ids") public List<String> ratingIds = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public List<String> getRatingIds() { return ratingIds; }
    public void setRatingIds(List<String> value) { this.ratingIds = value; }
}

