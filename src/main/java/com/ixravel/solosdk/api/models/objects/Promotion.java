package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A promotion: a discount of a type and value, up to a maximum, maybe on one item. */
public class Promotion implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public PromotionAttributes attributes = new PromotionAttributes();

    public static class PromotionAttributes implements Serializable {
        @SerializedName("type") public String type = "";
        @SerializedName("discount-type") public String discountType = "";
        @SerializedName("discount-value") public double discountValue = 0.0;
        @SerializedName("discount-max") public Double discountMax = null;
        @SerializedName("item-id") public String itemId = "";
        @SerializedName("name") public String name = "";
        @SerializedName("item-name") public String itemName = "";
        @SerializedName("item-price") public double itemPrice = 0.0;
        @SerializedName("item-quantity") public Integer itemQuantity = 0;
        @SerializedName("auto-apply") public Boolean autoApply = null;
        @SerializedName("rules") public List<PromotionRules> rules = new ArrayList<>();

        public String getType() { return type; }
        public void setType(String value) { this.type = value; }
        public String getDiscountType() { return discountType; }
        public void setDiscountType(String value) { this.discountType = value; }
        public double getDiscountValue() { return discountValue; }
        public void setDiscountValue(double value) { this.discountValue = value; }
        public Double getDiscountMax() { return discountMax; }
        public void setDiscountMax(Double value) { this.discountMax = value; }
        public String getItemId() { return itemId; }
        public void setItemId(String value) { this.itemId = value; }
        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getItemName() { return itemName; }
        public void setItemName(String value) { this.itemName = value; }
        public double getItemPrice() { return itemPrice; }
        public void setItemPrice(double value) { this.itemPrice = value; }
        public Integer getItemQuantity() { return itemQuantity; }
        public void setItemQuantity(Integer value) { this.itemQuantity = value; }
        public Boolean getAutoApply() { return autoApply; }
        public void setAutoApply(Boolean value) { this.autoApply = value; }
        public List<PromotionRules> getRules() { return rules; }
        public void setRules(List<PromotionRules> value) { this.rules = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public PromotionAttributes getAttributes() { return attributes; }
    public void setAttributes(PromotionAttributes value) { this.attributes = value; }
}

