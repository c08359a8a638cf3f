package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** An ingredient of a menu item, which the user may take out or add. */
public class Ingredient implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public IngredientAttributes attributes = new IngredientAttributes();

    @SerializedName("ingredient-id") public String ingredientId = "";

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public IngredientAttributes getAttributes() { return attributes; }
    public void setAttributes(IngredientAttributes value) { this.attributes = value; }
    public String getIngredientId() { return ingredientId; }
    public void setIngredientId(String value) { this.ingredientId = value; }
}

