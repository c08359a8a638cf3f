package shell;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone has and Robolectric lacks, for the shell's tests (and the start): an AndroidKeyStore
 * (BaseApplication opens its encrypted preferences with a master key kept there; keys live in
 * memory here), the notification permission and exact alarms the splash asks for, and a wait for
 * the next screen while the backend stand-in answers.
 */
public final class ShellTesting {
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private ShellTesting() {
    }

    /** Registers the in-memory AndroidKeyStore; call before the application is created (@BeforeClass). */
    public static synchronized void installKeyStore() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new KeyStoreProvider());
        }
    }

    /**
     * Ends the app's Koin container: on a phone the application starts once a process, here once a
     * test, and Koin refuses a second start in the same process (call it in @After).
     */
    public static void endApp() {
        settle();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        forgetApp();
    }

    /**
     * As a process end would: the holders the application creates once a process go with it (the
     * next test's application creates them again over its own preferences and database), and no
     * screen stays in front. Also for @BeforeClass, after other classes' tests.
     */
    public static void forgetApp() {
        com.ixravel.database.AppDatabase.instance = null;
        app.cart.SessionStore.instance = null;
        app.cart.AppSessionStore.instance = null;
        app.prefs.AppStateHolder.instance = null;
        utils.SettingsManager.instance = null;
        app.cart.AppHelper.instance = new app.cart.AppHelper();
        com.ixravel.base.BaseActivity.currentActivity = null;
        com.ixravel.base.BaseActivity.currentBaseMainActivity = null;
        com.ixravel.main.MainActivity.instance = null;
        config.HeaderConfig.instance.appName = config.AppConfig.getAppKey();
    }

    /**
     * Lets the answers still on their way land in the test that asked for them (the main looper
     * runs until the stand-in has had no new request for two seconds, ten seconds at most).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1, quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int now = testing.TestBackend.get().received.size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Grants what the splash asks the user for. */
    public static void allowSplashPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Starts the app as a returning user (language and onboarding done): the screen the splash opens. */
    public static Intent startReturning() throws InterruptedException {
        app.cart.AppSessionStore.getInstance().preferences.edit().putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        allowSplashPermissions();
        org.robolectric.Robolectric.buildActivity(com.ixravel.splash.SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.ixravel.splash.SplashActivity.class)).setup();
        return nextScreen(20);
    }

    /** Runs the main looper until the app starts another screen (or the time runs out). */
    public static Intent nextScreen(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    public static Class<? extends Activity> screenOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    public static final class KeyStoreProvider extends Provider {
        public KeyStoreProvider() {
            super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
            put("KeyStore.AndroidKeyStore", MemoryKeyStore.class.getName());
            put("KeyGenerator.AES", AesKeyGenerator.class.getName());
        }
    }

    public static final class MemoryKeyStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return new Date();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(java.io.InputStream stream, char[] password) {
        }
    }

    /** Generates AES keys for a KeyGenParameterSpec and keeps them under its alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (keySize > 0) size = keySize;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(size);
                SecretKey key = aes.generateKey();
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
