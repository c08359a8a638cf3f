package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.l0_2;

/** Checks and stores event parameter values, and hands results back to a service caller. */
public final class EventParamHelper {
    /** The value to store for the parameter, or null when its type can't be stored. */
    public Object normalizeParamValue(Object value, String name) {
        if (value instanceof String) {
            String text = (String) value;
            return text.length() > 100 ? text.substring(0, 100) : text;
        }
        if (value instanceof Long || value instanceof Double || value instanceof Bundle) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        return null;
    }

    public void putParam(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(name, (Bundle) value);
        } else if (value != null) {
            bundle.putString(name, value.toString());
        }
    }

    /** Sends the id to the caller's receiver under "r". */
    public void dispatchCallback(String value, l0_2 receiver) {
        Bundle result = new Bundle();
        result.putString("r", value);
        try {
            receiver.a(result);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning string value to wrapper", e);
        }
    }
}
