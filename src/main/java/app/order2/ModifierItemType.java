/*
 * Gson type token for deserializing one ModifierItem from JSON.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ModifierItemType extends TypeToken<ModifierItem> {
    public ModifierItemType() {
    }
}
