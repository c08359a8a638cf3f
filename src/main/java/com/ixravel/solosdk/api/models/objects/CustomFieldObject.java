package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The custom fields of a menu item or modifier group, as the menu sends them. */
public class CustomFieldObject implements Serializable {
    @SerializedName("top_bun") public String topBun = null;
    @SerializedName("bottom_bun") public String bottomBun = null;
    @SerializedName("is-ingredient") public String isIngredient = null;
    @SerializedName("modifier-group") public String modifierGroup = null;
    @SerializedName("label") public String label = null;
    @SerializedName("category-highlight") public boolean categoryHighlight = false;
    @SerializedName("cannot-switch-meal-sandwich") public boolean isNotItemable = false;
    @SerializedName("pattys") public String patty = null;
    @SerializedName("disable-pos-android") public String disablePosAndroid = null;
    @SerializedName("kiosk_address_id") public String kioskAddressId = null;

    public String getTopBun() { return topBun; }
    public void setTopBun(String value) { this.topBun = value; }
    public String getBottomBun() { return bottomBun; }
    public void setBottomBun(String value) { this.bottomBun = value; }
    public String isIngredient() { return isIngredient; }
    public void setIngredient(String value) { this.isIngredient = value; }
    public String getModifierGroup() { return modifierGroup; }
    public void setModifierGroup(String value) { this.modifierGroup = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { this.label = value; }
    public boolean getCategoryHighlight() { return categoryHighlight; }
    public void setCategoryHighlight(boolean value) { this.categoryHighlight = value; }
    public boolean isNotItemable() { return isNotItemable; }
    public void setNotItemable(boolean value) { this.isNotItemable = value; }
    public String getPatty() { return patty; }
    public void setPatty(String value) { this.patty = value; }
    public String getDisablePosAndroid() { return disablePosAndroid; }
    public void setDisablePosAndroid(String value) { this.disablePosAndroid = value; }
    public String getKioskAddressId() { return kioskAddressId; }
    public void setKioskAddressId(String value) { this.kioskAddressId = value; }
}

