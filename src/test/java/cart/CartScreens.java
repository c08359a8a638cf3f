package cart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;
import backend.Backend;
import json.GsonHolder;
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

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
