/*
 * Captures the ModifierItem type for Gson parsing and copying of modifier items.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ModifierItemTypeToken
extends TypeToken<ModifierItem> {
    public ModifierItemTypeToken() {
    }
}
