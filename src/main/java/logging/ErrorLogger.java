package logging;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.cart.AppSessionStore;
import kotlin.jvm.functions.Function2;

/**
 * The app's shared logging, colour, unit and fragment-result helpers, imported by many files under
 * one name.
 */
public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";
    /** The one request key the app's fragment results travel under. */
    public static final String RESULT_KEY = "fragment_result";

    private ErrorLogger() {
    }

    public static void log(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Object error) {
        if (error instanceof Throwable) {
            Log.e(TAG, String.valueOf(error), (Throwable) error);
        } else {
            Log.e(TAG, String.valueOf(error));
        }
    }

    public static void logException(Exception e) {
        logError(e);
    }

    public static void report(Object error) {
        logError(error);
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logResponse(String response) {
        Log.d(TAG, String.valueOf(response));
    }

    // Cursor columns, as Room's generated DAOs read them.
    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    // Units: dp to pixels for the context's display.
    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getYOffset(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getColor(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int computeSlotOffset(int slot, Context context) {
        return dpToPx(slot, context);
    }

    // Colours: the concept's main colour from the session store ("ColorMain").
    public static int getThemeColor(Context context) {
        return Color.parseColor(AppSessionStore.getInstance().getColorMain());
    }

    public static int getMainColor(Context context) {
        return getThemeColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return getThemeColor(context);
    }

    public static int getSelectedColor(Context context) {
        return getThemeColor(context);
    }

    public static int getBackgroundColor(Context context) {
        return getThemeColor(context);
    }

    public static int resolveColor(Context context) {
        return getThemeColor(context);
    }

    public static int resolveThemeColor(Context context) {
        return getThemeColor(context);
    }

    public static ColorDrawable createColorDrawable(String hex) {
        return new ColorDrawable(Color.parseColor(hex));
    }

    public static ColorDrawable colorFromHex(String hex) {
        return createColorDrawable(hex);
    }

    // Views
    public static Bitmap getBitmapFromView(Context context, View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap bitmapFromView(Context context, View view) {
        return getBitmapFromView(context, view);
    }

    /** Lays the view out in the app language's direction. */
    public static void setupView(View view) {
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    public static void applyTheme(View view) {
        setupView(view);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Address lines: trimmed, an absent line shows as empty.
    public static String formatAddress(String line) {
        return line == null ? "" : line.trim();
    }

    public static String format(String line) {
        return formatAddress(line);
    }

    public static String formatLine(String line) {
        return formatAddress(line);
    }

    public static String toDisplayText(String line) {
        return formatAddress(line);
    }

    public static String formatPhoneNumber(String phone) {
        return phone == null ? "" : phone.trim();
    }

    public static Double toDouble(Object value, Double fallback) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    /** The name at the same index in targets, or null when source holds no such name. */
    public static String mapEventName(String name, String[] sources, String[] targets) {
        for (int i = 0; i < sources.length && i < targets.length; i++) {
            if (TextUtils.equals(sources[i], name)) {
                return targets[i];
            }
        }
        return null;
    }

    public static ArrayList fetchSubscribers(Object key) {
        return new ArrayList();
    }

    /** The asset as a JSON object, or null when it can't be read. */
    public static JSONObject readJsonAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            return new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    // Fragment results: one request key, on the fragment's parent fragment manager.
    public static void sendFragmentResult(Bundle result, Fragment fragment) {
        fragment.getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    }

    public static void sendResult(Bundle result, Fragment fragment) {
        sendFragmentResult(result, fragment);
    }

    public static void setResult(Bundle result, Fragment fragment) {
        sendFragmentResult(result, fragment);
    }

    public static void logW(Bundle result, Fragment fragment) {
        sendFragmentResult(result, fragment);
    }

    public static void setResultListener(Fragment fragment, final Function2 listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(RESULT_KEY, fragment,
                (requestKey, bundle) -> listener.invoke(requestKey, bundle));
    }

    public static void registerResultHandler(Fragment fragment, Function2 listener) {
        setResultListener(fragment, listener);
    }

    public static void requireLogin(Fragment fragment, Function2 listener) {
        setResultListener(fragment, listener);
    }

    public static void observe(Fragment fragment, Function2 listener) {
        setResultListener(fragment, listener);
    }

    public static void runOnFragment(Fragment fragment, Function2 listener) {
        setResultListener(fragment, listener);
    }

    /** Removes the fragment's result listener once its result has come. */
    public static void logOut(Fragment fragment) {
        fragment.getParentFragmentManager().clearFragmentResultListener(RESULT_KEY);
    }

    // Map markers: a drawable resource drawn into a bitmap at its own size.
    public static Bitmap drawableBitmap(int drawableRes, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDescriptor iconFromDrawable(int drawableRes, Context context) {
        return BitmapDescriptorFactory.fromBitmap(drawableBitmap(drawableRes, context));
    }

    public static BitmapDescriptor markerIconFromResource(int drawableRes, Context context) {
        return iconFromDrawable(drawableRes, context);
    }

    public static BitmapDescriptor getMarkerIcon(int drawableRes, Context context) {
        return iconFromDrawable(drawableRes, context);
    }

    public static BitmapDescriptor createBitmapDescriptor(int drawableRes, Context context) {
        return iconFromDrawable(drawableRes, context);
    }
}
