package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A saved payment card of the customer. */
public class CustomerCard implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public CustomerCardAttributes attributes = new CustomerCardAttributes();

    public String getId() { return id; }

    public static class CustomerCardAttributes implements Serializable {
        @SerializedName("last-four") public String last4Digits = "";
        @SerializedName("brand") public String brand = "";

        public String getLast4Digits() { return last4Digits; }
        public void setLast4Digits(String value) { this.last4Digits = value; }
        public String getBrand() { return brand; }
        public void setBrand(String value) { this.brand = value; }
    }

    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public CustomerCardAttributes getAttributes() { return attributes; }
    public void setAttributes(CustomerCardAttributes value) { this.attributes = value; }
}

