package translation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

/**
 * Translation lookups (the backend's translation table that AppSessionStore keeps), the text
 * setters built on them, and the session values that go with a lookup: locale, store and
 * application keys, preference writes.
 */
public final class Translations {
    private static final Translations INSTANCE = new Translations();

    private Translations() {
    }

    public static Translations getInstance() {
        return INSTANCE;
    }

    /** The translation of key in the app's language, or def when none is stored. */
    public String getTranslation(String key, String def) {
        return AppSessionStore.getInstance().translateWithDefault(key, def);
    }

    // Lookups. The third argument of the three-string forms is the expression text that the
    // compiled null check carried; it is not used.
    public static String getTranslation(String key, String def, String expression) {
        return INSTANCE.getTranslation(key, def);
    }

    public static String getTranslationOrDefault(String key, String def, String expression) {
        return INSTANCE.getTranslation(key, def);
    }

    public static String translate(String key, String def, String expression) {
        return INSTANCE.getTranslation(key, def);
    }

    public static String resolve(String key, String def, String expression) {
        return INSTANCE.getTranslation(key, def);
    }

    // Text setters: the view shows the translation of key, or def.
    public static void setTranslatedText(String key, String def, TextView view) {
        view.setText(INSTANCE.getTranslation(key, def));
    }

