package paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.routes.PaymentRoutes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jasmisbahrain.android.R;
import com.peldalio.sdk.android.common.IntentType;
import com.peldalio.sdk.android.core.IntentContract;
import com.peldalio.sdk.android.core.PeldaLioSDKBuilder;
import com.peldalio.sdk.android.model.IntentDetails;
import com.peldalio.sdk.android.payment.PaymentActivity;
import com.peldalio.sdk.android.result.ResultType;

import java.util.function.BooleanSupplier;

import kotlin.Triple;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.TestBackend;

/** The payment SDK's payment screen, opened as the app opens it (IntentContract), against the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PeldaLioPaymentTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        PaymentRoutes.approves = false;
        PeldaLioSDKBuilder.INSTANCE.build();
    }

    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
    }

    @Test
    public void cardPaymentIsDeclinedByTheProvider() {
        String id = PaymentRoutes.createIntent(backend, 10.5, "BHD", "order-1").get("id").getAsString();
        Activity screen = open(id);
        click(screen, "Credit / debit card");
        typeCard(screen);
        waitFor(screen::isFinishing);

        IntentDetails result = result(screen);
        assertEquals("FAILED", result.getTransaction().getStatus());
        assertEquals("UNPROCESSED", intent(id).get("status").getAsString());
        assertEquals("FAILED", lastTransaction().get("trx_status").getAsString());
    }

    @Test
    public void cardPaymentIsPaidWhenTheProviderApproves() {
        PaymentRoutes.approves = true;
        String id = PaymentRoutes.createIntent(backend, 7.25, "BHD", "order-2").get("id").getAsString();
        Activity screen = open(id);
        click(screen, "Credit / debit card");
        typeCard(screen);
        waitFor(screen::isFinishing);

        IntentDetails result = result(screen);
        assertEquals("SUCCESSFUL", result.getTransaction().getStatus());
        assertEquals(7.25, result.getTransaction().getAmount(), 0.001);
        assertEquals("PROCESSED", intent(id).get("status").getAsString());
    }

    @Test
    public void savedCardAsksForTheCvvAndTheProviderRejectsAWrongOne() {
        String id = PaymentRoutes.createIntent(backend, 3.0, "BHD", "order-3").get("id").getAsString();
        Activity screen = open(id);
        int before = transactions().size();
        click(screen, "Visa •••• 4242");
        EditText cvv = screen.findViewById(R.id.peldalio_cvv);
        assertEquals(View.VISIBLE, cvv.getVisibility());
        assertEquals("Enter the card's CVV", ((TextView) screen.findViewById(R.id.peldalio_message)).getText().toString());
        assertEquals(before, transactions().size());

        cvv.setText("12a");
        click(screen, "Visa •••• 4242");
        assertEquals(before, transactions().size());

        cvv.setText("123");
        click(screen, "Visa •••• 4242");
        waitFor(screen::isFinishing);
        assertEquals("FAILED", result(screen).getTransaction().getStatus());
        assertEquals(before + 1, transactions().size());
    }

    private Activity open(String intentId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new IntentContract().createIntent(app, new Triple<>(intentId, IntentType.Payment, ResultType.CALLBACK));
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, launch).setup();
        Activity activity = controller.get();
        waitFor(() -> find(activity.findViewById(R.id.peldalio_methods), "Credit / debit card") != null);
        return activity;
    }

    private static void click(Activity activity, String text) {
        Button button = find(activity.findViewById(R.id.peldalio_methods), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        idleFor(300);
    }

    /** The card method's card form, once shown: a card typed in and paid. */
    private static void typeCard(Activity activity) {
        View form = activity.findViewById(R.id.peldalio_methods);
        waitFor(() -> field(form, "Card number") != null);
        field(form, "Name on card").setText("Sara Ali");
        field(form, "Card number").setText("4242424242424242");
        field(form, "MM / YY").setText("12 / 30");
        field(form, "CVV").setText("123");
        click(activity, "Pay");
    }

    private static EditText field(View root, String hint) {
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = field(((ViewGroup) root).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        return null;
    }

    private static IntentDetails result(Activity activity) {
        Intent data = shadowOf(activity).getResultIntent();
        IntentDetails details = new IntentContract().parseResult(shadowOf(activity).getResultCode(), data);
        assertNotNull("no result", details);
        return details;
    }

    private JsonObject intent(String id) {
        return backend.data.getAsJsonObject("peldalio").getAsJsonObject("intents").getAsJsonObject(id);
    }

    private JsonArray transactions() {
        return backend.data.getAsJsonObject("peldalio").getAsJsonArray("transactions");
    }

    private JsonObject lastTransaction() {
        JsonArray all = transactions();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static Button find(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = find(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The SDK's client answers on a background thread and posts to the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) idleFor(25);
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idleFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
