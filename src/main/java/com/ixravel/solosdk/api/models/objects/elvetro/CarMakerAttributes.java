package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.SerializedName;

public class CarMakerAttributes {
    @SerializedName("created-at")
    public String createdAt = "";
    @SerializedName("updated-at")
    public String updatedAt = "";
    public String name = "";
    @SerializedName("image-uri")
    public String imageUri = "";

    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String value) { this.createdAt = value; }
    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String value) { this.updatedAt = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getImageUri() { return imageUri; }
    public void setImageUri(String value) { this.imageUri = value; }
}

