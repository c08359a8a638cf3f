package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifierGroupAttributes implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("name") public String name = "";
    @SerializedName("code") public String code = null;
    @SerializedName("label") public String label = null;
    @SerializedName("type") public String type = null;
    @SerializedName("enabled") public int enabled = 1;
    @SerializedName("excluded-locations") public List<String> excludedLocations = new ArrayList<>();
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();
    @SerializedName("minimum") public int minimum = 0;
    @SerializedName("maximum") public int maximum = 0;
    @SerializedName("display-order") public int displayOrder = 0;
    @SerializedName("free-modifiers-count") public int freeModifiersCount = 0;
    @SerializedName("visibility-config") public VisibilityConfig visibilityConfig = null;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getCode() { return code; }
    public void setCode(String value) { this.code = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { this.label = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public int getEnabled() { return enabled; }
    public void setEnabled(int value) { this.enabled = value; }
    public List<String> getExcludedLocations() { return excludedLocations; }
    public void setExcludedLocations(List<String> value) { this.excludedLocations = value; }
    public CustomFieldObject getCustomFieldObjectMap() { return customFieldObjectMap; }
    public void setCustomFieldObjectMap(CustomFieldObject value) { this.customFieldObjectMap = value; }
    public int getMinimum() { return minimum; }
    public void setMinimum(int value) { this.minimum = value; }
    public int getMaximum() { return maximum; }
    public void setMaximum(int value) { this.maximum = value; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int value) { this.displayOrder = value; }
    public int getFreeModifiersCount() { return freeModifiersCount; }
    public void setFreeModifiersCount(int value) { this.freeModifiersCount = value; }
    public VisibilityConfig getVisibilityConfig() { return visibilityConfig; }
    public void setVisibilityConfig(VisibilityConfig value) { this.visibilityConfig = value; }
}

