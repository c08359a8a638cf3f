package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A rule of a promotion, shown with whether the cart meets it. */
public class PromotionRules implements Serializable {
    @SerializedName("text") public String text = "";
    @SerializedName("met") public boolean isMet = false;

    public String getText() { return text; }
    public void setText(String value) { this.text = value; }
    public boolean isMet() { return isMet; }
    public void setMet(boolean value) { this.isMet = value; }
}

