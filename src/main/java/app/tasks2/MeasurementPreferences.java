package app.tasks2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.MeasurementComponent;

/**
 * Records user properties and events of the measurement runtime (kept in memory and logged).
 */
public class MeasurementPreferences extends MeasurementComponent {
    public final Map<String, Object> properties = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    public Object eventInterceptor;
    public Boolean measurementEnabled;

    public MeasurementPreferences(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        measurementEnabled = enabled;
    }

    public void checkOnWorkerThread() {
        ensureThread();
    }

    public void checkInitialized() {
        ensureInitialized();
    }

    public void setProperty(long time, Object value, String origin, String name) {
        properties.put(name, value);
        runtime.logger.debug.log(value, "Setting user property (" + origin + ") " + name);
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        Bundle event = new Bundle(params);
        event.putString("_en", name);
        event.putString("_o", origin);
        event.putLong("_t", time);
        events.add(event);
        runtime.logger.debug.log(params, "Logging event (" + origin + ") " + name);
    }
}
