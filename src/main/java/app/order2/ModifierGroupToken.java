/*
 * Gson type token that reads an included "modifier-group" entry as a ModifierGroup.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupToken
        extends TypeToken<ModifierGroup> {
    public ModifierGroupToken() { }
}
