package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A rating topic the customer can rate an order on. */
public class Rating implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public RatingAttributes attributes = new RatingAttributes();

    public static class RatingAttributes implements Serializable {
        @SerializedName("name") public String name = "";
        @SerializedName("topic") public String topic = "";
        @SerializedName("rating") public int rating = 0;

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getTopic() { return topic; }
        public void setTopic(String value) { this.topic = value; }
        public int getRating() { return rating; }
        public void setRating(int value) { this.rating = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public RatingAttributes getAttributes() { return attributes; }
    public void setAttributes(RatingAttributes value) { this.attributes = value; }
}

