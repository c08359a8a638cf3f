/*
 * Gson TypeToken for Integration, passed where Gson needs a Type.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Integration;

class IntegrationTypeToken extends TypeToken<Integration> {
    public IntegrationTypeToken() {}
}
