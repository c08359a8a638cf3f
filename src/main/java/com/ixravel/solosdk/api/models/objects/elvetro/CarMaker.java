package com.ixravel.solosdk.api.models.objects.elvetro;

public class CarMaker {
    public String type = "";
    public String id = "";
    public CarMakerAttributes attributes = new CarMakerAttributes();

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public CarMakerAttributes getAttributes() { return attributes; }
    public void setAttributes(CarMakerAttributes value) { this.attributes = value; }
}

