package paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.routes.PaymentRoutes;

import com.beldedor.android.sdk.PaymentConfig;
import com.beldedor.android.sdk.PaymentResult;
import com.beldedor.android.sdk.PaymentSheet;
import com.google.gson.JsonArray;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;

/** The card form of the beldedor SDK against the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BeldedorPaymentSheetTest {
    private Backend backend;
    private final AtomicReference<PaymentResult> result = new AtomicReference<>();

    @Before
    public void setUp() {
        backend = TestBackend.get();
        PaymentRoutes.approves = false;
    }

    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
    }

    @Test
    public void cardIsDeclinedByTheProvider() {
        View form = present(1250);
        fill(form, "Sara Ali", "4111111111111111", "12/30", "123");
        click(form, "Pay");
        waitForResult();
        PaymentResult.Completed done = (PaymentResult.Completed) result.get();
        assertEquals("failed", done.getPayment().getStatus());
        assertEquals("DECLINED", last().get("source").getAsJsonObject().get("message").getAsString());
        assertEquals(1250, last().get("amount").getAsInt());
        assertEquals("order-7", last().getAsJsonObject("metadata").get("reference").getAsString());
    }

    @Test
    public void cardIsPaidWhenTheProviderApproves() {
        PaymentRoutes.approves = true;
        View form = present(500);
        fill(form, "Sara Ali", "4111111111111111", "01/31", "321");
        click(form, "Pay");
        waitForResult();
        assertEquals("paid", ((PaymentResult.Completed) result.get()).getPayment().getStatus());
    }

    @Test
    public void expiredCardIsRefusedBeforeAnyCharge() {
        int before = payments().size();
        View form = present(500);
        fill(form, "Sara Ali", "4111111111111111", "01/20", "321");
        click(form, "Pay");
        assertNotNull(find(form, TextView.class, "Expiry date is invalid"));
        assertEquals(before, payments().size());
        assertEquals(null, result.get());
    }

    private View present(int amount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentConfig config = new PaymentConfig("pk_test_1", amount, "BHD", "Order Id order-7",
                Map.of("reference", "order-7", "items", "Burger"), "https://api.beldedor.com", false, false);
        new PaymentSheet(activity, result::set, config).present();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    private static void fill(View form, String name, String number, String expiry, String cvc) {
        String[] values = {name, number, expiry, cvc};
        String[] hints = {"Name on card", "Card number", "MM / YY", "CVC"};
        for (int i = 0; i < hints.length; i++) find(form, EditText.class, hints[i]).setText(values[i]);
    }

    private static void click(View form, String text) {
        find(form, Button.class, text).performClick();
    }

    /** The view of that type whose hint or text is the given one. */
    private static <T extends TextView> T find(View root, Class<T> type, String label) {
        if (type.isInstance(root)) {
            TextView v = (TextView) root;
            if (label.equals(String.valueOf(v.getHint())) || label.equals(v.getText().toString())) {
                return type.cast(root);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void waitForResult() {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", result.get() != null);
    }

    private JsonArray payments() {
        if (!backend.data.has("beldedor")) backend.data.add("beldedor", new JsonArray());
        return backend.data.getAsJsonArray("beldedor");
    }

    private com.google.gson.JsonObject last() {
        JsonArray all = payments();
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
