package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Whether a modifier group starts hidden and the rules that show or hide groups. */
public class VisibilityConfig implements Serializable {
    @SerializedName("initial-value") public String initialValue = null;
    @SerializedName("rules") public List<VisibilityConfigRule> rules = new ArrayList<>();

    public String getInitialValue() { return initialValue; }
    public void setInitialValue(String value) { this.initialValue = value; }
    public List<VisibilityConfigRule> getRules() { return rules; }
    public void setRules(List<VisibilityConfigRule> value) { this.rules = value; }
}

