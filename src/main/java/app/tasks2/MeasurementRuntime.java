package app.tasks2;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import measurement.EventParamHelper;
import measurement.MeasurementFlags;
import measurement.NameHelper;
import measurement.TaskExecutor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement runtime and its parts: session settings, log, event recorder, clock, flag
 * config and the identity store.
 */
public class MeasurementRuntime {
    public final Context context;
    public final ConsentSettings settings = new ConsentSettings();
    public final ConsentSettings consentSettings = settings;
    public final EventParamHelper paramHelper = new EventParamHelper();
    public final NameHelper nameHelper = new NameHelper();
    public final TaskExecutor taskExecutor = new TaskExecutor();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementPreferences events;
    public final MeasurementPreferences preferences;
    public final Clock clock = new WallTimeClock();
    public final Config config = new Config();
    public final IdentityStore identityStore = new IdentityStore();
    public boolean enabled = true;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.events = new MeasurementPreferences(this);
        this.preferences = events;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IdentityStore getIdentityStore() {
        return identityStore;
    }

    public static void checkSettings(ConsentSettings settings) {
        checkCreated(settings);
    }

    public static void checkLogger(MeasurementLogger logger) {
        checkCreated(logger);
    }

    public static void checkEvents(MeasurementPreferences events) {
        checkCreated(events);
    }

    public static void checkPreferences(MeasurementPreferences preferences) {
        checkCreated(preferences);
    }

    public static void checkInitialized(Object component) {
        checkCreated(component);
    }

    public static void checkNotNull(Object component) {
        checkCreated(component);
    }

    public static void checkActive(Object component) {
        checkCreated(component);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Flag values; a flag is off unless its default says otherwise. */
    public static final class Config {
        public boolean isFlagEnabled(String appId, MeasurementFlags flag) {
            return flag.defaultValue;
        }
    }

    /** The app instance id the runtime reports under; reset drops it so a new one is made. */
    public static final class IdentityStore {
        public String appInstanceId;
        /** The last app instance id fetched from the measurement service. */
        public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

        public void reset() {
            appInstanceId = null;
        }
    }
}
