/*
 * Gson TypeToken carrying the SupportedCountry type for typed calls.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;

class SupportedCountryTypeToken extends TypeToken<SupportedCountry> {
    public SupportedCountryTypeToken() {}
}
