package androidx.compose.ui.platform;

import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cart.SessionStore;
import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;
import translation.Translations;

/**
 * The app's own helper under this short name (not a Compose class): a menu item's option, drink
 * and fries modifier items, the signed-in customer's id, and the translated-text setter.
 */
public final class h_2 {
    private h_2() {
    }

    /**
     * The modifier items of the item's sizes group: its callers take the selected entry's price as
     * the base price and its position as the combo variant (selectSingleModifier, sizeIterator).
     */
    public static Iterator<ModifierItem> A(MenuItem item) {
        return item.getSizes().getModifierItems().iterator();
    }

    /** The modifier items of the item's drinks group. */
    public static Iterator<ModifierItem> o(MenuItem item) {
        return item.getDrinks().getModifierItems().iterator();
    }

    /** The modifier items of the item's fries group. */
    public static Iterator<ModifierItem> y(MenuItem item) {
        return item.getFries().getModifierItems().iterator();
    }

    /** The signed-in customer's id, or "" when no customer is stored. */
    public static String d() {
        Customer customer = SessionStore.getInstance().getCustomer();
        return customer == null ? "" : customer.getId();
    }

    /** The view shows the translation of key, or def. */
    public static void u(String key, String def, TextView view) {
        Translations.setTranslatedText(key, def, view);
    }

    /** The tracker's log channel of one of its classes: the logger, the module and the class's name. */
    public static LogChannel p(KochavaLogger logger, KochavaLogger sink, String module, String name) {
        return new LogChannel(logger, module, name);
    }
}
