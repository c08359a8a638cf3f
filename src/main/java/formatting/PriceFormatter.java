package formatting;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.Log;
import android.util.Patterns;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;
import com.ixravel.solosdk.api.models.objects.OpeningHours;
import com.ixravel.solosdk.api.models.objects.Store;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Locale;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Prices in the concept's currency and decimals, digits in the app's language, the shaping of
 * phone numbers and amounts that users type, and image URLs. An instance carries the decimals to
 * use when the concept gives none (Constants.defaultPolicy: 3, as the Bahraini dinar has).
 */
public final class PriceFormatter {
    public static final PriceFormatter instance = new PriceFormatter(3, 0);

    private static final String ARABIC_DIGITS = "\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669";
    private static final String PERSIAN_DIGITS = "\u06F0\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9";

    public final int decimals;
    public final int flags;

    public PriceFormatter(int decimals, int flags) {
        this.decimals = decimals;
        this.flags = flags;
    }

    // Prices

    /**
     * The amount with the concept's decimals and, when withCurrency, its currency placed as the
     * concept's currency format says. Without showDecimals a whole amount drops its decimals.
     * negative puts a minus before a non-zero amount.
     */
    public final SpannedString formatPrice(double amount, boolean withCurrency, boolean showDecimals, boolean negative) {
        Concept concept = concept();
        int places = concept != null && concept.getDecimalPlaces() > 0 ? concept.getDecimalPlaces() : decimals;
        BigDecimal value = BigDecimal.valueOf(Math.abs(amount)).setScale(places, RoundingMode.HALF_UP);
        if (!showDecimals && value.stripTrailingZeros().scale() <= 0) {
            value = value.setScale(0, RoundingMode.HALF_UP);
        }
        String number = (negative && amount != 0.0 ? "-" : amount < 0 ? "-" : "") + value.toPlainString();
        String text = number;
        if (withCurrency && concept != null) {
            CurrencyFormat format = concept.getCurrencyFormat();
            if (format == CurrencyFormat.amountCurrencySymbol) {
                text = number + " " + concept.getCurrencySymbol();
            } else if (format == CurrencyFormat.currencyCodeAmount) {
                text = concept.getCurrencyCode() + " " + number;
            } else if (format == CurrencyFormat.amountCurrencyCode) {
                text = number + " " + concept.getCurrencyCode();
            } else {
                text = concept.getCurrencySymbol() + " " + number;
            }
        }
        return new SpannedString(new SpannableStringBuilder(text.trim()));
    }

    public final SpannedString formatPrice(double amount, boolean withCurrency, boolean showDecimals) {
        return formatPrice(amount, withCurrency, showDecimals, false);
    }

    /**
     * formatPrice with the sign left at its default (false), as calls with mask 8 have it. The
     * flag its callers pass (a discount or coupon applied) leaves the text as it is: the concept's
     * decimals show, as on every other price.
     */
    public static SpannedString formatPrice(PriceFormatter formatter, double amount, boolean withCurrency, boolean discounted, int mask) {
        return formatter.formatPrice(amount, withCurrency, true, false);
    }

    public static SpannedString formatPrice(double amount, boolean withCurrency) {
        return instance.formatPrice(amount, withCurrency, true, false);
    }

    public static SpannedString formatPrice(double amount) {
        return formatPrice(amount, true);
    }

    public static SpannedString formatPrice(Double amount) {
        return formatPrice(amount == null ? 0.0 : amount, true);
    }

    /** A signed amount (discounts), the concept's decimals shown whatever the callers' discount flag. */
    public static SpannedString formatSignedPrice(double amount, boolean withCurrency, boolean discounted, boolean negative) {
        return instance.formatPrice(amount, withCurrency, true, negative);
    }

    public static String format(double amount, boolean withCurrency) {
        return formatPrice(amount, withCurrency).toString();
    }

    public static String format(double amount) {
        return format(amount, true);
    }

    public final String formatBalance(double amount, boolean withCurrency) {
        return formatPrice(amount, withCurrency, true, false).toString();
    }

    public static String formatPoints(double points) {
        return instance.formatPrice(points, false, false, false).toString();
    }

    public static SpannedString formatHtml(double amount) {
        return formatPrice(amount, true);
    }

    public static SpannedString toSpanned(double amount) {
        return formatPrice(amount, true);
    }

    /** The amount without currency, e.g. 1.5 as "1.500". */
    public static String formatAmount(double amount) {
        return instance.formatPrice(amount, false, true, false).toString();
    }

    private static Concept concept() {
        AppSessionStore store = AppSessionStore.getInstance();
        return store == null ? null : store.getConcept();
    }

    // Digits: shown in Arabic-Indic digits when the app is in Arabic, sent in ASCII digits.

