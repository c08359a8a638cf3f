package app.tasks2;

import android.util.Log;

/**
 * The measurement log, by level.
 */
public class MeasurementLogger {
    public final Level debug = new Level(Log.DEBUG);
    public final Level errorLog = new Level(Log.ERROR);
    public final Level error = errorLog;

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

        public void logWithValue(Object value, String message) {
            log(value, message);
        }

        public void logWithValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
