package anim;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;

/**
 * Screen transition animations, the values screens keep between runs (menu item JSON by id, in
 * the "app_values" preferences), and runs of a block on an activity that may be absent.
 */
public final class AnimationResources {
    private AnimationResources() {
    }

    // Transitions: new screens fade in over the old.
    public static int enterAnimation() {
        return android.R.anim.fade_in;
    }

    public static int exitAnimation() {
        return android.R.anim.fade_out;
    }

    public static int getEnterAnimation() {
        return enterAnimation();
    }

    public static int getExitAnimation() {
        return exitAnimation();
    }

    public static int getEnterAnim() {
        return enterAnimation();
    }

    public static int getExitAnim() {
        return exitAnimation();
    }

    public static int primaryEnterAnim() {
        return enterAnimation();
    }

    public static int primaryExitAnim() {
        return exitAnimation();
    }

    public static int secondaryEnterAnim() {
        return enterAnimation();
    }

    public static int secondaryExitAnim() {
        return exitAnimation();
    }

    // Kept values
    private static SharedPreferences values(Context context) {
        return context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        values(context).edit().putString(key, value).apply();
    }

    public static void saveValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void storeValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** The value kept under key, or null. */
    public static String getString(Context context, String key) {
        return values(context).getString(key, null);
    }

    public static String getLocalizedText(Context context, String key) {
        return getString(context, key);
    }

    public static String getLocalizedString(Context context, String key) {
        return getString(context, key);
    }

    public static String getStringValue(Context context, String key) {
        return getString(context, key);
    }

    public static String localize(Context context, String key) {
        return getString(context, key);
    }

    public static String readFallbackJson(Context context, String key) {
        return getString(context, key);
    }

    // Blocks run only when their target is there
    public static <T> void runIfNotNull(T target, Function1<? super T, ?> block) {
        if (target != null) {
            block.invoke(target);
        }
    }

    public static <T> void runWithActivity(T target, Function1<? super T, ?> block) {
        // An activity's blocks touch its views: they run on its UI thread (at once when called there)
        if (target instanceof android.app.Activity) {
            ((android.app.Activity) target).runOnUiThread(() -> block.invoke(target));
        } else {
            runIfNotNull(target, block);
        }
    }

    public static <T> void ifPresent(T target, Function1<? super T, ?> block) {
        runIfNotNull(target, block);
    }

    public static <T> void safeLet(T target, Function1<? super T, ?> block) {
        runIfNotNull(target, block);
    }

    public static <T> void withActivity(T target, Function1<? super T, ?> block) {
        runIfNotNull(target, block);
    }

    public static <T> void runOn(T target, Function1<? super T, ?> block) {
        runIfNotNull(target, block);
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** "<calories> <translated calories label>". */
    public static String formatCalories(String calories) {
        return calories + " " + AppSessionStore.getInstance().translateWithDefault("calories", "Cal");
    }

    /** Loads the image at url into view. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** The brand this app is built for. */
    public static intro.Brand getBrand() {
        return intro.Brand.Jasmis;
    }
}
