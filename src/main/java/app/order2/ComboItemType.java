/*
 * Gson type token used to deserialize a single ComboItemMain object.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;

class ComboItemType extends TypeToken<ComboItemMain> {
    public ComboItemType() {
    }
}
