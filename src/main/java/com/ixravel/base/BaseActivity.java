/*
 * Base screen that other activities extend. On creation it starts one network watcher, colours the
 * status bar from the theme and sets its icon contrast, and, when a brand colour is stored, saves
 * a rounded copy of it and reapplies the chosen language. While a screen is in the foreground it
 * is held in the static currentActivity. onPause schedules an abandoned-cart alarm and onResume
 * cancels the same alarm, so the alarm can only fire while no BaseActivity screen is resumed. The
 * class also keeps one slot for each kind of dialog, sends performance traces, schedules
 * cart-expiry and rating alarms, clears an expired cart and calls the driver.
 */
package com.ixravel.base;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import display.Radius;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jasmisbahrain.android.R;
import com.ixravel.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.upsell.UpsellActivity;
import com.ixravel.util.receivers.InAppRatingBroadcastReceivers;


import ui.AnimateOnLayoutListener;
import ui.CartDialogClickListener;
import ui.CartDialogStyleListener;
import ui.ConnectivityObserver;
import ui.DialogStyleListener;
import ui.DialogStyler;
import ui.FadeInListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.RatingPrompter;

import app.api2.ApiClient;

import app.checkout4.CheckoutCallback;

import app.text.ConnectivityDialogFragment;

import app.network2.NetworkLiveData;

import config.AppConfig;

import logging.ErrorLogger;


/**
 * Each dialog field holds at most one dialog of its kind. Each show method first dismisses what is
 * in its own slot and then overwrites the field, so one screen never stacks two dialogs of the
 * same kind.
 */
public class BaseActivity extends AppCompatActivity {
    private AlertDialog progressDialog;
    private androidx.appcompat.app.AlertDialog alertDialog;
    private boolean isNetworkAvailable;
    private androidx.appcompat.app.AlertDialog promoDialog;
    private androidx.appcompat.app.AlertDialog loadingDialog;
    private ConnectivityDialogFragment networkConnectivityDialog;
    private NetworkLiveData networkLiveData;
    /**
     * True only for MainActivity until clearInitialLoad runs, because initBase sets it to false
     * for every other subclass.
     */
    private boolean initialLoad = true;
    /**
     * Set only through setDisconnected and read through isDisconnected. No code in this class sets
     * it back to false.
     */
    private boolean isDisconnected = false;
    private androidx.appcompat.app.AlertDialog deleteCartDialog;
    private String chatMessage = "";
    private androidx.appcompat.app.AlertDialog forceUpdateDialog;

    /**
     * Static fields are shared across every screen. currentActivity is set in onResume and set to
     * null in onPause, so it is null while no BaseActivity is resumed. currentBaseMainActivity is
     * set in onResume but is not cleared anywhere in this class.
     */
    public static androidx.appcompat.app.AlertDialog cartAlertDialog;
    /**
     * clearCart and showAppReview both rely on currentActivity to decide whether a screen is in
     * the foreground and which one it is.
     */
    public static BaseActivity currentActivity, currentBaseMainActivity;
    private String driverNumber;

    /** The order countdown OrderFragment starts; stopTimers cancels it. */
    public android.os.CountDownTimer orderTimer;

    /**
     * Stops only the order countdown. A null timer is skipped, so this can be called before any
     * countdown has started.
     */
    public void stopTimers() {
        if (orderTimer != null) orderTimer.cancel();
    }

    /** The assigned driver's number, dialled by proceedToCallUser; resetDriver clears it. */
    public void requestCall(String number) {
        driverNumber = number;
    }

    public void resetDriver() {
        driverNumber = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
    }

