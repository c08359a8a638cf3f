package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixravel.base.BaseApplication;
import com.ixravel.database.AppDatabase;
import com.ixravel.util.hmac.HmacHeaderInterceptor;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import common.Fonts;
import network.ServiceFactory;
import okhttp3.Interceptor;
import utils.PreferencesHelper;
import utils.SettingsManager;

/**
 * The application class the manifest names starts as on a phone: the local database, the encrypted
 * session store, the cache, settings, fonts, the HTTP interceptors and the remote log's config.
 */
@RunWith(testing.AppTestRunner.class)
public class ShellApplicationTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void applicationFromManifestSetsUpTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertNotNull(AppDatabase.getInstance());
        assertTrue(AppDatabase.getInstance().getOpenHelper().getDatabaseName().endsWith("_db"));
        assertNotNull(SessionStore.instance.preferences);
        assertTrue(SessionStore.appContext instanceof BaseApplication);
        assertNotNull(AppSessionStore.instance.preferences);
        assertNotNull(SettingsManager.getInstance());
        assertNotNull(PreferencesHelper.preferences);
        assertNotNull(Fonts.instance.regular);
        boolean hmac = false;
        for (Interceptor i : ServiceFactory.instance.interceptors) hmac |= i instanceof HmacHeaderInterceptor;
        assertTrue(hmac);
        assertNotNull(ul.h_2.config);
        assertEquals(false, ql.c_2.a);
    }

    @Test
    public void encryptedSessionStoreKeepsValues() {
        SessionStore.instance.preferences.edit().putString("token", "t-123").commit();
        assertEquals("t-123", SessionStore.instance.preferences.getString("token", ""));
    }
}
