package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.SerializedName;

public class CustomerCarAttributes {
    @SerializedName("plate-number")
    public String plateNumber = "";
    public String color = "";
    @SerializedName("car-maker-id")
    public String carMakerId = "";
    @SerializedName("car-maker-name")
    public String carMakerName = "";
    public String mobile = "";
    @SerializedName("car-maker-image-uri")
    public String carMakerImageUri = "";

    public String getPlateNumber() { return plateNumber; }
    public void setPlateNumber(String value) { this.plateNumber = value; }
    public String getColor() { return color; }
    public void setColor(String value) { this.color = value; }
    public String getCarMakerId() { return carMakerId; }
    public void setCarMakerId(String value) { this.carMakerId = value; }
    public String getCarMakerName() { return carMakerName; }
    public void setCarMakerName(String value) { this.carMakerName = value; }
    public String getMobile() { return mobile; }
    public void setMobile(String value) { this.mobile = value; }
    public String getCarMakerImageUri() { return carMakerImageUri; }
    public void setCarMakerImageUri(String value) { this.carMakerImageUri = value; }
}

