package homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api2.ApiClient;
import app.cart.SessionStore;
import app.errors.ErrorMessages;
import app.prefs.ResponseCallback;
import backend.Backend;
import testing.TestBackend;

/** Requests reach the backend at backend.url with the app's headers, and answers come back parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private Backend backend;
    private Object success;
    private Object error;

    @Before
    public void session() {
        backend = TestBackend.get();
        SessionStore store = new SessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Generic", 0);
        SessionStore.instance = store;
        store.setToken("token-1001");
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
        Backend.Request request = backend.received.get(backend.received.size() - 1);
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
}
