package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.AccountTesting;
import app.cart.AppSessionStore;
import backend.Backend;
import testing.TestBackend;

/**
 * A signed-in customer starts the app again: the splash asks for the customer's newest order, keeps
 * the answer as the consumer data and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningCustomerStartTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        ShellTesting.forgetApp();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void signedInCustomerStartsOnTheMainScreen() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Noor", "97337700555", "secret123");
        AccountTesting.signedIn(backend, id);
        assertEquals(MainActivity.class, ShellTesting.screenOf(ShellTesting.startReturning()));
        boolean askedOrders = false;
        synchronized (TestBackend.get().received) {
            for (Backend.Request r : TestBackend.get().received) askedOrders |= r.path.equals("/customers/" + id + "/orders");
        }
        assertTrue(askedOrders);
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().preferences.getString("consumer_data", "").contains("number-of-orders"), 10));
    }
}
