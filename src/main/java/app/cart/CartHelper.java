/*
 * Static cart helpers. Each analytics method logs one fixed event name through AnalyticsHolder.
 * launchTask and enqueue hand a coroutine to AppConfig.launch with GlobalScope and the dispatcher
 * from the shared dependencies. The quantity methods read and write the cart total in the shared
 * preferences. updateCartQuantity adds the coupon and campaign items held in AppSessionStore to
 * the list total, so the stored count reflects the session as it is at the moment of the call.
 * sharedPrefs has to be assigned before any preference method runs, because getPrefs throws while
 * it is unset. areCombosEqual works only on its arguments and touches none of this state.
 */
package app.cart;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CartHelper {
    /**
     * Single shared holder; every launch from this class takes its dispatcher from here.
     */
    public static final Dependencies dependencies = new Dependencies();
    public static final String cacheName = "Cache";
    /**
     * Volatile, so an assignment made on one thread is seen by readers on other threads; getPrefs
     * fails for as long as it is still null.
     */
    public static volatile SharedPreferences sharedPrefs;

    /** Logs how the customer registered ("app", "guest", "google"). */
    public static void logRegistrationMethod(final android.content.Context context, final String method) {
        // The method is appended after a colon, e.g. "guest" gives the event "sign_up:guest".
        analytics.AnalyticsHolder.logEvent("sign_up:" + method);
    }

    /** Ties the analytics events that follow to the signed-in customer. */
    public static void saveCustomerId(final android.content.Context context, final String customerId) {
        // The id becomes part of the event name, e.g. customer 42 gives "user_id:42".
        analytics.AnalyticsHolder.logEvent("user_id:" + customerId);
    }

    /**
     * Records that the item, from the given category, was added with this unit price and quantity.
     */
    public static void addToCart(final android.content.Context context, final MenuItem menuItem,
            final com.ixravel.solosdk.api.models.objects.MenuCategory menuCategory, final double price, final int quantity) {
        analytics.AnalyticsHolder.logEvent("add_to_cart");
    }

    /** The item screen's add (MenuView.addToCart): the same add_to_cart event. */
    public static void addToCart(final android.content.Context context, final MenuItem menuItem) {
        analytics.AnalyticsHolder.logEvent("add_to_cart");
    }

    /** Records that the item was added to the customer's favourites (MenuView.removeFromCart after AddToFavorites). */
    public static void addToWishlist(final android.content.Context context, final MenuItem menuItem) {
        analytics.AnalyticsHolder.logEvent("add_to_wishlist");
    }

    /**
     * Records that the item, from the given category and at this price, was opened from a menu list.
     */
    public static void onItemSelected(final android.content.Context context, final MenuItem menuItem,
            final com.ixravel.solosdk.api.models.objects.MenuCategory menuCategory, final double price) {
        analytics.AnalyticsHolder.logEvent("view_item");
    }

    /** A menu list's item opened (= onItemSelected). */
    public static void handleItemClick(final android.content.Context context, final MenuItem menuItem,
            final com.ixravel.solosdk.api.models.objects.MenuCategory menuCategory, final double price) {
        onItemSelected(context, menuItem, menuCategory, price);
    }

    /** An item added to the cart (= addToCart). */
    public static void recordAddToCart(final android.content.Context context, final MenuItem menuItem,
            final com.ixravel.solosdk.api.models.objects.MenuCategory menuCategory, final double price, final int quantity) {
        addToCart(context, menuItem, menuCategory, price, quantity);
    }

    /**
     * Wraps the callback in a LoadCartCoroutine and passes it, with GlobalScope and the shared
     * background dispatcher, to AppConfig.launch.
     */
    public static void launchTask(final Function1 function1) {
        AppConfig.launch(GlobalScope.INSTANCE, dependencies.getRepository(), null,
                new LoadCartCoroutine(function1, null), 2);
    }

    /** Launches a cart change (CartItemOperation) on the same background dispatcher. */
    public static void enqueue(final Function2 operation) {
        // Same launch path as launchTask, except that the caller supplies the coroutine body
        // directly instead of a callback wrapped in LoadCartCoroutine.
        AppConfig.launch(GlobalScope.INSTANCE, dependencies.getRepository(), null, operation, 2);
    }

    /**
     * Lateinit-style accessor: once sharedPrefs is assigned, the same instance is returned on
     * every call.
     */
    public static SharedPreferences getPrefs() {
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        // Throws UninitializedPropertyAccessException naming sharedPrefs; the throw null after it
        // is never reached and only lets the method end without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
        throw null;
    }

    public static int getCartQuantity() {
        // Returns 0 when no quantity has been stored yet.
        return getPrefs().getInt("CartQuantity", 0);
    }

    /**
     * Stores the total quantity of the given items, the coupon item and the campaign promotion item.
     */
    public static void updateCartQuantity(final List<? extends MenuItem> menuItems) {
        // A null list throws here before anything is summed; an empty list gives 0 plus any
        // promotion items.
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        int total = 0;
        for (final MenuItem menuItem : menuItems) {
            total += menuItem.getAttributes().getQuantity();
        }
        // The coupon item counts only when both the coupon code and the coupon item are present,
        // e.g. cart items of 2 and 3 plus a coupon item of 1 store 6.
        if (AppSessionStore.getInstance().getCouponCode() != null && AppSessionStore.getInstance().getCouponMenuItem() != null) {
            total += AppSessionStore.getInstance().getCouponMenuItem().getAttributes().getQuantity();
        }
        int quantity = total;
        // The campaign item counts only when the promo, the promotion and its menu item are all
        // non-null.
        if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotion() != null && AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
            quantity = total + AppSessionStore.getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
        }
        final SharedPreferences.Editor edit = getPrefs().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPrefs.edit()");
        edit.putInt("CartQuantity", quantity);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getCartQuantity sees the new value immediately.
        edit.apply();
    }

    /**
     * Compares the combo at the given index of the menu list with the one at the same index of the cart list,
     * component by component, by their selected items and selected modifiers.
     */
    public static boolean areCombosEqual(int tempQ, List<? extends MenuItemCombo> menuItemCombos, List<? extends MenuItemCombo> cartItemCombos) {
        // Holds one verdict per component id; a later component with the same id overwrites the
        // earlier verdict, and the result is true only if every stored verdict is true.
        final HashMap<String, Boolean> componentResults = new HashMap<>();
        // Carries across items and components without being reset, so a component whose items are
        // all unselected, or whose item lists are both empty, records whatever the previous
        // component left (false for the first).
        boolean equal = false;
        // When the list sizes match, tempQ must be a valid index into both lists. Differing list
        // sizes or component counts, or a combo with no components, store nothing, and the method
        // returns false.
        if (menuItemCombos.size() == cartItemCombos.size() && !menuItemCombos.get(tempQ).components.isEmpty() && !cartItemCombos.get(tempQ).components.isEmpty() && menuItemCombos.get(tempQ).components.size() == cartItemCombos.get(tempQ).components.size()) {
            final int size = menuItemCombos.get(tempQ).components.size();
            // After a modifier group has been found to differ, later groups are no longer compared
            boolean modifiersCompared = false;
            for (int i = 0; i < size; i++) {
                // Two empty item lists pass, and the component is recorded with the carried value;
                // one empty list and one non-empty list return false at once.
                if (menuItemCombos.get(tempQ).components.get(i).items.isEmpty() || cartItemCombos.get(tempQ).components.get(i).items.isEmpty()) {
                    if (cartItemCombos.get(tempQ).components.get(i).items.size() != menuItemCombos.get(tempQ).components.get(i).items.size()) {
                        equal = false;
                        return false;
                    }
                } else if (menuItemCombos.get(tempQ).components.get(i).items.size() != cartItemCombos.get(tempQ).components.get(i).items.size()) {
                    equal = false;
                    return false;
                } else {
                    final int size2 = menuItemCombos.get(tempQ).components.get(i).items.size();
                    for (int a = 0; a < size2; a++) {
                        // Items are paired by position, not by id; only when both items at an
                        // index are selected are their ids and modifiers compared.
                        if (menuItemCombos.get(tempQ).components.get(i).items.get(a).selected && cartItemCombos.get(tempQ).components.get(i).items.get(a).selected) {
                            // Ids are compared ignoring case, so "AB" and "ab" match.
                            if (StringsKt.equals(menuItemCombos.get(tempQ).components.get(i).items.get(a).id, cartItemCombos.get(tempQ).components.get(i).items.get(a).id, true)) {
                                if (!menuItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.isEmpty() && !cartItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.isEmpty()) {
                                    // Modifier groups are paired by index; differing group counts
                                    // fall through to the unequal branch below.
                                    if (menuItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.size() == cartItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.size()) {
                                        for (int size3 = menuItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.size(), groupIndex = 0; groupIndex < size3; ++groupIndex) {
                                            final HashSet<String> menuModifierIds = new HashSet<String>();
                                            final HashSet<String> cartModifierIds = new HashSet<String>();
                                            final ArrayList<ModifierItem> menuModifierItems = new ArrayList<ModifierItem>();
                                            final ArrayList<ModifierItem> cartModifierItems = new ArrayList<ModifierItem>();
                                            // Iterates over the cart group's modifier count and
                                            // reads the menu group at the same positions, so the
                                            // menu group must hold at least as many modifier
                                            // items.
                                            final int size4 = cartItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.get(groupIndex).getModifierItems().size();
                                            for (int itemIndex = 0; itemIndex < size4; itemIndex++) {
                                                final ModifierItem menuModifierItem = menuItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.get(groupIndex).getModifierItems().get(itemIndex);
                                                final ModifierItem cartMenuModifierItem = cartItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.get(groupIndex).getModifierItems().get(itemIndex);
                                                // A modifier counts only when it is selected and has
                                                // a non-zero quantity; a selected modifier at
                                                // quantity 0 is treated as absent.
                                                if (menuModifierItem.getAttributes().isSelected() && menuModifierItem.getAttributes().getQuantity() != 0) {
                                                    final String id = menuModifierItem.getId();
                                                    Intrinsics.checkNotNullExpressionValue(id, "menuModifierItem.id");
                                                    menuModifierIds.add(id);
                                                    menuModifierItems.add(menuModifierItem);
                                                }
                                                if (cartMenuModifierItem.getAttributes().isSelected() && cartMenuModifierItem.getAttributes().getQuantity() != 0) {
                                                    final String cartId = cartMenuModifierItem.getId();
                                                    Intrinsics.checkNotNullExpressionValue(cartId, "cartMenuModifierItem.id");
                                                    cartModifierIds.add(cartId);
                                                    cartModifierItems.add(cartMenuModifierItem);
                                                }
                                            }
                                            if (!modifiersCompared) {
                                                // The sets compare ids only, and duplicate ids
                                                // within one group collapse into a single entry.
                                                equal = menuModifierIds.size() == cartModifierIds.size() && menuModifierIds.containsAll(cartModifierIds);
                                                if (equal) {
                                                    quantityCheck:
                                                    for (int menuIndex = 0; menuIndex < menuModifierItems.size(); menuIndex++) {
                                                        final ModifierItem menuItem = menuModifierItems.get(menuIndex);
                                                        for (int cartIndex = 0; cartIndex < cartModifierItems.size(); cartIndex++) {
                                                            // With equal id sets, every shared id must also have
                                                            // the same quantity, e.g. menu {A×1, B×2} against
                                                            // cart {A×1, B×1} passes the set check but fails
                                                            // here on B.
                                                            if (menuItem.getId().equals(cartModifierItems.get(cartIndex).getId()) && menuItem.getAttributes().getQuantity() != cartModifierItems.get(cartIndex).getAttributes().getQuantity()) {
                                                                equal = false;
                                                                break quantityCheck;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (!equal) {
                                                    // The flag is never cleared for the rest of the
                                                    // call. Later items with modifiers leave equal
                                                    // false, and items without modifiers set it to
                                                    // false.
                                                    modifiersCompared = true;
                                                }
                                            }
                                        }
                                        // Skips the unequal branch below; equal keeps whatever the
                                        // group loop produced.
                                        continue;
                                    }
                                } else if (cartItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.size() == menuItemCombos.get(tempQ).components.get(i).items.get(a).modifierGroups.size()) {
                                    // An item without modifiers matches unless a modifier mismatch
                                    // was already found earlier in this call.
                                    equal = !modifiersCompared;
                                    continue;
                                }
                            }
                        } else if (menuItemCombos.get(tempQ).components.get(i).items.get(a).selected == cartItemCombos.get(tempQ).components.get(i).items.get(a).selected) {
                            continue;
                        }
                        // A mismatch ends only this component's item loop: false is stored for the
                        // component, and the next component is still examined.
                        equal = false;
                        break;
                    }
                }
                // Recorded even when the item loop ended early.
                final String componentId = menuItemCombos.get(tempQ).components.get(i).id;
                Intrinsics.checkNotNullExpressionValue(componentId, "menuItemCombo[trueIndex].components[i].id");
                componentResults.put(componentId, equal);
            }
        }
        // Any false entry makes the result false.
        if (componentResults.size() > 0) {
            final Iterator<Boolean> iterator = componentResults.values().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next()) {
                    return false;
                }
            }
            return true;
        }
        // Reached only when the size checks failed and nothing was stored, so equal is still false
        // here.
        return equal;
    }
}
