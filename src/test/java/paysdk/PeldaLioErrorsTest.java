package paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import backend.routes.PaymentRoutes;

import com.peldalio.sdk.android.common.IntentType;
import com.peldalio.sdk.android.core.PeldaLioSDK;
import com.peldalio.sdk.android.core.PeldaLioSDKBuilder;
import com.peldalio.sdk.android.model.IntentDetails;
import com.peldalio.shared.datasource.network.model.common.MethodMetaData;
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType;
import com.peldalio.shared.errorhandling.AppException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.TestBackend;

/** The SDK's calls and how the provider's error answers reach the caller (NetworkErrorMapper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PeldaLioErrorsTest {
    private Backend backend;
    private PeldaLioSDK sdk;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        PaymentRoutes.approves = false;
        sdk = PeldaLioSDKBuilder.INSTANCE.build();
    }

    @Test
    public void unknownIntentGivesTheProvidersNotFound() throws Exception {
        AtomicReference<AppException> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        sdk.getIntentDetails("pi_missing", IntentType.Payment, details -> {
            done.countDown();
            return Unit.INSTANCE;
        }, e -> {
            error.set(e);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(error.get());
        assertEquals(Integer.valueOf(404), error.get().getStatusCode());
        assertEquals("Intent not found", error.get().getMessage());
    }

    @Test
    public void savedCardWithoutCvvGivesTheFieldError() throws Exception {
        String id = PaymentRoutes.createIntent(backend, 4.0, "BHD", "order-9").get("id").getAsString();
        AtomicReference<AppException> error = new AtomicReference<>();
        AtomicReference<IntentDetails> paid = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        sdk.proceedWithMethod(id, IntentType.Payment, "ctok_visa4242", MethodType.SAVE_CARD, new MethodMetaData(null),
                (methods, details) -> {
                    paid.set(details);
                    done.countDown();
                    return Unit.INSTANCE;
                }, e -> {
                    error.set(e);
                    done.countDown();
                    return Unit.INSTANCE;
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(paid.get());
        assertEquals(Integer.valueOf(400), error.get().getStatusCode());
        assertEquals("Invalid CVV", error.get().getMessage());
        assertEquals("Enter the card's CVV.", error.get().getErrors().get(0));
    }

    @Test
    public void noServerGivesANoConnectionError() throws Exception {
        String url = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        try {
            PeldaLioSDK offline = PeldaLioSDKBuilder.INSTANCE.build();
            AtomicReference<AppException> error = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            offline.getIntentMethods("pi_any", IntentType.Payment, methods -> {
                done.countDown();
                return Unit.INSTANCE;
            }, e -> {
                error.set(e);
                done.countDown();
                return Unit.INSTANCE;
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("No connection to the payment server", error.get().getMessage());
            assertNull(error.get().getStatusCode());
        } finally {
            System.setProperty("backend.url", url);
        }
    }
}
