package after;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static orders.OrdersTesting.texts;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.database.AppDatabase;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.promotions.views.PromotionFragment;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.contactsupport.ContactSupportFragment;
import backend.Backend;
import backend.routes.OrdersRoutes;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/**
 * After the order, through the app's own screens against the backend stand-in: reordering a
 * delivered order puts its items back in the bag; notifications open their target and swipe open
 * to delete; the promotions list and applying one; contact support; redeemed loyalty points as a
 * QR code.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AfterOrderTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = OrdersTesting.signedIn();
        AppSessionStore.getInstance().setMenuId("1");
        AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());
    }

    /** A delivered pickup order of customer 1: two of one menu item. */
    private JsonObject deliveredOrder(String itemId, String name) {
        JsonObject order = OrdersTesting.order("pickup", itemId, name, 2, 1.0);
        order.getAsJsonObject("attributes").addProperty("reorderable", true);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.FINISHED);
        }
        return order;
    }

    /** The delivered order's page, with the menu synced and the branch chosen as the app's start leaves them; its reorder button once shown. */
    private View reorderButton(JsonObject order) throws Exception {
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        assertTrue(ShellTesting.waitFor(() -> AppDatabase.getInstance().getAllergenDao().getItem("101", "102") != null, 10));
        try (java.io.InputStream in = new java.net.URL(backend.url() + "locations/1").openStream()) {
            AppSessionStore.getInstance().setOrderStore(Store.Companion.parseStore(new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data")));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order);
        intent.putExtra("order_id", order.get("id").getAsString());
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        View reorder = OrdersTesting.page(activity).requireView().findViewById(R.id.reorder);
        assertTrue(ShellTesting.waitFor(() -> reorder.getVisibility() == View.VISIBLE, 10));
        return reorder;
    }

    @Test
    public void reorderPutsThePastOrdersItemsInTheBag() throws Exception {
        reorderButton(deliveredOrder("102", "Fries")).performClick();
        assertTrue(ShellTesting.waitFor(() -> !AppSessionStore.getInstance().getCartMenuItems().isEmpty(), 10));
        MenuItem line = (MenuItem) AppSessionStore.getInstance().getCartMenuItems().get(0);
        assertEquals("102", line.getId());
        assertEquals(2, line.getAttributes().getQuantity());
    }

    /** An order placed at checkout shows its items by name; once finished it can be ordered again. */
    @Test
    public void aCheckoutOrderShowsItsItemsAndIsReorderedOnceFinished() throws Exception {
        JsonObject order = OrdersTesting.placedCashOrder();
        AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());
        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.FINISHED);
        }
        View reorder = reorderButton(order);
        // the items' rows come with the order's details, which may follow the button
        boolean named = ShellTesting.waitFor(() -> {
            OrdersTesting.layout(reorder.getRootView());
            return texts(reorder.getRootView()).contains("Mixed Grill Platter");
        }, 10);
        assertTrue(texts(reorder.getRootView()), named);
        // as placing the order left it: no branch chosen
        AppSessionStore.getInstance().setOrderStore(null);
        reorder.performClick();
        assertTrue(ShellTesting.waitFor(() -> !AppSessionStore.getInstance().getCartMenuItems().isEmpty(), 10));
        assertEquals("101", ((MenuItem) AppSessionStore.getInstance().getCartMenuItems().get(0)).getId());
        // under the order's branch
        assertEquals("1", String.valueOf(AppSessionStore.getInstance().getOrderStore().getId()));
    }

    /** A tap on a notification opens what it is about (its order); a swipe shows its delete, whose tap deletes it. */
    @Test
    public void aNotificationOpensItsOrderAndASwipeDeletesIt() throws Exception {
        String customer = account.AccountTesting.registered(backend, "Nora Notes", "35990002", "secret12");
        account.AccountTesting.signedIn(backend, customer);
        JsonObject order = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        order.getAsJsonObject("attributes").addProperty("customer-id", customer);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
            OrdersRoutes.notify(backend.data, order, "Received");
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.IN_KITCHEN);
        }
        NavigationActivity activity = OrdersTesting.open(R.id.nav_notifications);
        RecyclerView list = activity.findViewById(R.id.rvNotif);
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        OrdersTesting.layout(list);
        touch(list, list.getChildAt(0), 0.5f, 0.5f);
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof com.ixravel.history.views.OrderFragment, 10));
        assertEquals(order.get("id").getAsString(), ((com.ixravel.history.views.OrderFragment) OrdersTesting.page(activity)).orderId);

        NavigationActivity again = OrdersTesting.open(R.id.nav_notifications);
        RecyclerView rows = again.findViewById(R.id.rvNotif);
        assertTrue(ShellTesting.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10));
        OrdersTesting.layout(rows);
        View row = rows.getChildAt(1);
        // the delete lies under the row until the row is swiped open
        swipe(rows, row);
        assertTrue(row.findViewById(R.id.foregroundRow).getTranslationX() < 0);
        assertEquals(2, notificationsOf(customer));
        touch(rows, row.findViewById(R.id.clDelete), 0.5f, 0.5f);
        assertTrue(ShellTesting.waitFor(() -> notificationsOf(customer) == 1, 10));
    }

    private int notificationsOf(String customer) {
        synchronized (backend) {
            int n = 0;
            for (com.google.gson.JsonElement e : backend.data.getAsJsonArray("notifications")) {
                if (e.getAsJsonObject().has("customer-id") && customer.equals(e.getAsJsonObject().get("customer-id").getAsString())) n++;
            }
            return n;
        }
    }

    /** A finger down and up on the list at a point of one of its views (fractions of its size). */
    public static void touch(RecyclerView list, View view, float fx, float fy) {
        android.graphics.Rect at = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, at);
        float x = at.left + view.getWidth() * fx;
        float y = at.top + view.getHeight() * fy;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn across the list's row from its end towards its start. */
    private static void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getWidth() * 0.9f, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, row.getWidth() * 0.5f, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, row.getWidth() * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An item the menu no longer has: the user is told which, and nothing goes in the bag. */
    @Test
    public void reorderRefusesItemsNoLongerOnTheMenu() throws Exception {
        reorderButton(deliveredOrder("999", "Old Burger")).performClick();
        assertTrue(ShellTesting.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Old Burger"), 10));
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    /** The promotions page lists the campaigns; the one at position is opened and redeemed; the page then shown. */
    private NavigationActivity redeem(int position) throws Exception {
        NavigationActivity activity = OrdersTesting.open(R.id.nav_promotions);
        PromotionsFragment promotions = (PromotionsFragment) OrdersTesting.page(activity);
        RecyclerView list = promotions.requireView().findViewById(R.id.promotions_list);
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        list.scrollToPosition(position);
        OrdersTesting.layout(list);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof PromotionFragment, 5));
        PromotionFragment promotion = (PromotionFragment) OrdersTesting.page(activity);
        promotion.requireView().findViewById(R.id.avail).performClick();
        // the bag opens with it
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof CartFragment, 10));
        return activity;
    }

    @Test
    public void promotionsListAndOneIsApplied() throws Exception {
        redeem(0);
        assertEquals("WEEKEND20", AppSessionStore.getInstance().getCampaignPromo().getId());
    }

    /** An item promotion brings its item from the menu, at the promotion's price, as the bag's promotion line. */
    @Test
    public void anItemPromotionAddsItsItem() throws Exception {
        redeem(1);
        assertEquals("FREEFRIES", AppSessionStore.getInstance().getCampaignPromo().getId());
        assertEquals("102", AppSessionStore.getInstance().getCampaignPromotionMenuItem().getId());
    }

    /** A campaigns answer without promotions ("included"): the promotions page lists its campaigns in place of the earlier ones. */
    @Test
    public void campaignsAnsweredWithoutPromotionsAreListed() throws Exception {
        NavigationActivity activity = OrdersTesting.open(R.id.nav_promotions);
        PromotionsFragment promotions = (PromotionsFragment) OrdersTesting.page(activity);
        RecyclerView list = promotions.requireView().findViewById(R.id.promotions_list);
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        JsonObject answer = new JsonObject();
        com.google.gson.JsonArray campaigns = new com.google.gson.JsonArray();
        campaigns.add(backend.data.getAsJsonArray("campaigns").get(1));
        answer.add("data", campaigns);
        new app.checkout4.CheckoutCallback(promotions.presenter, 11).onSuccess(answer);
        OrdersTesting.layout(list);
        assertEquals("Free fries|Free fries", texts(list));
    }

    /** The coupons page lists the campaigns, with no empty message beside them. */
    @Test
    public void couponsPageListsTheCoupons() throws Exception {
        NavigationActivity activity = OrdersTesting.open(R.id.nav_digital_coupons);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.isShown(), 10));
        assertTrue(!activity.findViewById(R.id.empty_title).isShown() && !activity.findViewById(R.id.empty_subtitle).isShown());
    }

    /** Contact us in the side menu: the concept's email gets a message composed to it, its number a call. */
    @Test
    public void contactSupportWritesToTheConceptAndCallsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        main.findViewById(R.id.sidebar_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactSupportFragment sheet = (ContactSupportFragment) main.getSupportFragmentManager().findFragmentByTag(ContactSupportFragment.class.getName());
        TextView email = sheet.requireView().findViewById(R.id.contact_support_email);
        tap(email);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertArrayEquals(new String[]{"care@jasmis.example"}, message.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Jasmis Bahrain: Contact Support", message.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(sheet.requireView().findViewById(R.id.contact_support_phone));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:80008000", call.getDataString());
    }

    private static void tap(TextView link) {
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
    }

    /** Redeemed points show as a QR code with the redemption's code for the cashier. */
    @Test
    public void redeemedPointsShowAsAQrCode() throws Exception {
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        assertTrue(ShellTesting.waitFor(() -> texts(loyalty.getWindow().getDecorView()).contains("PTS"), 10));
        loyalty.findViewById(R.id.btnRedeem).performClick();
        ShellTesting.waitFor(() -> loyalty.dialog != null && loyalty.dialog.getView() != null, 5);
        ((EditText) loyalty.dialog.getView().findViewById(R.id.pointsInSar)).setText("1");
        loyalty.dialog.getView().findViewById(R.id.btn_apply).performClick();
        Intent[] started = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (started[0] = shadowOf(loyalty).getNextStartedActivity()) != null, 10));
        assertEquals(LoyaltyQrActivity.class.getName(), started[0].getComponent().getClassName());

        LoyaltyQrActivity qr = Robolectric.buildActivity(LoyaltyQrActivity.class, started[0]).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.loyalty_qr_image)).getDrawable());
        assertTrue(texts(qr.getWindow().getDecorView()), texts(qr.getWindow().getDecorView()).contains(started[0].getStringExtra("code")));
    }
}
