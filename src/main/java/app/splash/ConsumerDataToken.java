/*
 * Gson type token that lets the JSON library deserialize a ConsumerData object.
 */
package app.splash;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ConsumerData;

class ConsumerDataToken extends TypeToken<ConsumerData> {
    public ConsumerDataToken() {}
}
