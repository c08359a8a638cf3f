package app.tasks2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.m2_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class EventProcessor extends MeasurementComponent {
    public EventProcessor(AppMeasurementContext context) {
        super(context);
    }

    public void setParamValue(m2_2 param, Object value) {
        param.value = value;
    }

    /** The bundle's values by name; nested bundles become maps, and lists too when asked. */
    public HashMap<String, Object> bundleToMap(Bundle bundle, boolean includeLists) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                map.put(key, bundleToMap((Bundle) value, includeLists));
            } else if (value instanceof List || value instanceof Object[]) {
                if (includeLists) {
                    map.put(key, value);
                }
            } else if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** The rules' event as a measurement event from the app. */
    public Event toEvent(b_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> param : event.params.entrySet()) {
            putValue(bundle, param.getKey(), param.getValue());
        }
        return new Event(event.a, new EventParams(bundle), "app", event.timestamp);
    }

    private static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value != null) {
            bundle.putString(key, value.toString());
        }
    }
}
