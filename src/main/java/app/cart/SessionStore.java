/*
 * Keeps the signed-in customer's session in one SharedPreferences. The customer and loyalty
 * objects are stored as Gson JSON and read back through type tokens; the token and the device and
 * push ids are plain strings. getInstance only returns the static instance field, and preferences
 * must be set before any getter or setter runs. Each preference method is synchronized on the
 * instance, so two such calls never overlap. getLanguage, translate and setLanguage are not
 * synchronized and defer to other singletons.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.Tier;

import json.GsonHolder;

import java.lang.reflect.Type;

public final class SessionStore {
    public static SessionStore instance;
    public static Context appContext;

    public SharedPreferences preferences;

    /**
     * Creates nothing: callers get null until instance is assigned.
     */
    public static synchronized SessionStore getInstance() {
        return instance;
    }

    /**
     * Returns null when no customer is stored, which is how isLoggedIn tells that the user is
     * signed out.
     */
    public final synchronized Customer getCustomer() {
        String cache = preferences.getString("customer", null);
        if (cache != null) {
            Type type = new CustomerTypeToken().getType();
            return GsonHolder.getGson().fromJson(cache, type);
        }

        return null;
    }
    
    public final synchronized Loyalty getLoyalty() {
        String cache = preferences.getString("customer_loyalty", null);
        if (cache != null) {
            Type type = new LoyaltyTypeToken().getType();
            return GsonHolder.getGson().fromJson(cache, type);
        }

        return null;
    }

    public final synchronized Tier getLoyaltyTier() {
        String cache = preferences.getString("customer_loyalty_tier", null);
        if (cache != null) {
            Type type = new TierTypeToken().getType();
            return GsonHolder.getGson().fromJson(cache, type);
        }

        return null;
    }

    /**
     * These string getters fall back to "" when the key was never written.
     */
    public final synchronized String getDeviceId() {
        return preferences.getString("device_id", "");
    }

    public final synchronized String getFirebase() {
        return preferences.getString("firebase", "");
    }

    public final synchronized String getToken() {
        return preferences.getString("token", "");
    }

    public final synchronized String getUniqueId() {
        return preferences.getString("unique_id", "");
    }

    /**
     * Decodes the whole customer JSON on each call, only to test it for null.
     */
    public final synchronized boolean isLoggedIn() {
        return getCustomer() != null;
    }

    /**
     * Passing null signs the customer out: the stored customer and the saved password are removed
     * in the same edit.
     */
    public final synchronized void setCustomer(Customer customer) {
        SharedPreferences.Editor editor = preferences.edit();

        if (customer != null) {
            String json = new Gson().toJson(customer);
            editor.putString("customer", json);
        } else {
            editor.remove("customer");
            editor.remove("password");
        }

        editor.apply();
    }

    /**
     * null removes the loyalty entry; the tier entry that getLoyaltyTier reads is left as it is.
     */
    public final synchronized void setLoyalty(Loyalty loyalty) {
        SharedPreferences.Editor editor = preferences.edit();

        if (loyalty != null) {
            String json = new Gson().toJson(loyalty);
            editor.putString("customer_loyalty", json);
        } else {
            editor.remove("customer_loyalty");
        }

        editor.apply();
    }

    public final synchronized void setDevice(String device) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device", device);
        editor.apply();
    }

    public final synchronized void setDeviceId(String deviceId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_id", deviceId);
        editor.apply();
    }

    public final synchronized void setFirebase(String firebase) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("firebase", firebase);
        editor.apply();
    }

    public final synchronized void setPassword(String password) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", password);
        editor.apply();
    }

    public final synchronized void setProvider(int provider) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("provider", provider);
        editor.apply();
    }

    /**
     * Stores "" under "secret" rather than removing the key.
     */
    public final synchronized void clearSecret() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("secret", "");
        editor.apply();
    }

    public final synchronized void setToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public final synchronized void setUniqueId(String uniqueId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("unique_id", uniqueId);
        editor.apply();
    }

    // The names other files read these values by.

    /** The signed-in customer's id, or "" when none is stored. */
    public final synchronized String getUserId() {
        Customer customer = getCustomer();
        return customer == null ? "" : customer.getId();
    }

    public final synchronized String getCustomerId() {
        return getUserId();
    }

    public final synchronized String getPassword() {
        return preferences.getString("password", "");
    }

    /** The push token, as setFirebase stores it. */
    public final synchronized String getDeviceToken() {
        return getFirebase();
    }

    public final synchronized void setFirebaseToken(String token) {
        setFirebase(token);
    }

    public final synchronized void setCurrentUser(Customer customer) {
        setCustomer(customer);
    }

    /** The app's language ("en", "ar" or "fr"). */
    public final String getLanguage() {
        return AppHelper.getInstance().getLanguage();
    }

    public final String translate(String key) {
        return AppSessionStore.getInstance().translate(key);
    }

    /**
     * The request language tag ("ar-sa", "en-us", "fr") the SDK state kept; the app's language is
     * its part before "-".
     */
    public final void setLanguage(String languageTag) {
        // Only the part before the first "-" is kept: "ar-sa" gives "ar", and "fr", having no "-",
        // stays "fr".
        AppHelper.getInstance().setLanguage(languageTag.split("-")[0]);
    }

    /**
     * Writes "" rather than removing the key, so getToken afterwards returns the same "" as for a
     * token never set.
     */
    public final synchronized void clearToken() {
        setToken("");
    }
}
