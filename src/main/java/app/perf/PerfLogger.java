/*
 * Process-wide logger that writes warning, error, info and debug lines to logcat under a fixed
 * tag. Every call does nothing until the enabled flag is set to true. All instances share one
 * holder object, created on first use.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    public static volatile PerfLogger instance;

    public final PerfLogHolder holder;
    public boolean enabled = false;

    /**
     * The shared holder is created at most once under its class lock, and every PerfLogger built
     * afterwards reuses it.
     */
    public PerfLogger() {
        PerfLogHolder shared;
        synchronized (PerfLogHolder.class) {
            if (PerfLogHolder.instance == null) {
                PerfLogHolder.instance = new PerfLogHolder(0);
            }
            shared = PerfLogHolder.instance;
        }
        holder = shared;
    }

    /** Get the global PerfLogger. */
    public static PerfLogger getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void warn(String message) {
        if (!enabled) {
            return;
        }
        Log.w("FirebasePerformance", message);
    }

    public void warnFormatted(String format, Object... args) {
        if (!enabled) {
            return;
        }
        // Locale.ENGLISH keeps output identical on every device; for example, %.2f of 1.5 gives
        // "1.50", never "1,50". Formatting runs only when the logger is enabled, so a bad format
        // string can throw only then.
        Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }

    public void errorFormatted(String format, Object... args) {
        if (!enabled) {
            return;
        }
        Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }

    public void infoFormatted(String format, Object... args) {
        if (!enabled) {
            return;
        }
        Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }

    public void debug(String message) {
        if (!enabled) {
            return;
        }
        Log.d("FirebasePerformance", message);
    }

    public void debugFormatted(String format, Object... args) {
        if (!enabled) {
            return;
        }
        Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
}