    public static void translate(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void translateText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void translateButton(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setLabelText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setTextWithDefault(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setTranslatedTextWithDefault(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void applyTranslation(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void applyText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void applyButtonText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setButtonText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setTranslatedButton(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setTranslatedButtonText(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    public static void setTranslation(String key, String def, TextView view) {
        setTranslatedText(key, def, view);
    }

    // Preference writes
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putValue(SharedPreferences preferences, String key, String value) {
        putString(preferences, key, value);
    }

    public static void saveString(SharedPreferences preferences, String key, String value) {
        putString(preferences, key, value);
    }

    public static void saveValue(SharedPreferences preferences, String key, String value) {
        putString(preferences, key, value);
    }

    // JSON bodies: the value formatted with the locale and pattern, as a string property.
    public static void addFormattedPrice(Locale locale, String pattern, Object[] args, JsonObject object, String key) {
        object.addProperty(key, String.format(locale, pattern, args));
    }

    public static void addFormattedProperty(Locale locale, String pattern, Object[] args, JsonObject object, String key) {
        addFormattedPrice(locale, pattern, args, object, key);
    }

    public static void addFormattedValue(Locale locale, String pattern, Object[] args, JsonObject object, String key) {
        addFormattedPrice(locale, pattern, args, object, key);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle get(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle getParameter(String key, String value) {
        return bundleOf(key, value);
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String format(String text, int value) {
        return text + value;
    }

    /** from + (to - from) * progress, written (to, from, progress, from). */
    public static float interpolate(float to, float from, float progress, float base) {
        return (to - from) * progress + base;
    }

    // The app's language: the locale tag the models' translated names are keyed by.
    public static String getLocale() {
        return AppHelper.getInstance().getLocaleTag();
    }

    public static String getCurrentLocale() {
        return getLocale();
    }

    public static String getStoredLocale() {
        return getLocale();
    }

    public static String currentKey() {
        return getLocale();
    }

    // The order store's id: the key its prices and menus are read under.
    public static String getStoreId() {
        return String.valueOf(AppSessionStore.getInstance().getOrderStore().getId());
    }

    public static String getCountryCode() {
        return getStoreId();
    }

    public static String getCurrency() {
        return getStoreId();
    }

    public static String getSelectedStoreKey() {
        return getStoreId();
    }

    public static String currentStoreId() {
        return getStoreId();
    }

    public static String getLocationId() {
        return getStoreId();
    }

    public static String getPriceKey() {
        return getStoreId();
    }

    public static String priceKey() {
        return getStoreId();
    }

    public static String getPriceLevel() {
        return getStoreId();
    }

    public static String getPriceListId() {
        return getStoreId();
    }

    public static String getPricingStoreKey() {
        return getStoreId();
    }

    public static String getOrderType() {
        return getStoreId();
    }

    public static String getApplicationId() {
        return String.valueOf(AppSessionStore.getInstance().getApplication().getId());
    }

    // A menu item's modifiers: its options (the items of every group that is not of sizes, as
    // h_2.A lists them) and its sizes.

    private static List<ModifierItem> options(MenuItem item) {
        List<ModifierItem> options = new ArrayList<>();
        Iterator<ModifierItem> it = androidx.compose.ui.platform.h_2.A(item);
        while (it.hasNext()) {
            options.add(it.next());
        }
        return options;
    }

    /** The number of selected options. */
    public static int countSideOptions(MenuItem item) {
        int count = 0;
        for (ModifierItem option : options(item)) {
            if (option.getAttributes().isSelected()) {
                count++;
            }
        }
        return count;
    }

    public static int countSelectedModifiers(MenuItem item) {
        return countSideOptions(item);
    }

    public static int getModifierItemCount(MenuItem item) {
        return options(item).size();
    }

    public static int getModifierCount(MenuItem item) {
        return getModifierItemCount(item);
    }

    public static Object getModifierItemAt(MenuItem item, int index) {
        return options(item).get(index);
    }

    public static Object getModifierItem(MenuItem item, int index) {
        return getModifierItemAt(item, index);
    }

    public static int countSizes(MenuItem item) {
        return item.getSizes().getModifierItems().size();
    }

    public static int getSizeCount(MenuItem item) {
        return countSizes(item);
    }

    public static int count(MenuItem item) {
        return countSizes(item);
    }

    public static Object getSizeAt(MenuItem item, int index) {
        return item.getSizes().getModifierItems().get(index);
    }

    // One modifier item's price and quantity

    public static double getModifierPrice(ModifierItem modifier) {
        return modifier.getAttributes().getPrice();
    }

    public static double modifierPrice(ModifierItem modifier) {
        return getModifierPrice(modifier);
    }

    /** price plus the modifier's price times its quantity, e.g. 2.0 + 0.5 x 3 = 3.5. */
    public static double addModifierPrice(ModifierItem modifier, double price) {
        return price + modifier.getAttributes().getPrice() * modifier.getAttributes().getQuantity();
    }

    public static double applyModifier(ModifierItem modifier, double price) {
        return addModifierPrice(modifier, price);
    }

    public static double applyModifierPrice(ModifierItem modifier, double price) {
        return addModifierPrice(modifier, price);
    }

    /** count plus the modifier's quantity. */
    public static int addQuantity(ModifierItem modifier, int count) {
        return count + modifier.getAttributes().getQuantity();
    }

    public static int addSelectedCount(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int addSelectedQuantity(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int countQuantity(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int countSelected(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int sumQuantity(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int countWithQuantity(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int calculateFreeUsed(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    public static int getFreeModifierIndex(ModifierItem modifier, int count) {
        return addQuantity(modifier, count);
    }

    // A modifier group's visibility: "hidden" hides it, any other value shows it.

    public static void setVisibility(ModifierGroup group, String value) {
        group.getAttributes().getVisibilityConfig().setInitialValue(value);
    }

    public static void setGroupVisibility(ModifierGroup group, String value) {
        setVisibility(group, value);
    }

    public static void setInitialVisibility(ModifierGroup group, String value) {
        setVisibility(group, value);
    }

    public static void setVisibilityInitialValue(ModifierGroup group, String value) {
        setVisibility(group, value);
    }

    public static int sizeCount(MenuItem item) {
        return countSizes(item);
    }

    public static int sizeItemCount(MenuItem item) {
        return countSizes(item);
    }

    public static Object sizeItemAt(MenuItem item, int index) {
        return getSizeAt(item, index);
    }

    /** The verification screen shows the translation of key as a toast, or as an error. */
    public static void showToast(String key, app.login.VerifyView view) {
        view.showToast(AppSessionStore.getInstance().translate(key));
    }

    public static void showTranslatedError(String key, app.login.VerifyView view) {
        view.showError(AppSessionStore.getInstance().translate(key));
    }
}
