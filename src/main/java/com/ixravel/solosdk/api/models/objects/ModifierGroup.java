package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;

/** A group of modifiers of a menu item (sizes, options), with its rules. */
public class ModifierGroup implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public ModifierGroupType type = ModifierGroupType.OPTIONS;
    @SerializedName("attributes") public ModifierGroupAttributes attributes = new ModifierGroupAttributes();
    @SerializedName("relationships") public ModifierGroupRelationships relationships = new ModifierGroupRelationships();

    @SerializedName("modifier-items") public List<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("modifiers") public ArrayList<ModifierItem> modifiers = new ArrayList<>();
    public List<String> modifierItemsIds = new ArrayList<>();
    @SerializedName("default-modifiers") public Set<String> defaultModifiers = new LinkedHashSet<>();
    @SerializedName("exclude-modifiers") public ArrayList<Integer> excludeModifiers = new ArrayList<>();
    public List<String> excludedLocations = new ArrayList<>();
    public List<String> locationIds = new ArrayList<>();
    public int displayOrder = 0;
    public int freeModifiersCount = 0;
    public int min = 0;
    public int max = 0;
    public VisibilityConfig visibilityConfig = null;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public ModifierGroupType getType() { return type; }
    public void setType(ModifierGroupType value) { this.type = value; }
    public ModifierGroupAttributes getAttributes() { return attributes; }
    public void setAttributes(ModifierGroupAttributes value) { this.attributes = value; }
    public ModifierGroupRelationships getRelationships() { return relationships; }
    public void setRelationships(ModifierGroupRelationships value) { this.relationships = value; }
    public List<ModifierItem> getModifierItems() { return modifierItems; }
    public void setModifierItems(List<ModifierItem> value) { this.modifierItems = value; }
    public ArrayList<ModifierItem> getModifiers() { return modifiers; }
    public void setModifiers(ArrayList<ModifierItem> value) { this.modifiers = value; }
    public List<String> getModifierItemsIds() { return modifierItemsIds; }
    public void setModifierItemsIds(List<String> value) { this.modifierItemsIds = value; }
    public Set<String> getDefaultModifiers() { return defaultModifiers; }
    public void setDefaultModifiers(Collection<String> value) { this.defaultModifiers = new LinkedHashSet<>(value); }
    public ArrayList<Integer> getExcludeModifiers() { return excludeModifiers; }
    public void setExcludeModifiers(ArrayList<Integer> value) { this.excludeModifiers = value; }
    public List<String> getExcludedLocations() { return excludedLocations; }
    public void setExcludedLocations(List<String> value) { this.excludedLocations = value; }
    public List<String> getLocationIds() { return locationIds; }
    public void setLocationIds(List<String> value) { this.locationIds = value; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int value) { this.displayOrder = value; }
    public int getFreeModifiersCount() { return freeModifiersCount; }
    public void setFreeModifiersCount(int value) { this.freeModifiersCount = value; }
    public int getMin() { return min; }
    public void setMin(int value) { this.min = value; }
    public int getMax() { return max; }
    public void setMax(int value) { this.max = value; }
    public VisibilityConfig getVisibilityConfig() { return visibilityConfig; }
    public void setVisibilityConfig(VisibilityConfig value) { this.visibilityConfig = value; }
}