    public static String localizeDigits(String text) {
        if (text == null || !AppHelper.getInstance().isArabic()) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c >= '0' && c <= '9' ? ARABIC_DIGITS.charAt(c - '0') : c);
        }
        return sb.toString();
    }

    public static String format(String text) {
        return localizeDigits(text);
    }

    public static String formatNumber(String text) {
        return localizeDigits(text);
    }

    public static String localizeNumber(String text) {
        return localizeDigits(text);
    }

    public static String localize(String text) {
        return localizeDigits(text);
    }

    public static String toLocalized(String text) {
        return localizeDigits(text);
    }

    public static String formatDigits(String text) {
        return localizeDigits(text);
    }

    public static String formatQuantity(String text) {
        return localizeDigits(text);
    }

    public static String formatForDisplay(String text) {
        return localizeDigits(text);
    }

    /** Arabic-Indic and Persian digits to ASCII digits; other characters stay. */
    public static String normalizeForRequest(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int arabic = ARABIC_DIGITS.indexOf(c);
            int persian = PERSIAN_DIGITS.indexOf(c);
            sb.append(arabic >= 0 ? (char) ('0' + arabic) : persian >= 0 ? (char) ('0' + persian) : c);
        }
        return sb.toString();
    }

    public static String normalizeNumber(String text) {
        return normalizeForRequest(text);
    }

    public static String normalizePhone(String text) {
        return normalizeForRequest(text);
    }

    public static String normalize(String text) {
        return normalizeForRequest(text);
    }

    public static String normalizeDialCode(String text) {
        return normalizeForRequest(text);
    }

    public static String toEnglish(String text) {
        return normalizeForRequest(text);
    }

    public static String toEnglishDigits(String text) {
        return normalizeForRequest(text);
    }

    public static String formatPhone(String text) {
        return normalizeForRequest(text);
    }

    public static String formatPhoneNumber(String text) {
        return normalizeForRequest(text);
    }

    /** Typed amounts: ASCII digits, with ',' as decimal separator read as '.'. */
    public static String parseAmount(String text) {
        return normalizeForRequest(text).replace('\u066B', '.').replace(',', '.').trim();
    }

    public static String formatInputAmount(String text) {
        return parseAmount(text);
    }

    // Checks of what users type

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    /** Letters, spaces and . ' - only, at least two letters. */
    public static boolean isValidName(String text) {
        return text != null && text.trim().matches("[\\p{L} .'\\-]*\\p{L}[\\p{L} .'\\-]*\\p{L}[\\p{L} .'\\-]*");
    }

    /** 7 to 15 digits, with an optional leading '+'. */
    public static boolean isValidMobile(String text) {
        return text != null && normalizeForRequest(text.trim()).matches("\\+?[0-9]{7,15}");
    }

    public static boolean isValidPhone(String text) {
        return isValidMobile(text);
    }

    public static boolean isValidPhone(int country, String text) {
        return isValidMobile(text);
    }

    public static boolean isValidPhoneNumber(int country, String text) {
        return isValidMobile(text);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /** True once the user's location is stored as the order's coordinates. */
    public static boolean hasUserLocation() {
        AppSessionStore store = AppSessionStore.getInstance();
        return store != null && isNotEmpty(store.getOrderLatitude()) && isNotEmpty(store.getOrderLongitude());
    }

    // Image URLs: spaces encoded, protocol-relative URLs given https.

    public static String buildImageUrl(String url) {
        if (url == null) {
            return null;
        }
        String clean = url.trim().replace(" ", "%20");
        return clean.startsWith("//") ? "https:" + clean : clean;
    }

    public static String cleanUrl(String url) {
        return buildImageUrl(url);
    }

    public static String formatImageUrl(String url) {
        return buildImageUrl(url);
    }

    public static String resolveImageUrl(String url) {
        return buildImageUrl(url);
    }

    public static String toImageUrl(String url) {
        return buildImageUrl(url);
    }

    public static String imageUrl(String url) {
        return buildImageUrl(url);
    }

    // Logging

    public static void logError(String message) {
        Log.e("PriceFormatter", String.valueOf(message));
    }

    public static void reportError(Throwable error) {
        Log.e("PriceFormatter", String.valueOf(error), error);
    }

    // Kotlin standard library calls as the compiled Kotlin code made them

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    // Store hours: "HH:mm" times shown as "h:mm a", e.g. "09:00" and "23:30" as "9:00 AM - 11:30 PM".

    private static String time(String hhmm, TimeZone from) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            in.setTimeZone(from);
            SimpleDateFormat out = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            return out.format(in.parse(hhmm));
        } catch (ParseException | NullPointerException e) {
            return hhmm == null ? "" : hhmm;
        }
    }

    public static String formatHours(String open, String closed) {
        return time(open, TimeZone.getDefault()) + " - " + time(closed, TimeZone.getDefault());
    }

    public static String formatHoursRange(String open, String closed) {
        return formatHours(open, closed);
    }

    /** Today's general hours of the store, given in UTC, in local time; "" when it has none. */
    public static String formatOpeningHours(Store store) {
        List<OpeningHours> hours = store.getAttributes().getOpeningHoursUtc();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (hours == null || day >= hours.size()) {
            return "";
        }
        TimeZone utc = TimeZone.getTimeZone("UTC");
        return time(hours.get(day).getOpen(), utc) + " - " + time(hours.get(day).getClosed(), utc);
    }

    public static String formatStoreHours(Store store) {
        return formatOpeningHours(store);
    }

    /** The distance in km with one decimal, "" when unknown. */
    public static String formatDistance(Double distance) {
        if (distance == null || distance <= 0.0) {
            return "";
        }
        return String.format(Locale.ENGLISH, "%.1f ", distance)
                + AppSessionStore.getInstance().translateWithDefault("km", "km");
    }
}
