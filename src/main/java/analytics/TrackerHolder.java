package analytics;

import androidx.compose.ui.platform.h_2;

import app.diagnostics.DiagnosticLog;
import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;

/**
 * Holds the log channel used by the tracker's SamsungUtil component.
 */
public abstract class TrackerHolder {

    /**
     * This is built once, when the class is first loaded, from the shared diagnostic logger.
     */
    public static final LogChannel tracker;

    static {
        KochavaLogger logger = DiagnosticLog.getLogger();
        tracker = h_2.p(logger, logger, "Tracker", "SamsungUtil");
    }
}
