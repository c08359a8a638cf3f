package app.tasks2;

import android.util.Log;

/**
 * The measurement log, by level.
 */
public class MeasurementLogger {
    public final Level debug = new Level(Log.DEBUG);
    public final Level errorLog = new Level(Log.ERROR);
    public final Level error = errorLog;
    public final Level debugLog = debug;
    public final Level verboseLog = new Level(Log.VERBOSE);
    public final Level infoLog = new Level(Log.INFO);
    public final Level warningLog = new Level(Log.WARN);

    /** The app id as logged: only its first character shows. */
    public static Object maskAppId(String appId) {
        return appId == null || appId.isEmpty() ? appId : appId.charAt(0) + "***";
    }

    public static final class Level {
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void log(Object first, String message, Object second) {
            logWithValues(first, message, second);
        }

        public void logWithValue(Object value, String message) {
            log(value, message);
        }

        public void logWithValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
