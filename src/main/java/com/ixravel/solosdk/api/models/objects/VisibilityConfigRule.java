package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VisibilityConfigRule implements Serializable {
    @SerializedName("target-id") public String targetId = "";
    @SerializedName("target-type") public String targetType = null;
    @SerializedName("target-is") public String targetIs = "";

    public String getTargetId() { return targetId; }
    public void setTargetId(String value) { this.targetId = value; }
    public String getTargetType() { return targetType; }
    public void setTargetType(String value) { this.targetType = value; }
    public String getTargetIs() { return targetIs; }
    public void setTargetIs(String value) { this.targetIs = value; }
}

