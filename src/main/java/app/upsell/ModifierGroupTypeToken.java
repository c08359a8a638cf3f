/*
 * Captures the ModifierGroup type for Gson, which uses it both to parse and to deep-copy modifier
 * groups.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupTypeToken
extends TypeToken<ModifierGroup> {
    public ModifierGroupTypeToken() {
    }
}