    /**
     * Runs once from onCreate, after super.onCreate. The order of steps matters: the network
     * observer is registered first, then the status bar is styled, then the stored brand colour
     * and language are applied.
     */
    public void initBase() {
        if (!(this instanceof MainActivity))
            initialLoad = false;

        // Registers the observer with this activity as lifecycle owner, so updates arrive only
        // while the screen is active.
        observeNetworkConnection();
        new Radius(this);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.getTheme();
        // The resolved colorPrimaryDark value becomes the status bar colour, and the same value is
        // used below to choose dark or light status bar icons.
        theme.resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //noinspection deprecation
        window.setStatusBarColor(typedValue.data);

        //Weighted brightness of the status bar color decides the text contrast
        double luminance = (Color.red(typedValue.data) * 0.299) +
                (Color.green(typedValue.data) * 0.587) +
                (Color.blue(typedValue.data) * 0.114);

        // gray is the inverted luminance. White (255, 255, 255) gives a luminance of 255 and gray
        // 0. Black gives gray 1.
        double gray = 1.0 - (luminance / 255.0);

        // gray below 0.5 means luminance above 127.5, so the background is light. The
        // light-status-bar flag then switches the status bar icons to dark so they stay readable.
        if (gray < 0.5) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Expects the stored colour as "#RRGGBB". The substring calls read characters 1 to 6, so a
        // shorter value or a value without the leading character throws here, and nothing below
        // runs.
        if (!AppSessionStore.getInstance().getColorMain().isEmpty()) {
            //colorPrimary
            int colorRed = Integer.valueOf(AppSessionStore.getInstance().getColorMain().substring(1, 3), 16);
            int colorGreen = Integer.valueOf(AppSessionStore.getInstance().getColorMain().substring(3, 5), 16);
            int colorBlue = Integer.parseInt(AppSessionStore.getInstance().getColorMain().substring(5, 7), 16);

            // colorRed / 15 is integer division, so each channel is rounded down to a multiple of
            // 15. For example, 171 gives 11, and 11 * 15 is 165.
            colorRed = (Math.round(colorRed / 15) * 15);
            colorGreen = (Math.round(colorGreen / 15) * 15);
            colorBlue = (Math.round(colorBlue / 15) * 15);

            // Color.rgb always sets alpha to 0xff, so toHexString returns eight digits. Dropping
            // the first two removes the alpha and leaves six. For example, rgb(165, 90, 0) gives
            // "ffa55a00", which becomes "a55a00".
            String hex = Integer.toHexString(Color.rgb(colorRed, colorGreen, colorBlue));
            hex = hex.substring(2);

            // The rounded colour is stored without a leading '#' in the "DynamicTheme" preferences
            // under the key "color".
            SharedPreferences spTheme = getSharedPreferences("DynamicTheme", MODE_PRIVATE);
            SharedPreferences.Editor spThemeEditor = spTheme.edit();
            spThemeEditor.putString("color", hex);
            spThemeEditor.apply();

            //reset language to changed selected language
            AppHelper.getInstance().applyLanguage(this);
            // Sets the process default locale and this activity's resource configuration, so
            // strings loaded after this point use the selected language.
            Locale locale = AppHelper.getInstance().getLanguageLocale();
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, null);

            View rootView = findViewById(android.R.id.content);
            // Runs only on this branch, so the theme is applied to the content root only when a
            // brand colour is stored.
            ErrorLogger.applyTheme(rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Set to null before any early return below, so a paused screen never stays registered as
        // the current one.
        currentActivity = null;
        dismissDialogs();

        // Schedules nothing when there is no concept, when the abandoned-cart value is null or not
        // positive, or when the cart is empty.
        if (AppSessionStore.getInstance().getConcept() == null)
            return;

        // The value is in minutes and is a Long, so the product below is computed in long
        // arithmetic. For example, 30 minutes gives 30 * 60 * 1000, which is 1,800,000 ms.
        Long cartExpiry = AppSessionStore.getInstance().getConcept().getAbandonedCartAlertValue();
        if (cartExpiry == null || cartExpiry <= 0)
            return;

        SharedPreferences cartPreferences = CartHelper.sharedPrefs;
        int cartQuantity = CartHelper.getCartQuantity();
        if (cartQuantity == 0)
            return;

        // Request code 0 and the receiver class identify this alarm. onResume builds the same
        // PendingIntent, which lets it cancel this alarm.
        Intent alarmIntent = new Intent(this, CartNotificationBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        // Cancels any earlier alarm first, so each pause leaves at most one pending reminder,
        // timed from the latest pause.
        mgr.cancel(pendingIntent);

        // On API 31 and above, scheduling is skipped when exact alarms are not permitted, because
        // setExactAndAllowWhileIdle would throw a SecurityException.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!mgr.canScheduleExactAlarms())
                return;
        }

        // RTC_WAKEUP with setExactAndAllowWhileIdle wakes the device at wall-clock time "now plus
        // expiry", even in idle mode.
        long when = System.currentTimeMillis();
        mgr.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                when + (cartExpiry * 60 * 1000),
                pendingIntent
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both statics point to the resumed screen. clearCart and showAppReview use them to act on
        // whichever screen is in front.
        currentActivity = this;
        currentBaseMainActivity = this;

        Concept concept = AppSessionStore.getInstance().getConcept();

        if (concept != null) {
            // The review prompt appears only when the concept has a positive rating delay and the
            // "AppReview" preference is true. showAppReview sets that preference back to false, so
            // one true value yields at most one prompt.
            if (concept.getPromptRatingSeconds() > 0 && AppSessionStore.getInstance().preferences.getBoolean("AppReview", false))
                showAppReview();
        }

        // This is the same intent and request code that onPause used, so cancel removes the
        // abandoned-cart alarm once a screen is back in the foreground.
        Intent alarmIntent = new Intent(this, CartNotificationBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (mgr != null)
            mgr.cancel(pendingIntent);

        ImageView conceptImage = findViewById(R.id.concept_image);
        // Not every layout has this view, so the null check skips screens without it. The final
        // image depends on which concept id is configured.
        if (conceptImage != null) {
            conceptImage.setImageResource(R.drawable.pnly_splash);
            String conceptId = AppConfig.getConceptId();
            // These two concept ids get a different image from all other concepts.
            if (conceptId.equalsIgnoreCase("UKFQD1wwUBev4PRP") || conceptId.equalsIgnoreCase("dYJux5BNAwTbEwEE")) {
                conceptImage.setImageResource(R.drawable.notification_large);
            } else {
                conceptImage.setImageResource(R.drawable.splash);
            }
        }

        final String conceptId = AppConfig.getConceptId();
        // For this one concept id, both possible title views are hidden and the top logo is shown.
        // Each view is checked for null because a given layout may contain only some of them.
        if (conceptId.equalsIgnoreCase("7r5YQwmSgZCtM0ux")) {
            TextView mainTitleText = findViewById(butterknife.R.id.title);
            if (mainTitleText != null)
                mainTitleText.setVisibility(View.GONE);
            mainTitleText = findViewById(R.id.mainTitleText);
            if (mainTitleText != null)
                mainTitleText.setVisibility(View.GONE);

            ImageView topLogo = findViewById(R.id.topLogo);
            if (topLogo != null)
                topLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These static accessors let code outside the class read and write private connectivity and
     * dialog state on a given screen.
     */
    public static void clearInitialLoad(BaseActivity baseActivity) {
        baseActivity.initialLoad = false;
    }

    public static void setDisconnected(BaseActivity baseActivity) {
        baseActivity.isDisconnected = true;
    }

    public static boolean isInitialLoad(BaseActivity baseActivity) {
        return baseActivity.initialLoad;
    }

    public static boolean isDisconnected(BaseActivity baseActivity) {
        return baseActivity.isDisconnected;
    }

    public static ConnectivityDialogFragment getNetworkConnectivityDialog(BaseActivity baseActivity) {
        return baseActivity.networkConnectivityDialog;
    }

    public static void setNetworkConnectivityDialog(BaseActivity baseActivity, ConnectivityDialogFragment networkConnectivityDialog) {
        baseActivity.networkConnectivityDialog = networkConnectivityDialog;
    }

    public static androidx.appcompat.app.AlertDialog getAlertDialog(BaseActivity baseActivity) {
        return baseActivity.alertDialog;
    }

    public static androidx.appcompat.app.AlertDialog getForceUpdateDialog(BaseActivity baseActivity) {
        return baseActivity.forceUpdateDialog;
    }

    public static void setNetworkAvailable(BaseActivity baseActivity, boolean isNetworkAvailable) {
        baseActivity.isNetworkAvailable = isNetworkAvailable;
    }

    public static androidx.appcompat.app.AlertDialog getDeleteCartDialog(BaseActivity baseActivity) {
        return baseActivity.deleteCartDialog;
    }

    public static androidx.appcompat.app.AlertDialog getPromoDialog(BaseActivity baseActivity) {
        return baseActivity.promoDialog;
    }

    /**
     * Like the other dismiss helpers, this does nothing once the activity is finishing or
     * destroyed, or once its fragment state is saved. Any exception from dismiss is caught and
     * printed.
     */
    public void dismissDeleteCartDialog() {
        try {
            if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
                if (deleteCartDialog != null && deleteCartDialog.isShowing())
                    deleteCartDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the alert, force-update, loading and progress dialogs. It does not close the promo or
     * delete-cart dialogs, so showing a general alert leaves those on screen.
     */
    public void dismissDialogs() {
        try {
            // The check comes first because dismissing after the state is saved, or on a dying
            // window, can throw.
            if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();

                if (forceUpdateDialog != null && forceUpdateDialog.isShowing())
                    forceUpdateDialog.dismiss();

                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPromptDialog() {
        try {
            if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
                if (promoDialog != null && promoDialog.isShowing())
                    promoDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The description argument becomes the dialog title and the title argument becomes the
     * message. Both button texts must be non-null, because each one is compared with "" before
     * use.
     */
    public void showForceUpdateDialog(String description, String title, String positiveText, DialogInterface.OnClickListener positiveOnClick,
                                      String negativeText, DialogInterface.OnClickListener negativeOnClick) {
        dismissDialogs();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so the user can only leave it through one of the
        // supplied buttons.
        builder.setTitle(description);
        builder.setMessage(title);
        forceUpdateDialog = builder.create();

        // An empty button text leaves that button out. If both texts are empty, the dialog has no
        // buttons and cannot be dismissed by the user.
        if (!positiveText.equals(""))
            forceUpdateDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveOnClick);
        if (!negativeText.equals(""))
            forceUpdateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeOnClick);

        // DialogStyler receives both button texts and a kind code. This dialog passes 2, the
        // delete dialog 1, the six-argument alert 3 and the promo dialog 0.
        forceUpdateDialog.setOnShowListener(new DialogStyler(positiveText, negativeText, 2, this));
        forceUpdateDialog.show();
    }

    public void showAppReview() {
        try {
            // Acts on the foreground screen, not on this instance. Without a live foreground
            // screen it returns before clearing the flag, so the prompt waits for the next resume.
            if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing())
                return;

            // The flag is cleared before the rating request, so a failure in requestRating still
            // does not cause a repeated prompt.
            SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
            editor.putBoolean("AppReview", false);
            editor.apply();

            RatingPrompter ratingPrompter = new RatingPrompter(currentActivity);
            ratingPrompter.requestRating();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These default hooks only close the dialogs. Subclasses can override them to react to
     * address, cart or loyalty updates.
     */
    public void onAddressChanged(Address address) {
        dismissDialogs();
    }

    public void onCartChanged(ArrayList cartItems, ArrayList cartChanges) {
        dismissDialogs();
    }

    public void onLoyaltyUpdated(Loyalty loyalty, String initialLoad) {
        dismissDialogs();
    }

    public boolean isNetworkAvailable() {
        return this.isNetworkAvailable;
    }

    public void observeNetworkConnection() {
        // One watch a screen: the main screen's dialogs ask again, and a second observer would
        // show a second dialog over the one dialog field
        if (networkLiveData != null) return;
        networkLiveData = new NetworkLiveData(getApplicationContext());
        networkLiveData.observe(this, new ConnectivityObserver(this));
    }

    /**
     * Forwards the raw map to the typed version, which reads every non-null value as a String.
     */
    public void logEvent(String traceName, HashMap mapProperties, String metricName, double metricValue) {
        logEventAttributesMetric(traceName, mapProperties, metricName, metricValue);
    }

    /**
     * The trace is started and stopped within this call. All data is recorded as attributes,
     * including the metric value, which is stored as a string attribute.
     */
    public void logEventAttributesMetric(String traceName, HashMap<String, String> mapProperties, String metricName, double metricValue) {
        // Builds the performance trace from the performance monitoring components
        Trace trace = FirebasePerformance.getInstance().newTrace(traceName);
        // A null map is treated as empty, so the trace still carries the concept id and the
        // metric.
        trace.start();

        if (mapProperties == null)
            mapProperties = new HashMap<>();

        final Concept storeConcept = AppSessionStore.getInstance().getConcept();
        if (storeConcept != null && storeConcept.getId() != null)
            trace.putAttribute("ConceptID", storeConcept.getId());

        final Set<String> sKeys = mapProperties.keySet();
        for (String key : sKeys) {
            String value = mapProperties.get(key);
            if (value == null)
                continue;

            // Spaces are removed from attribute keys, so "Order Type" becomes "OrderType". Entries
            // with null values are skipped.
            trace.putAttribute(key.replace(" ", ""), value);
        }

        // The metric is stored as text under its own name. For example, metricName "load" with
        // value 2.5 gives the attribute load = "2.5". A null or empty name records no metric.
        if (metricName != null && !metricName.isEmpty())
            trace.putAttribute(metricName, String.valueOf(metricValue));

        trace.stop();
    }

    /**
     * Returns false when the activity is destroyed or finishing, or when the fragment manager has
     * saved its state or is destroyed. In every other case it returns true.
     */
    public boolean isCanProceedFragmentTransaction(FragmentManager supportFragmentManager) {
        final boolean bIsActivityidChangingConfigurations = isDestroyed() || isFinishing();
        if (bIsActivityidChangingConfigurations)
            return false;

        if (supportFragmentManager.isStateSaved() || supportFragmentManager.isDestroyed())
            return false;

        return true;
    }

    /**
     * A new non-cancellable dialog holding the loading layout replaces any current alert,
     * force-update, loading or progress dialog. Only dismissDialogs closes it.
     */
    public void showLoadingDialog() {
        try {
            dismissDialogs();

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setCancelable(false);

            LayoutInflater inflater = getLayoutInflater();
            builder.setView(inflater.inflate(R.layout.loading, null));

            loadingDialog = builder.create();
            // The title is removed and the window background is made transparent, so only the
            // inflated layout is visible.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            loadingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the cart-expiry broadcast "cart expiry minutes" from now. A null concept throws
     * inside the try, so the exception is printed and no alarm is set.
     */
    public void setCartExpiry() {
        try {
            // A value of zero or less schedules nothing.
            int timerCartExpiry = AppSessionStore.getInstance().getConcept().getCartExpiryMinutes();
            if (timerCartExpiry <= 0)
                return;

            Intent alarmIntent = new Intent(this, CartExpiryBroadcastReceiver.class);
            // This uses request code 1, like the rating alarm. The two intents name different
            // receiver classes, so the PendingIntents are distinct and cancelling one does not
            // remove the other.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (mgr == null)
                return;

            mgr.cancel(pendingIntent);

            // On API 33 and above, the method returns without scheduling when exact alarms are not
            // allowed. The earlier alarm has already been cancelled at that point.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!mgr.canScheduleExactAlarms())
                    return;
            }

            long when = System.currentTimeMillis();
            // Minutes are converted to milliseconds. For example, 15 minutes gives 900,000 ms
            // after now.
            mgr.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    when + (timerCartExpiry * 60 * 1000),
                    pendingIntent
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same steps as setCartExpiry, but the delay is in seconds and the target is the
     * rating receiver.
     */
    public void startInAppRatingCountdown() {
        try {
            int promptRatingTimer = AppSessionStore.getInstance().getConcept().getPromptRatingSeconds();
            if (promptRatingTimer <= 0)
                return;

            Intent alarmIntent = new Intent(this, InAppRatingBroadcastReceivers.class);
            // Cancelling first means a repeated call restarts the countdown instead of adding a
            // second alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (mgr == null)
                return;

            mgr.cancel(pendingIntent);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!mgr.canScheduleExactAlarms())
                    return;
            }

            long when = System.currentTimeMillis();
            // Seconds are converted to milliseconds. For example, a 45-second prompt delay fires
            // 45,000 ms after now.
            mgr.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    when + (promptRatingTimer * 1000),
                    pendingIntent
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showAppReview, this requests a rating on this screen right away, without checking the
     * "AppReview" flag or whether the activity is still alive.
     */
    public void showInAppRating() {
        RatingPrompter ratingPrompter = new RatingPrompter(this);
        ratingPrompter.requestRating();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the token of the given view, so the view should be attached to a window for the
     * keyboard to close.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses its own slot and calls only dismissDeleteCartDialog, so other open dialogs stay. The
     * title and message are assigned the same way as in showForceUpdateDialog.
     */
    public void showDeleteAlertDialog(String description, String title, String positiveText, DialogInterface.OnClickListener positiveOnClick,
                                      String negativeText, DialogInterface.OnClickListener negativeOnClick) {
        dismissDeleteCartDialog();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(description);
        builder.setMessage(title);
        deleteCartDialog = builder.create();

        if (!positiveText.equals(""))
            deleteCartDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveOnClick);
        if (!negativeText.equals(""))
            deleteCartDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeOnClick);

        deleteCartDialog.setOnShowListener(new DialogStyler(positiveText, negativeText, 1, this));
        deleteCartDialog.show();
    }

    /**
     * The dialog is shown only when the activity is neither finishing nor destroyed. Unlike the
     * other overloads, this one does not catch exceptions.
     */
    public void showAlertDialog(String description, String title,
                                String positiveText, DialogInterface.OnClickListener positiveOnClick,
                                String negativeText, DialogInterface.OnClickListener negativeOnClick) {
        if (!isFinishing() && !isDestroyed()) {
            dismissDialogs();

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            // This dialog can be cancelled with back or an outside tap, unlike the force-update,
            // delete and promo dialogs.
            builder.setCancelable(true);
            builder.setTitle(description);
            builder.setMessage(title);
            alertDialog = builder.create();

            if (!positiveText.equals(""))
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveOnClick);
            if (!negativeText.equals(""))
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeOnClick);


            alertDialog.setOnShowListener(new DialogStyler(positiveText, negativeText, 3, this));
            alertDialog.show();
        }
    }

    /**
     * Single-button form whose button reads the translated "ok" text. Its click and style handlers
     * receive code 0, while the positive-only overload below passes 1 to its style listener.
     */
    public void showAlertDialog(String description, String title) {
        try {
            if (!isFinishing() && !isDestroyed()) {
                dismissDialogs();

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle(description);
                builder.setMessage(title);

                alertDialog = builder.create();
                // The translated "ok" text is passed straight to setButton.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSessionStore.getInstance().translate("ok"), new CartDialogClickListener(this, 0));
                alertDialog.setOnShowListener(new DialogStyleListener(this, 0));
                alertDialog.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always adds the positive button, even when positiveText is empty, unlike the six-argument
     * form.
     */
    public void showAlertDialog(String description, String title,
                                String positiveText, DialogInterface.OnClickListener positiveOnClick) {
        try {
            if (!isFinishing() && !isDestroyed()) {
                dismissDialogs();

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle(description);
                builder.setMessage(title);
                alertDialog = builder.create();

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveOnClick);
                alertDialog.setOnShowListener(new DialogStyleListener(this, 1));
                alertDialog.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the number set by requestCall first, then falls back to the "LatestDriverNumber"
     * preference.
     */
    public void proceedToCallUser() {
        try {
            String driverPhoneNumber = this.driverNumber;

            if (driverPhoneNumber == null || driverPhoneNumber.isEmpty())
                driverPhoneNumber = AppSessionStore.getInstance().preferences.getString("LatestDriverNumber", "");

            // If neither source yields a number, the user sees a translated toast and no call is
            // attempted.
            if (driverPhoneNumber == null || driverPhoneNumber.isEmpty()) {
                final Toast driverErrorToast = Toast.makeText(this, AppSessionStore.getInstance().translateWithDefault("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT);
                driverErrorToast.show();
            } else {
                Intent callUserIntent = new Intent(Intent.ACTION_CALL);
                callUserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callUserIntent.setData(Uri.parse("tel:" + driverPhoneNumber));

                // Without the CALL_PHONE permission it returns silently. This method never
                // requests the permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callUserIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no screen is in the foreground or the cart is already empty. The check
     * reads the static currentActivity, not this instance.
     */
    public void clearCart() {
        if (currentActivity == null || AppSessionStore.getInstance().getCartMenuItems().isEmpty())
            return;

        // On the upsell, payment, order-summary and OTP screens, the cart is only marked as
        // expired and its items stay, so the screen in progress is not cleared underneath the
        // user.
        if (currentActivity instanceof UpsellActivity || currentActivity instanceof PaymentActivity || currentActivity instanceof OrderSummaryActivity || currentActivity instanceof MukafaaOTPActivity) {
            AppSessionStore.getInstance().setCartExpired(true);
            return;
        }

        // The transaction id is read before clearMukafaaTransaction runs, so the request below
        // still receives the id.
        String mukafaaTransaction = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (mukafaaTransaction != null && !mukafaaTransaction.isEmpty()) {
            AppSessionStore.getInstance().clearMukafaaTransaction();
            ApiClient.getAddressClient().fetchAlrajhi(mukafaaTransaction, new CheckoutCallback(this, 4));
        }

        // Empties the cart, sets the upsell flag and resets every coupon and campaign field to
        // null, so no earlier discount carries into a new order.
        AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());
        AppSessionStore.getInstance().setUpsell2(true);
        AppSessionStore.getInstance().setCouponCode(null);
        AppSessionStore.getInstance().setCouponName(null);
        AppSessionStore.getInstance().setCouponMenuItem(null);
        AppSessionStore.getInstance().setCouponToAdd(null);
        AppSessionStore.getInstance().setCampaignPromo(null);
        AppSessionStore.getInstance().setCampaignPromotion(null);
        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
        AppSessionStore.getInstance().setCampaignToAdd(null);

        dismissDialogs();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(AppSessionStore.getInstance().translateWithDefault("order_session_expired", "Order session has expired"));

        // The dialog cannot be cancelled and has only a Continue button. It is kept in a local
        // variable, so dismissDialogs cannot close it.
        androidx.appcompat.app.AlertDialog cartExpiredDialog = builder.create();
        cartExpiredDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSessionStore.getInstance().translateWithDefault("continue_title", "Continue"), new CartDialogClickListener(this, 1));

        cartExpiredDialog.setOnShowListener(new CartDialogStyleListener(this, cartExpiredDialog));

        cartExpiredDialog.show();

    }

    /**
     * Color.parseColor throws if the stored colour string is not in a format it accepts.
     */
    public void setStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
    }

    public void showPromptAlertDialog(String description, String title,
                                      String positiveText, DialogInterface.OnClickListener positiveOnClick,
                                      String negativeText, DialogInterface.OnClickListener negativeOnClick) {
        dismissPromptDialog();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(description);
        builder.setMessage(title);
        promoDialog = builder.create();

        if (!positiveText.equals(""))
            promoDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveOnClick);
        if (!negativeText.equals(""))
            promoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeOnClick);

        promoDialog.setOnShowListener(new DialogStyler(positiveText, negativeText, 0, this));
        promoDialog.show();
    }

    /**
     * The animation waits for the next global layout of the view, so it runs once the view has
     * been measured and the given height applies.
     */
    public void animateSpringView(Techniques technique, long duration, View view, int height) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new AnimateOnLayoutListener(this, view, technique, duration, height));
    }

    /**
     * Plays once with an accelerate-decelerate curve. Float.MAX_VALUE is passed for both pivot
     * axes, and the listener receives this activity and the view.
     */
    public void animateView(Techniques technique, long duration, View view) {
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new anim.AnimationListener(1, this, view))
                .playOn(view);
    }

    /**
     * Uses the same settings as animateView, but FadeInListener receives the view and the margin
     * value.
     */
    public void animateSpringView(Techniques technique, long duration, View view, float margin) {
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new FadeInListener(view, margin))
                .playOn(view);
    }

    /**
     * Uses the same settings as the other animateView, with a caller-supplied listener in place of
     * the built-in one.
     */
    public void animateView(Techniques technique, long duration, View view, Animator.AnimatorListener listener) {
        YoYo.with(technique)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(listener)
                .playOn(view);
    }

    /**
     * The override must be applied before resources are first used, because ContextThemeWrapper
     * throws IllegalStateException once they exist. For that reason it runs here, before
     * super.attachBaseContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        //ignore text size changes
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // A scale of 1 means the system font-size setting does not enlarge or shrink sp-sized text
        // in any screen built on this class.
        configuration.fontScale = (float) 1;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

}
