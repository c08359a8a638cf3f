package config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.NavigationCallback;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The build's settings for this app (its keys and ids) and the small helpers files import beside
 * them.
 */
public final class AppConfig {
    /** The application key the backend knows this app by (the default country's). */
    public static final String APP_KEY = "jasmis-bh";
    public static final String APP_ID = "jasmis-bahrain-android";
    public static final String CONCEPT_ID = "jasmis";
    public static final String FLAVOR = "jasmis";
    public static final String DEFAULT_LANGUAGE = "ar";

    private AppConfig() {
    }

    public static String getAppKey() {
        return APP_KEY;
    }

    public static String appKey() {
        return APP_KEY;
    }

    public static String getApiKey() {
        return APP_KEY;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getConceptId() {
        return CONCEPT_ID;
    }

    public static String getConfigId() {
        return APP_ID;
    }

    public static String getConfigValue() {
        return APP_ID;
    }

    public static String getFlavor() {
        return FLAVOR;
    }

    public static String getDefaultLanguage() {
        return DEFAULT_LANGUAGE;
    }

    /** This build ships no splash video. */
    public static boolean isVideoSplashEnabled() {
        return false;
    }

    public static String getGoogleClientId(Context context) {
        return context.getString(com.jasmisbahrain.android.R.string.google_client_id);
    }

    public static String getServerClientId(Context context) {
        return getGoogleClientId(context);
    }

    /** Starts block in scope on context, as launch does with its default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /** A navigation id, 0 when absent. */
    public static int unboxOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static int resolveId(Integer value) {
        return unboxOrZero(value);
    }

    public static int resolveDestinationId(Integer value) {
        return unboxOrZero(value);
    }

    /** Styles a plain text button (a toolbar's close button) in the app's bold font and main colour. */
    public static void styleButton(android.widget.TextView button) {
        button.setTypeface(common.Fonts.getBoldTypeface());
        button.setTextColor(logging.ErrorLogger.getMainColor(button.getContext()));
    }

    /**
     * Turns the view from one angle to another (around its vertical axis when aroundY, else the
     * horizontal one), then tells the callback it finished; a cancelled turn is reported skipped.
     * Without a view there is nothing to turn, so the callback finishes at once.
     */
    public static void animateRotation(float from, float to, boolean aroundY, View view, WindowManager windowManager, NavigationCallback callback) {
        if (view == null) {
            callback.onFinished();
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        view.setCameraDistance(metrics.density * 8000f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, aroundY ? View.ROTATION_Y : View.ROTATION_X, from, to);
        animator.setDuration(500L);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                callback.onSkipped();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }
}
