package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

/**
 * Gson token so fromJson builds a single ModifierGroup object.
 */
class ModifierGroupType2 extends TypeToken<ModifierGroup> {
    public ModifierGroupType2() {
    }
}
