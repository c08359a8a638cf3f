/*
 * Runs the app's launch screen. onCreate binds the views, registers the permission and settings
 * launchers, routes a deep link from a notification payload, and moves stored credentials once
 * from older preference files into SessionStore. Startup then goes on through continueStartup,
 * either directly below API 33 or after the notification and exact-alarm checks. continueStartup
 * reads the launch extras, sets up the logo, background or video, starts the zoom-in animation,
 * configures remote config, and refreshes the session or logs in. navigateNext picks the next
 * screen (language, onboarding or main) and hands its intent to a delayed runnable or to the
 * zoom-out animation. Boolean fields such as navigated, videoStarted, fromRecreate and skipSetup
 * are shared state that guards or skips these steps.
 */
package com.ixravel.splash;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.compose.ui.platform.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.api2.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.util.obfuscator.Keychain;
import com.ixravel.util.obfuscator.ObfuscatorKt;

import config.AppConstants;

import app.order.AppSettingsDialogListener;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.UUID;

import json.GsonHolder;

import network.ServiceFactory;

import app.routing.DynamicLinks;

import security.RootDetector;

import app.api3.ApplicationApi;

import config.AppConfig;

import app.config.RemoteConfig;
import app.splash.ResponseCallback;
import app.splash.SplashCallback;
import app.splash.SplashExitDialogListener;
import app.splash.SplashMediaCompletionListener;
import app.splash.SplashMediaPreparedListener;
import app.splash.SplashPermissionDialogListener;
import app.splash.SplashPermissionRunnable;
import app.splash.SplashPresenter;
import app.splash.SplashResultListener;
import app.splash.SplashStartRunnable;
import app.splash.SplashStateContract;
import app.splash.SplashTask;
import app.splash.SplashViewContract;

import startup.StartupRunnable;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;


