package json;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one Gson, with the small helpers that files import beside it: dates for display and
 * requests, the main-thread runner, Result checks, and the readers of field-tagged parcels.
 */
public final class GsonHolder {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    public static Gson gsonFinal() {
        return GSON;
    }

    // Threads
    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The same for a Kotlin block (Function0), e.g. a merged action class. */
    public static void runOnMainThread(kotlin.jvm.functions.Function0<?> block) {
        MAIN.post(block::invoke);
    }

    public static void rxPost(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Throws the failure a kotlin.Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // Dates. Requests carry "yyyy-MM-dd HH:mm:ss"; screens show "dd MMM yyyy, h:mm a".
    private static final String REQUEST = "yyyy-MM-dd HH:mm:ss";

    /** A request date-time for display; text of another form is shown as it is. */
    public static String formatDate(String dateTime) {
        try {
            Date date = new SimpleDateFormat(REQUEST, Locale.ENGLISH).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateTime;
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date == null ? new Date() : date);
    }

    /** A date-time as the request form, with English digits. */
    public static String formatDateTime(String dateTime) {
        try {
            Date date = new SimpleDateFormat(REQUEST, Locale.ENGLISH).parse(dateTime);
            return new SimpleDateFormat(REQUEST, Locale.ENGLISH).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateTime;
        }
    }

    public static String formatScheduleText(String text) {
        return text == null ? "" : text.trim();
    }

    /** "h:mm a" in English; null stands for now. */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date == null ? new Date() : date);
    }

    /** The picked time as the schedule extras carry it ("h:mm a"; the day "yyyy-MM-dd" goes before it). */
    public static String toJson(Date date) {
        return formatTime(date);
    }

    // Flags that the backend sends as strings or booleans
    public static Boolean parseBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString().trim());
    }

    public static boolean hasDecimals(Object value) {
        return parseBoolean(value);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    // Characters
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - hex.length()) + hex + ')');
    }

    // Field-tagged parcels: each field starts with an int header whose low 16 bits are the field
    // id and whose high 16 bits are the size, or 0xFFFF when the size follows as its own int.
    private static final int OBJECT_HEADER = 0x4F45;

    public static int readFieldSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readFieldSize(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + readFieldSize(header, parcel));
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void checkHeaderSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readFieldSize(header, parcel), expected);
    }

    public static int readInt(int header, Parcel parcel) {
        checkHeaderSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        checkHeaderSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        checkHeaderSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(int header, Parcel parcel) {
        int size = readFieldSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        int size = readFieldSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        int size = readFieldSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readFieldSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readFieldSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    // Map camera moves
    public static CameraUpdate newLatLngZoom(LatLng position, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(position, zoom);
    }

    public static CameraUpdate zoomTo(LatLng position, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(position, zoom);
    }

    /** The camera fitting bounds with padding pixels around them. */
    public static CameraUpdate newBoundsUpdate(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * The branch marker's "open in maps" button pressed with no user location to wait for: the
     * branch map gives way to the directions to the selected branch at once.
     */
    public static void hideMap(com.ixravel.subscription.branch.PickupBranchActivity activity, android.view.View button) {
        activity.updateMarkers(activity.storesAdapter.selectedPosition, true);
    }
}
