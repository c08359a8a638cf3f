package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.OrdersRoutes;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import translation.Translations;

/** The main screen asks a signed-in customer to rate the last order once it is finished; the stand-in keeps the rating. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RatingPromptTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = OrdersTesting.signedIn();
        // the texts as the splash stores them
        try (java.io.InputStream in = new java.net.URL(backend.url() + "content/jasmis-bh.json").openStream()) {
            Translations.putString(AppSessionStore.getInstance().preferences, "Translations", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    @After
    public void settle() {
        ShellTesting.settle();
    }

    /** Customer 1's newest order, delivered; its id. */
    private String finishedOrder() {
        JsonObject order = OrdersTesting.order("pickup", "102", "Fries", 2, 1.0);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.FINISHED);
        }
        return order.get("id").getAsString();
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
    }

    private static RatingsBottomSheetDialogFragment sheet(MainActivity main) {
        return (RatingsBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment");
    }

    private JsonArray feedbacks(String orderId) {
        JsonArray out = new JsonArray();
        synchronized (backend) {
            for (JsonElement e : backend.data.getAsJsonArray("order-feedbacks")) {
                if (orderId.equals(e.getAsJsonObject().getAsJsonObject("attributes").get("order-id").getAsString())) out.add(e);
            }
        }
        return out;
    }

    /** A tap on the bar's star (its right part). */
    private static void tapStar(RatingBar bar, int star) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.1f) / bar.getNumStars();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void finishedLastOrderIsRatedFromTheMainScreen() throws Exception {
        String orderId = finishedOrder();
        MainActivity main = openMain();
        assertTrue(ShellTesting.waitFor(() -> sheet(main) != null && sheet(main).getView() != null, 10));
        RatingsBottomSheetDialogFragment sheet = sheet(main);
        OrdersTesting.layout(sheet.requireView());
        RecyclerView topics = sheet.requireView().findViewById(R.id.ratings_list);
        assertEquals("Food quality", OrdersTesting.texts(topics.getChildAt(0)));
        assertEquals("Delivery time", OrdersTesting.texts(topics.getChildAt(1)));
        tapStar(topics.getChildAt(0).findViewById(R.id.rating_bar), 4);
        tapStar(topics.getChildAt(1).findViewById(R.id.rating_bar), 2);
        sheet.requireView().findViewById(R.id.ratings_submit).performClick();

        assertTrue(ShellTesting.waitFor(() -> feedbacks(orderId).size() == 1, 10));
        JsonArray ratings = feedbacks(orderId).get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("ratings");
        assertEquals("1", ratings.get(0).getAsJsonObject().get("topic-id").getAsString());
        assertEquals(4, ratings.get(0).getAsJsonObject().get("rating").getAsInt());
        assertEquals(2, ratings.get(1).getAsJsonObject().get("rating").getAsInt());
        assertTrue(ShellTesting.waitFor(() -> "Thank you for rating your order.".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    /** An order the stand-in already holds a rating of is not asked about again. */
    @Test
    public void ratedOrderIsNotPromptedAgain() throws Exception {
        String orderId = finishedOrder();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "orders/" + orderId + "/feedbacks").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"ratings\":[{\"topic-id\":\"1\",\"rating\":5}]}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        c.getInputStream().close();

        MainActivity main = openMain();
        // the app has asked for the order's ratings; their answer has landed
        assertTrue(ShellTesting.waitFor(() -> {
            synchronized (backend.received) {
                return backend.received.stream().anyMatch(r -> r.path.endsWith("/orders/" + orderId + "/feedbacks"));
            }
        }, 10));
        ShellTesting.settle();
        assertNull(sheet(main));
    }
}