public class SplashActivity extends BaseActivity implements SplashStateContract {

    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Launched only on API 33+ when POST_NOTIFICATIONS is not yet granted; registered in onCreate
     * and cleared in onDestroy.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Its results go to SplashResultListener; it is cleared in onDestroy.
     */
    public ActivityResultLauncher<android.content.Intent> settingsLauncher;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.vvSplash)
    VideoView vvSplash;

    @BindView(R.id.videoOverlay)
    View videoOverlay;

    @BindView(R.id.background)
    ImageView background;

    /**
     * Set in onCreate to a SplashPresenter. Several methods cast it back to SplashPresenter, so a
     * different SplashViewContract passed to setPresenter would make those casts throw
     * ClassCastException.
     */
    public SplashViewContract presenter;
    /**
     * Read from the "fromChangeLanguage" extra; setupViews uses it to start the logo at 4x scale,
     * and continueStartup clears it after that first setup.
     */
    public boolean fromChangeLanguage = false;
    public boolean fromConcepts = false;
    /**
     * Read from the "recreate" extra that recreate() sets. It blocks the zoom-in and swaps the
     * zoom-out for the shrink-and-fade set.
     */
    public boolean fromRecreate = false;
    /**
     * When true, navigateNext keeps AppConstants.savedExtras instead of clearing them.
     */
    public boolean fromRouter = false;
    public boolean logoEnabled = true;
    public boolean skipSetup = false;
    /**
     * Set by the first navigateNext call, so later calls return without starting a second
     * activity.
     */
    public boolean navigated = false;
    /**
     * Stops setupViews from restarting the video on a repeat call, and lets startVideoAndProceed
     * resume playback only when the video was started.
     */
    public boolean videoStarted = false;
    public MediaController mediaController;
    /**
     * Checked before vvSplash.pause in onPause, and released and cleared in onDestroy; both happen
     * only when video splash is enabled.
     */
    public MediaPlayer mediaPlayer;
    /**
     * When true, navigateNext starts the next activity after a 500 ms delay instead of through the
     * zoom-out animation.
     */
    public boolean forceDelay = false;
    /**
     * True only when navigateNext's intent targets MainActivity; the language and onboarding paths
     * reset it to false.
     */
    public boolean openingMain;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding has to happen before any use of the @BindView fields, such as setupViews reached
        // through continueStartup later in this method.
        ButterKnife.bind(this);

        // ActivityResult launchers must be registered before the activity is started, which is why
        // this happens in onCreate. The callback ignores the grant result and moves on to the
        // exact-alarm check either way.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> checkExactAlarmPermission());
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SplashResultListener(this));

        // set presenter
        presenter = new SplashPresenter(this);

        // check if notification message is received and sent deep link in payload
        Bundle extras = getIntent().getExtras();
        // A notification deep link is routed only when AppConstants.lastCardLabel is empty. In
        // every other case, including launches with no "deep-link" extra, both lastCard values are
        // reset to empty.
        if (AppConstants.lastCardLabel.isEmpty() && extras != null && extras.containsKey("deep-link")) {
            String deepLink = extras.getString("deep-link");
            if (deepLink != null && !deepLink.isEmpty()) {
                String[] deepLinkSplit = deepLink.split("/");
                if (deepLinkSplit.length >= 2) {
                    // Only the second path segment is used, with each hyphen turned into a slash.
                    // For example, "x/a-b/c" splits into ["x","a-b","c"] and routes a URL ending
                    // in "/a/b". The host comes from a fixed string that is lower-cased.
                    DynamicLinks.routeUrl("https://" + "S0b7XNqztWaSf3dm".toLowerCase() + ".page.link/" + deepLinkSplit[1].replace("-", "/"));
                } else {
                    // A link with no slash yields a single segment and is routed unchanged.
                    DynamicLinks.routeUrl(deepLink);
                }
            }
        } else {
            AppConstants.lastCardType = "";
            AppConstants.lastCardLabel = "";
        }

        // move stored credentials out of the legacy shared preferences
        if (!AppSessionStore.getInstance().preferences.getBoolean("isAuthCredentialMigrated", false)) {
            // Locking on the SessionStore instance keeps other code that synchronizes on the same
            // object from running between these reads, removals and writes.
            synchronized (SessionStore.getInstance()) {
                SharedPreferences sharedPreferences = SessionStore.appContext.getSharedPreferences("Generic_SharedPreferences", 0);
                String password = sharedPreferences.getString("password", "");
                String uniqueId = sharedPreferences.getString("unique_id", "");
                String deviceId = sharedPreferences.getString("device_id", "");
                String firebaseToken = sharedPreferences.getString("firebase", "");
                String device = sharedPreferences.getString("device", "");
                int provider = sharedPreferences.getInt("provider", 0);
                String token = sharedPreferences.getString("token", "");
                // Loyalty and customer are stored as JSON and are restored only when present. The
                // other keys fall back to empty strings, and provider falls back to 0.
                String loyaltyJson = sharedPreferences.getString("customer_loyalty", null);
                if (loyaltyJson != null) {
                    Loyalty loyalty = GsonHolder.getGson().fromJson(loyaltyJson, Loyalty.class);
                    SessionStore.getInstance().setLoyalty(loyalty);
                }
                String customerJson = sharedPreferences.getString("customer", null);
                if (customerJson != null) {
                    Customer customer = GsonHolder.getGson().fromJson(customerJson, Customer.class);
                    SessionStore.getInstance().setCustomer(customer);
                }
                // Each commit writes its removal synchronously, so the old file has lost these
                // keys before any value is set on SessionStore.
                sharedPreferences.edit().remove("password").commit();
                sharedPreferences.edit().remove("unique_id").commit();
                sharedPreferences.edit().remove("device_id").commit();
                sharedPreferences.edit().remove("customer_loyalty").commit();
                sharedPreferences.edit().remove("customer").commit();
                sharedPreferences.edit().remove("firebase").commit();
                sharedPreferences.edit().remove("device").commit();
                sharedPreferences.edit().remove("provider").commit();
                sharedPreferences.edit().remove("token").commit();
                // Values read from missing keys are still written, so SessionStore receives empty
                // strings rather than nulls.
                SessionStore.getInstance().setUniqueId(uniqueId);
                SessionStore.getInstance().setDeviceId(deviceId);
                SessionStore.getInstance().setFirebaseToken(firebaseToken);
                SessionStore.getInstance().setDevice(device);
                SessionStore.getInstance().setProvider(provider);
                SessionStore.getInstance().setPassword(password);
                SessionStore.getInstance().setToken(token);
            }
            synchronized (SessionStore.getInstance()) {
                // In the second legacy file, the token replaces the one taken from the first file
                // only when it is non-empty. Language defaults to "ar-sa" when absent.
                SharedPreferences sharedPreferences = SessionStore.appContext.getSharedPreferences("Solo.Preferences", 0);
                String token = sharedPreferences.getString("Solo.Token", "");
                String language = sharedPreferences.getString("Solo.Language", "ar-sa");
                sharedPreferences.edit().remove("Solo.Token").commit();
                sharedPreferences.edit().remove("Solo.Language").commit();
                if (!token.isEmpty()) {
                    SessionStore.getInstance().setToken(token);
                }
                SessionStore.getInstance().setLanguage(language);
            }
            // The flag is saved asynchronously with apply, after both migration blocks have
            // finished.
            SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
            editor.putBoolean("isAuthCredentialMigrated", true);
            editor.apply();
        }

        // On API 33+, startup waits for the notification permission result, or runs the
        // exact-alarm check at once if permission is already granted; continueStartup is reached
        // from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                checkExactAlarmPermission();
            }

        }

        // below Tiramisu, startup continues directly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // On older APIs onCreate never reaches checkExactAlarmPermission, so startup is
            // continued here.
            continueStartup();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls, such as the extras read in
        // continueStartup, see the newest launch data.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume builds options for a separately named FirebaseApp from Keychain values
        // passed through reveal.
        FirebaseOptions.Builder optionsBuilder = new FirebaseOptions.Builder();
        Keychain keychain = Keychain.INSTANCE;
        optionsBuilder.setProjectId(ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_ID()));
        String applicationId = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_APPLICATION_ID());
        optionsBuilder.setApplicationId(applicationId);
        String apiKey = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_API_KEY());
        optionsBuilder.setApiKey(apiKey);
        FirebaseOptions options = optionsBuilder.build();
        String appName = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_PACKAGE_NAME());

        // reuse the app registered under this name, else initialize it
        ArrayList apps;
        // FirebaseApp refuses to initialize a name that is already registered, so the existing
        // apps are searched by name first and a match is reused.
        apps = new ArrayList<>(FirebaseApp.getApps(this));
        FirebaseApp existingApp = null;
        for (Object item : apps) {
            FirebaseApp candidate = (FirebaseApp) item;
            if (candidate.getName().equals(appName)) {
                existingApp = candidate;
                break;
            }
        }
        FirebaseApp firebaseApp = existingApp == null ? FirebaseApp.initializeApp(this, options, appName) : existingApp;

        // The cast assumes presenter is still the SplashPresenter created in onCreate.
        SplashPresenter splashPresenter = (SplashPresenter) presenter;
        RemoteConfig remoteConfig = RemoteConfig.getInstance(firebaseApp);
        // Same settings values as in continueStartup: fetch timeout 60 s, minimum fetch interval 0.
        remoteConfig.setConfigSettingsAsync(60L, 0L);
        // Posting runs ActionRunnable, with its fixed code 18, after onResume returns. It receives
        // the presenter and the remote config of the named app, not the default one used in
        // continueStartup.
        new Handler().post(new ActionRunnable(18, splashPresenter, remoteConfig));
    }

    @Override
    public final void recreate() {
        // Rather than the platform recreate, this starts a fresh SplashActivity carrying the
        // concepts flag and recreate=true, then finishes the current one. The new instance reads
        // both extras in continueStartup.
        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
        intent.putExtra("concepts", fromConcepts);
        intent.putExtra("recreate", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Any object that does not implement SplashViewContract makes this cast throw.
        this.presenter = (SplashViewContract) presenter;
    }

    @Override
    public final void setupViews() {

        SupportedCountry country = AppSessionStore.getInstance().getCountry();
        // With no country, a fixed hex color is used. A malformed splashColor string makes
        // Color.parseColor throw IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor(country != null ? country.splashColor : "#EE3124"));

        SupportedCountry logoCountry = AppSessionStore.getInstance().getCountry();
        // The logo is hidden only when a country is set and its splashLogo is false; with no
        // country it is shown.
        if (logoCountry != null && !logoCountry.splashLogo) {
            image.setVisibility(View.GONE);
        } else {
            if (fromChangeLanguage) { // coming from the language screen, show the logo at full scale
                image.setScaleX(4.0f);
                image.setScaleY(4.0f);
            }
            image.setVisibility(View.VISIBLE);
        }

        // show image in splash background
        SupportedCountry backgroundCountry = AppSessionStore.getInstance().getCountry();
        // The three branches are exclusive and checked in order: country background image, then
        // video, then the default drawable. A repeat call after the video has started falls
        // through to the default image.
        if (backgroundCountry != null && backgroundCountry.splashBackground) {
            // The foreground image is cleared so that only the background view shows.
            image.setImageResource(android.R.color.transparent);
            background.setVisibility(View.VISIBLE);
        }

        // play splash video
        else if (!videoStarted && AppConfig.isVideoSplashEnabled()) {
            videoStarted = true;
            // The overlay stays over the video until something sets it to GONE, as
            // MediaInfoListener does on the first rendered frame. Image and background become
            // INVISIBLE rather than GONE, so they keep their layout space.
            videoOverlay.setVisibility(View.VISIBLE);
            vvSplash.setVisibility(View.VISIBLE);
            image.setVisibility(View.INVISIBLE);
            background.setVisibility(View.INVISIBLE);

            // Created on the first video setup and reused on later ones.
            if (mediaController == null) {
                mediaController = new MediaController(this);
                // Set the videoView that acts as the anchor for the MediaController.
                mediaController.setAnchorView(vvSplash);
            }

            // Set the splash video to the VideoView.
            vvSplash.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131951645"));
            vvSplash.requestFocus();

            // Both listeners are set before start, so the preparation and completion events reach
            // this activity.
            vvSplash.setOnPreparedListener(new SplashMediaPreparedListener(this));
            vvSplash.setOnCompletionListener(new SplashMediaCompletionListener(this));

            vvSplash.start();
        }

        // show default splash image
        else {
            image.setImageResource(R.drawable.splash);
        }

    }

    @Override
    public final void setupFonts() {
        throw null;
    }

    @Override
    public final void setupTranslations() {
        throw null;
    }

    public final void startImageAnimation(final Intent intent, boolean zoomIn) {
        // Returns without scheduling anything when the activity is finishing or destroyed, so no
        // navigation is posted from a dead screen.
        if (isFinishing() || isDestroyed() || getApplicationContext() == null) {
            return;
        }

        // no zoom in after a recreate, and no animation for this concept
        if (zoomIn && fromRecreate || AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CGqbTzpyKa9")) {
            // Because && binds before ||, a concept match returns for zoom-out too, so for that
            // concept this method never leads to navigation; navigateNext starts that concept's
            // next screen itself.
            return;
        }

        // create animation object
        Animation animation = null;
        AnimationSet set = null;

        if (zoomIn) {
            // get zoom in animation
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        } else {
            // create zoom out animation, after a recreate use scale + alpha animation instead
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);

            // After a recreate, the loaded zoom_out is discarded. In its place runs a 1000 ms set
            // that shrinks the logo to 40% around its centre (pivot 0.5 of its own size) while
            // fading it to transparent.
            if (fromRecreate) {
                set = new AnimationSet(true);

                Animation shrink = new ScaleAnimation(1f, 0.4f, 1f, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // scale down object
                shrink.setDuration(1000);
                shrink.setFillAfter(true);
                set.addAnimation(shrink);

                // the alpha animation also carries the listener below
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                set.addAnimation(animation);
            }
        }

        animation.setFillAfter(true);
        // The listener posts SplashStartRunnable 500 ms after the animation starts, carrying the
        // zoom direction and the intent, which is null for the zoom-in call from continueStartup.
        animation.setAnimationListener(new ZoomAnimationListener(this, zoomIn, intent));

        if (set == null) {
            image.startAnimation(animation);
        } else {
            image.startAnimation(set);
        }
    }

    /**
     * The three flags are decided by the caller; only the first call does anything, because of the
     * navigated guard.
     */
    public final void navigateNext(boolean languageChosen, boolean onBoardingCompleted, boolean forceAskForLocation) {

        if (navigated) { // if already navigated, don't go again
            return;
        }

        navigated = true;

        if (!fromRouter) { // only clear extras if not from router
            AppConstants.savedExtras = null;
        }

        // set mode key to Delivery, unless the application offers subscriptions: then the mode the
        // side menu's switch stored stays
        if (!MainActivity.offersSubscriptions(this)) {
            AppSessionStore.getInstance().setModeKey(1);
        }

        // set intent to be redirected to other activity
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        openingMain = true;

        // set intent to language if language is not chosen
        if (!languageChosen) {
            openingMain = false;
            intent = new Intent(SplashActivity.this, LanguageActivity.class);
        } else {

            // Onboarding opens when it is not completed and either no country is set or the
            // country enables it. Example: language chosen, onboarding not done, and a country
            // with onboardingEnabled false gives MainActivity with home=true and openingMain true.
            if (!onBoardingCompleted) {
                // go home directly if onboarding is disabled for selected country
                SupportedCountry country = AppSessionStore.getInstance().getCountry();
                if (country == null || country.onboardingEnabled) {
                    openingMain = false;
                    intent = new Intent(SplashActivity.this, OnboardingActivity.class);
                } else {
                    intent.putExtra("home", true);
                }
            } else {

                intent.putExtra("home", true);
            }
        }

        // forceLocation is added to whichever of the three intents was chosen.
        intent.putExtra("forceLocation", forceAskForLocation);

        // this concept opens the next screen with a fade
        if (AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CGqbTzpyKa9")) {
            // For this concept the next activity starts at once with a fade and the splash
            // finishes, skipping both the delay and the zoom-out.
            Bundle options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
            startActivity(intent, options);
            finish();
        } else {
            SupportedCountry country = AppSessionStore.getInstance().getCountry();
            // With a country background or forceDelay, SplashStartRunnable receives the intent
            // after 500 ms. With video splash enabled and neither condition true, this method
            // starts nothing.
            if ((country != null && country.splashBackground) || forceDelay) {
                // add 500 ms delay
                new Handler().postDelayed(new SplashStartRunnable(this, false, intent), 500);
            } else if (!AppConfig.isVideoSplashEnabled()) {
                // The zoom-out leads to navigation through ZoomAnimationListener, unless one of
                // startImageAnimation's early returns fires.
                startImageAnimation(intent, false);
            }
        }
    }

    public final void showUpdateDialog(String message, String linkUrl) {
        // The title is empty and the button texts are translated. The update button gets linkUrl
        // through AppSettingsDialogListener, and cancel goes to SplashExitDialogListener.
        showForceUpdateDialog("", message, AppSessionStore.getInstance().translate("update"),
                new AppSettingsDialogListener(this, linkUrl), AppSessionStore.getInstance().translate("cancel"),
                new SplashExitDialogListener(this));
    }

    @Override
    public final void onBackPressed() {
        // Back sends the user to the home screen instead of finishing the splash, so this activity
        // stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // region helpers

    /**
     * The content remote config fetch was canceled: startup goes on with the defaults.
     */
    public final void onFetchCanceled() {
        logging.ErrorLogger.log("Remote config fetch canceled");
    }

    public final void continueStartup() {
        // When true, none of the startup below runs.
        if (skipSetup) {
            return;
        }

        setStatusBarColor();

        // get extras
        Bundle extras = getIntent().getExtras();

        // get extras (fromChangeLanguage) so activity know if going to splash from changeLanguage or kill
        if (extras != null) {
            // get value from key
            if (extras.containsKey("fromChangeLanguage")) {
                fromChangeLanguage = extras.getBoolean("fromChangeLanguage");
            }

            if (extras.containsKey("concepts")) {
                fromConcepts = extras.getBoolean("concepts");
            }

            if (extras.containsKey("recreate")) {
                fromRecreate = extras.getBoolean("recreate");
            }

            // "router" defaults to false, so an intent without it clears an earlier router flag.
            // The other three flags keep their current value when their key is absent.
            fromRouter = extras.getBoolean("router", false);
        }

        boolean useVideo = AppConfig.isVideoSplashEnabled(); // do not animate if video enabled

        // On a return from the language screen without video, the views are set up first and then
        // the flag is cleared, so a later setupViews does not rescale the logo. SplashTask runs
        // after 500 ms on the main looper, and this branch starts no config or session work.
        if (!useVideo && fromChangeLanguage) {
            // set data to views
            setupViews();

            // set from language flag to false
            fromChangeLanguage = false;

            // show animation
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, 0), 500);
        } else {
            // After a recreate, the logo starts at 4x scale and visible, the same starting state
            // as the language path.
            if (!useVideo && fromRecreate) {
                image.setScaleX(4.0f);
                image.setScaleY(4.0f);
                image.setVisibility(View.VISIBLE);
            }

            // start api calls and data fetching
            SplashPresenter splashPresenter = (SplashPresenter) presenter;
            SplashStateContract view = splashPresenter.view;
            ((SplashActivity) view).setupViews();
            // animationStarted on the presenter keeps the zoom-in from starting twice when
            // continueStartup runs again.
            if (!splashPresenter.animationStarted) {
                splashPresenter.animationStarted = true;
                ((SplashActivity) view).startImageAnimation(null, true);
            }
            // This branch uses the default RemoteConfig instance, while onResume uses the one for
            // the named FirebaseApp.
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            splashPresenter.remoteConfig = remoteConfig;
            remoteConfig.setConfigSettingsAsync(60L, 0L);
            // StartupRunnable with code 4 runs after this method returns; checkDeviceAndSession,
            // on the next line, runs synchronously before it.
            new Handler().post(new StartupRunnable(splashPresenter, 4));
            ((SplashActivity) view).checkDeviceAndSession();
        }

        // Unless skipSetup returned early, both branches end by posting SplashPermissionRunnable
        // with code 0 after 1500 ms.
        new Handler().postDelayed(new SplashPermissionRunnable(SplashActivity.this, 0), 1500);
    }

    public final void startVideoAndProceed() {
        // Playback resumes only if setupViews started the video. SplashPermissionRunnable with
        // code 1 is posted after 600 ms whether or not video is used.
        if (AppConfig.isVideoSplashEnabled()) {
            VideoView videoView = this.vvSplash;
            if (videoView != null && videoStarted) {
                videoView.start();
            }
        }
        new Handler().postDelayed(new SplashPermissionRunnable(this, 1), 600);
    }

    // endregion

    // region events

    @Override
    public final void onPause() {
        super.onPause();

        // vvSplash is paused only when a player has been stored in mediaPlayer.
        if (AppConfig.isVideoSplashEnabled() && mediaPlayer != null) {
            vvSplash.pause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // nullify permission launcher
        permissionLauncher = null;
        settingsLauncher = null;

        if (AppConfig.isVideoSplashEnabled()) {
            if (mediaPlayer != null) {
                // The native player is released and the field cleared, so a later check sees no
                // player.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    // endregion

    // region helpers

    public final void checkExactAlarmPermission() {

        // canScheduleExactAlarms is checked only on API 33+; on older versions startup goes
        // straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // When exact alarms are not allowed, a dialog is shown and startup waits for the
            // button choice. The positive button uses listener code 0 and the negative button code
            // 1.
            if (!alarmManager.canScheduleExactAlarms()) {
                String title, message, positive, negative;

                // The texts come from paired _ar and _en resources, chosen by AppHelper's language
                // setting.
                if (AppHelper.getInstance().isArabic()) {
                    title = getResources().getString(R.string.enable_cart_notifications_title_ar);
                    message = getResources().getString(R.string.enable_cart_notifications_message_ar);
                    positive = getResources().getString(R.string.okay_ar);
                    negative = getResources().getString(R.string.cancel_ar);
                } else {
                    title = getResources().getString(R.string.enable_cart_notifications_title_en);
                    message = getResources().getString(R.string.enable_cart_notifications_message_en);
                    positive = getResources().getString(R.string.okay_en);
                    negative = getResources().getString(R.string.cancel_en);
                }

                showAlertDialog(title, message,
                        positive, new SplashPermissionDialogListener(SplashActivity.this, 0),
                        negative, new SplashPermissionDialogListener(SplashActivity.this, 1));
            } else {
                continueStartup();
            }

        } else {
            continueStartup();
        }
    }

    public final void checkDeviceAndSession() {
        // On a rooted device only a one-button dialog (listener code 2) is shown; no session
        // refresh and no config load happen.
        if (RootDetector.isRooted(this)) {
            showAlertDialog("", AppSessionStore.getInstance().translateWithDefault("rooted_device_message", "This device appears to be rooted. This application is not supported on rooted devices."),
                    AppSessionStore.getInstance().translate("ok"), new SplashPermissionDialogListener(this, 2));
        } else {
            // refresh session
            SplashPresenter sessionPresenter = (SplashPresenter) presenter;
            // There are three cases. Logged in with a token, the token is refreshed (callback code
            // 7). Otherwise a stored password triggers a login (code 8). With neither, no session
            // call is made.
            if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getToken().isEmpty()) {
                ApiClient.getInstance().refreshToken(SessionStore.getInstance().getToken(), AppHelper.getInstance().getLanguage(),
                        new SplashCallback(sessionPresenter, 7));
            } else if (!SessionStore.getInstance().getPassword().isEmpty()) {
                String uniqueId = SessionStore.getInstance().getUniqueId();
                // A missing unique id is generated once as a random UUID and saved, so later
                // logins send the same value.
                if (uniqueId.isEmpty()) {
                    uniqueId = UUID.randomUUID().toString();
                    SessionStore.getInstance().setUniqueId(uniqueId);
                }
                String deviceId;
                String mobile;
                // This branch is also reached when logged in with an empty token. Mobile and
                // deviceId are sent only for a logged-in customer and are null otherwise.
                if (SessionStore.getInstance().isLoggedIn()) {
                    deviceId = h_2.d();
                    mobile = SessionStore.getInstance().getCustomer().getAttributes().getMobile();
                } else {
                    mobile = null;
                    deviceId = null;
                }
                ApiClient.getInstance().login(SessionStore.getInstance().getPassword(), uniqueId, mobile, deviceId,
                        new SplashCallback(sessionPresenter, 8));
            }

            // load application config
            SplashPresenter configPresenter = (SplashPresenter) presenter;
            // The application config is requested until the presenter marks it loaded. The
            // response reaches SplashCallback code 0 through ResponseCallback.
            if (!configPresenter.appConfigLoaded) {
                ApplicationApi applicationApi = (ApplicationApi) ServiceFactory.instance.create(ApplicationApi.class);
                SplashCallback callback = new SplashCallback(configPresenter, 0);
                applicationApi.getApplication(ApiConfig.instance.getApplicationKey()).enqueue(new ResponseCallback(callback, 0));
            }
        }
    }

    // endregion
}
