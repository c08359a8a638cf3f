package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;
import org.json.JSONObject;
import java.io.Serializable;

/** A coupon campaign; its promotion is looked up by promotion id. */
public class Campaign implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public CampaignAttributes attributes = new CampaignAttributes();
    public Promotion promotion = null;

    public static class CampaignAttributes implements Serializable {
        @SerializedName("name") public String name = "";
        @SerializedName("description") public String description = "";
        @SerializedName("image-uri") public String imageUri = "";
        @SerializedName("promotion-id") public String promotionId = "";
        @SerializedName("is-eligible") public boolean isEligible = true;

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getDescription() { return description; }
        public void setDescription(String value) { this.description = value; }
        public String getImageUri() { return imageUri; }
        public void setImageUri(String value) { this.imageUri = value; }
        public String getPromotionId() { return promotionId; }
        public void setPromotionId(String value) { this.promotionId = value; }
        public boolean isEligible() { return isEligible; }
        public void setEligible(boolean value) { this.isEligible = value; }
    }

    public static Campaign parseCoupon(JSONObject obj) {
        Campaign campaign = new Campaign();
        campaign.id = JSONObjectExt.toString(obj, "id");
        campaign.type = JSONObjectExt.toString(obj, "type");
        JSONObject it = obj.optJSONObject("attributes");
        if (it != null) {
            campaign.attributes.name = JSONObjectExt.toString(it, "name");
            campaign.attributes.description = JSONObjectExt.toString(it, "description");
            campaign.attributes.imageUri = JSONObjectExt.toString(it, "image-uri");
            campaign.attributes.promotionId = JSONObjectExt.toString(it, "promotion-id");
            campaign.attributes.isEligible = JSONObjectExt.toBoolean(it, "is-eligible", true);
        }
        return campaign;
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public CampaignAttributes getAttributes() { return attributes; }
    public void setAttributes(CampaignAttributes value) { this.attributes = value; }
    public Promotion getPromotion() { return promotion; }
    public void setPromotion(Promotion value) { this.promotion = value; }
}
