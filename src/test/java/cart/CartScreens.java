package cart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;
import backend.Backend;
import json.GsonHolder;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.TestBackend;

/** The cart part's tests: the session as the splash leaves it, bag lines, and the bag opened in its host. */
public final class CartScreens {
    private CartScreens() {
    }

    /** English, and the application and concept the splash stores from the stand-in (Jasmis Bahrain), and the cart's preferences. */
    public static Backend session() {
        Backend backend = TestBackend.get();
        JsonObject app = backend.data.getAsJsonObject("shellApplications").getAsJsonObject("jasmis-bh");
        AppSessionStore store = AppSessionStore.getInstance();
        SessionStore.getInstance().setLanguage("en-us");
        store.setApplication(GsonHolder.getGson().fromJson(app, Application.class));
        store.setConcept(GsonHolder.getGson().fromJson(app.get("concept"), Concept.class));
        CartHelper.sharedPrefs = store.preferences;
        return backend;
    }

    public static MenuItem line(String id, double price, int quantity) {
        MenuItem item = new MenuItem();
        item.setId(id);
        item.setPrice(price);
        item.getAttributes().setQuantity(quantity);
        return item;
    }

    /** Chooses a paid extra of 0.5 for each id in the line's fries group. */
    public static void addPaidExtras(MenuItem line, String... ids) {
        for (String id : ids) {
            com.ixravel.solosdk.api.models.objects.ModifierItem extra = new com.ixravel.solosdk.api.models.objects.ModifierItem();
            extra.setId(id);
            extra.getAttributes().setPrice(0.5);
            extra.getAttributes().setQuantity(1);
            extra.getAttributes().setSelected(true);
            line.getFries().getModifierItems().add(extra);
        }
    }

    /** Saves the lines as the bag and opens it in its host (a BaseActivity with the manifest's MaterialComponents theme). */
    static CartFragment openBag(MenuItem... lines) {
        ArrayList<MenuItem> bag = new ArrayList<>(java.util.Arrays.asList(lines));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class);
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        BaseActivity activity = host.setup().get();
        CartFragment fragment = new CartFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The page a main-graph activity (MainActivity, NavigationActivity) shows. */
    static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentActivity activity) {
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** An item's page as the menu opens it (in NavigationActivity), its choices listed. */
    static MenuItemFragment openItem(String categoryId, String itemId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("navigation", R.id.nav_menu_item).putExtra("menu_category_id", categoryId)
                .putExtra("menu_item_id", itemId).putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        if (!ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof MenuItemFragment
                && ((MenuItemFragment) OrdersTesting.page(activity)).binding.modifierGroupsRecyclerView.getAdapter() != null, 10)) {
            throw new AssertionError("item page " + itemId);
        }
        return (MenuItemFragment) OrdersTesting.page(activity);
    }

    /** Taps the choice on an item page whose text starts with name. */
    static void tapModifier(MenuItemFragment item, String name) throws InterruptedException {
        OrdersTesting.layout(item.binding.modifierGroupsRecyclerView);
        View row = find(item.binding.modifierGroupsRecyclerView, name);
        if (row == null) throw new AssertionError("no choice " + name + " in " + OrdersTesting.texts(item.binding.modifierGroupsRecyclerView));
        while (!row.hasOnClickListeners() && row.findViewById(R.id.clickable_layout) == null) row = (View) row.getParent();
        (row.hasOnClickListeners() ? row : row.findViewById(R.id.clickable_layout)).performClick();
        ShellTesting.settle();
    }

    /** The visible text view under view whose text starts with start. */
    static TextView find(View view, String start) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return ShellTesting.waitFor(condition, 10);
    }
}
