package com.ixravel.solosdk.api.models.objects.elvetro;

/**
 * A car of the customer for curbside orders.
 */
public class CustomerCar {
    public String type = "";
    public String id = "";
    public CustomerCarAttributes attributes = new CustomerCarAttributes();

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public CustomerCarAttributes getAttributes() { return attributes; }
    public void setAttributes(CustomerCarAttributes value) { this.attributes = value; }
}

