package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A facility a store offers (parking, wifi...). */
public class Facility implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public FacilityAttributes attributes = new FacilityAttributes();

    public static class FacilityAttributes implements Serializable {
        @SerializedName("name") public String name = "";
        @SerializedName("icon") public String icon = "";

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getIcon() { return icon; }
        public void setIcon(String value) { this.icon = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public FacilityAttributes getAttributes() { return attributes; }
    public void setAttributes(FacilityAttributes value) { this.attributes = value; }
}

