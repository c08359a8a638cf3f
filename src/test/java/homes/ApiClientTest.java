package homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.cart.SessionStore;
import app.errors.ErrorMessages;
import app.prefs.ResponseCallback;
import backend.Backend;
import testing.TestBackend;

/** Requests reach the backend at backend.url with the app's headers, and answers come back parsed. */
@RunWith(testing.AppTestRunner.class)
public class ApiClientTest {
    private Backend backend;
    private Object success;
    private Object error;

    @After
    public void reset() {
        // The session singleton is static: leave none of this test's behind.
        SessionStore.instance = null;
        app.cart.AppHelper.instance = new app.cart.AppHelper();
    }

    @Before
    public void session() {
        backend = TestBackend.get();
        SessionStore store = new SessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Generic", 0);
        SessionStore.instance = store;
        store.setToken("token-1001");
    }

    /** The application's own jobs (the tracker) talk to the stand-in too: this test's last request. */
    private Backend.Request lastTo(String path) {
        synchronized (backend.received) {
            for (int i = backend.received.size() - 1; i >= 0; i--) {
                if (backend.received.get(i).path.endsWith(path)) return backend.received.get(i);
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && success == null && error == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            success = data;
        }

        @Override
        public void onError(Object e) {
            error = e;
        }
    };

    @Test
    public void loadsTheCustomerWithTheSessionHeaders() throws Exception {
        ApiClient.getInstance().loadCustomerData("1001", callback);
        await();
        assertNotNull(success);
        assertEquals("Sara", ((JSONObject) success).getJSONObject("data").getJSONObject("attributes").getString("first-name"));
        Backend.Request request = lastTo("customers/1001");
        assertEquals("Bearer token-1001", request.headers.get("authorization"));
        assertEquals("jasmis-bh", request.headers.get("solo-app"));
    }

    @Test
    public void anErrorAnswerComesBackWithItsDetail() throws Exception {
        ApiClient.getInstance().loadCustomerData("no-such-id", callback);
        await();
        assertNotNull(error);
        assertEquals("Sorry\nNo such customer", ErrorMessages.formatError("Sorry", error, null));
    }

    @Test
    public void aLanguageChangeReadsTheCustomerInTheNewLanguage() throws Exception {
        SessionStore.getInstance().setLanguage("fr");
        ApiClient.getInstance().updateCustomerLanguage("1001", "fr", callback);
        await();
        assertNotNull(success);
        Backend.Request request = lastTo("customers/1001");
        assertEquals("fr", request.headers.get("accept-language"));
        assertTrue(request.path.endsWith("customers/1001"));
        assertEquals("fr", app.cart.AppHelper.getInstance().getLanguage());
    }
}
