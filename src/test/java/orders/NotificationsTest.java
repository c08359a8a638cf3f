package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseApplication;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.campaign.CampaignPresenter;
import app.cart.AppSessionStore;
import org.robolectric.RuntimeEnvironment;
import app.campaign.NotificationsView;
import shell.ShellTesting;
import testing.TestBackend;

/**
 * Notifications, through the app's CampaignPresenter and its response callbacks against the
 * backend stand-in: the signed-in customer's list pages in, a notification opens with its deep link
 * target, deleting one (or all) reloads the list without it; a guest gets none. From the main
 * screen, a notification's own page deletes it.
 */
@RunWith(testing.AppTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationsTest {
    private Backend backend;
    private final Screen screen = new Screen();

    /** Records what the presenter shows. */
    static final class Screen implements NotificationsView {
        final List<List<Notification>> lists = new ArrayList<>();
        int totalPages = -1;
        NotifData opened;
        int deleted;
        final List<String> errors = new ArrayList<>();

        @Override public void showCampaign(Campaign campaign) { }
        @Override public void showError(String message) { errors.add(message); }
        @Override public void showNotifications(LinkedList<Notification> notifications, int totalPages) {
            lists.add(new ArrayList<>(notifications));
            this.totalPages = totalPages;
        }
        @Override public void showNotification(NotifData data) { opened = data; }
        @Override public void showNotifDataError() { deleted++; }
        @Override public void logEvent(String eventName, HashMap params, String label, double value) { }
        @Override public void setCartExpiry() { }
        @Override public void setPresenter(Object presenter) { }
        @Override public void setupFonts() { }
        @Override public void setupTranslations() { }
        @Override public void setupViews() { }
    }

    @After
    public void end() {
        ShellTesting.endApp();
    }

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // the session store the app's start sets up
        AppSessionStore store = new AppSessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", 0);
        AppSessionStore.instance = store;
        // customer 1001 (account.json's) signed in
        app.cart.SessionStore session = new app.cart.SessionStore();
        session.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Session", 0);
        app.cart.SessionStore.instance = session;
        session.setToken("token-1001");
        synchronized (backend) {
            JsonArray notifications = new JsonArray();
            for (int i = 1; i <= 3; i++) notifications.add(notification("n" + i, "Offer " + i, i == 2 ? "order" : "promotions", i == 2 ? "1001" : "WEEKEND20"));
            // another customer's
            JsonObject theirs = notification("n9", "Theirs", "order", "1002");
            theirs.addProperty("customer-id", "1");
            notifications.add(theirs);
            backend.data.add("notifications", notifications);
        }
    }

    private static JsonObject notification(String id, String title, String linkType, String linkValue) {
        JsonObject deeplink = new JsonObject();
        deeplink.addProperty("type", linkType);
        deeplink.addProperty("value", linkValue);
        JsonObject data = new JsonObject();
        data.add("deeplink", deeplink);
        JsonObject translated = new JsonObject();
        translated.addProperty("en-us", title);
        JsonObject attributes = new JsonObject();
        attributes.add("title", translated);
        attributes.add("message", translated);
        attributes.add("deeplink", deeplink);
        attributes.addProperty("read", false);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("type", "notifications");
        n.addProperty("customer-id", "1001");
        n.addProperty("title", title);
        n.addProperty("body", title);
        n.addProperty("read", false);
        n.add("data", data);
        n.add("attributes", attributes);
        return n;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsThenOpensThenDeletesNotifications() throws Exception {
        CampaignPresenter presenter = new CampaignPresenter(screen);

        presenter.loadNotifications(1);
        waitUntil(() -> !screen.lists.isEmpty());
        assertEquals(3, screen.lists.get(0).size());
        assertEquals(1, screen.totalPages);
        Notification second = screen.lists.get(0).get(1);
        assertEquals("Offer 2", second.getTitle());
        // its target: the order it is about
        assertEquals("order", second.getNotifData().getDeeplink().getType());
        assertEquals("1001", second.getNotifData().getDeeplink().getValue());

        // deleting one: the stand-in drops it and the list reloads from page 1
        presenter.deleteNotification(1);
        waitUntil(() -> screen.deleted > 0);
        assertEquals(1, screen.deleted);
        synchronized (backend) {
            for (JsonElement e : backend.data.getAsJsonArray("notifications")) {
                assertTrue(!"n2".equals(e.getAsJsonObject().get("id").getAsString()));
            }
        }
        presenter.notifications.clear();
        presenter.loadNotifications(1);
        waitUntil(() -> screen.lists.size() > 1);
        assertEquals(2, screen.lists.get(1).size());

        // clearing all: the customer's, the other customer's stay
        presenter.deleteAllNotifications();
        waitUntil(() -> { synchronized (backend) { return backend.data.getAsJsonArray("notifications").size() == 1; } });
        synchronized (backend) {
            assertEquals(1, backend.data.getAsJsonArray("notifications").size());
        }
        assertTrue(screen.errors.isEmpty());
    }

    /** A guest (no customer's token) gets no one's notifications. */
    @Test
    public void aGuestGetsNoNotifications() throws Exception {
        app.cart.SessionStore.getInstance().setToken("");
        new CampaignPresenter(screen).loadNotifications(1);
        waitUntil(() -> !screen.lists.isEmpty());
        assertEquals(0, screen.lists.get(0).size());
    }

    /** From the main screen's side menu: a notification without a link opens its page, whose Delete removes it at the stand-in and goes back to the list without it. */
    @Test
    @Config(application = BaseApplication.class)
    public void aNotificationsPageDeletesIt() throws Exception {
        account.AccountTesting.signedIn(account.AccountTesting.started(), "1001");
        synchronized (backend) {
            backend.data.getAsJsonArray("notifications").add(notification("n4", "Hello", null, null));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.getSidebar().notifications.performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(ShellTesting.waitFor(() -> (list[0] = list(main)) != null && list[0].getAdapter().getItemCount() == 4, 10));
        OrdersTesting.layout(list[0]);
        after.AfterOrderTest.touch(list[0], list[0].getChildAt(3), 0.5f, 0.5f);
        com.google.android.material.button.MaterialButton delete = main.getTopBar().customActionButton;
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_notification && delete.isShown(), 10));
        assertEquals("Delete", delete.getText().toString());

        delete.performClick();
        assertTrue(ShellTesting.waitFor(() -> (list[0] = list(main)) != null && list[0].getAdapter().getItemCount() == 3, 10));
        synchronized (backend) {
            for (JsonElement e : backend.data.getAsJsonArray("notifications")) {
                assertTrue(!"n4".equals(e.getAsJsonObject().get("id").getAsString()));
            }
        }

        // back on the list, Clear all, which leaves with the list; then it asks, and YES clears the customer's notifications
        assertTrue(ShellTesting.waitFor(() -> delete.isShown() && "Clear all".equals(delete.getText().toString()), 10));
        main.navController.navigateUp();
        assertTrue(!delete.isShown());
        main.getSidebar().notifications.performClick();
        assertTrue(ShellTesting.waitFor(() -> delete.isShown() && "Clear all".equals(delete.getText().toString()), 10));
        delete.performClick();
        ShellTesting.settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(ShellTesting.waitFor(() -> !delete.isShown(), 10));
        synchronized (backend) {
            assertEquals(1, backend.data.getAsJsonArray("notifications").size());
        }
    }

    /** The notifications list the main screen shows, if that is its page. */
    private static RecyclerView list(MainActivity main) {
        if (main.navController.getCurrentDestination().getId() != R.id.nav_notifications) return null;
        android.view.View page = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment().getView();
        return page == null ? null : page.findViewById(R.id.rvNotif);
    }
}
