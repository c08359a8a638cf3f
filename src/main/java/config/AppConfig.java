package config;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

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
}
