package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.jasmisbahrain.android.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsHolder;
import app.auth.listeners.SignInFragment;
import app.cart.AppSessionStore;
import backend.Backend;
import config.AppConfig;
import json.GsonHolder;
import testing.TestBackend;

/**
 * Analytics as the app sends them: a customer signs in on the sign-in screen, and the sign-in's
 * callbacks register the consumer profile and track "login" on the app's tracking client.
 */
@RunWith(testing.AppTestRunner.class)
public class AnalyticsEventsTest {
    /** The last message of the event tracked since the given count of messages. */
    private static JSONObject tracked(String event, int since) throws Exception {
        java.util.List<JSONObject> messages = AnalyticsHolder.client.messages;
        for (int i = messages.size() - 1; i >= since; i--) {
            if (event.equals(messages.get(i).getString("event"))) return messages.get(i);
        }
        return null;
    }

    @Test
    public void signInTracksLoginWithTheConsumerProfile() throws Exception {
        account.AccountTesting.started();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("sign_in", true);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthFragment auth = (AuthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getFragments().get(0);
        View page = null;
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) page = f.requireView();
        }
        ((EditText) page.findViewById(R.id.phone_number)).setText("33334444");
        ((EditText) page.findViewById(R.id.password)).setText("secret123");
        // the client lives as long as the process: read only what this sign-in tracks
        int before = AnalyticsHolder.client.messages.size();
        page.findViewById(R.id.sign_in).performClick();

        for (int i = 0; i < 100 && tracked("login", before) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        JSONObject login = tracked("login", before);
        assertNotNull("login tracked", login);
        JSONObject properties = login.getJSONObject("properties");
        assertEquals("1001", properties.getString("consumer_id"));
        assertEquals(AppConfig.appKey(), properties.getString("business_reference"));
        assertEquals(AppSessionStore.getInstance().getConcept().getLabel(), properties.getString("business_name"));
        assertTrue(login.toString(), properties.has("consumer_number_of_orders"));
        assertTrue(login.toString(), properties.getString("distinct_id").startsWith("$device:"));
    }
}
