/*
 * Abstract base that declares the tracker's init step and the accessors for its profiles,
 * configuration, state, queue and sinks, plus tracking status and reset. Its two static fields are
 * created once when the class is loaded and are shared by every subclass.
 */
package app.tracker;

import androidx.compose.ui.platform.h_2;

import ui.animate.PropertyAnimatorBase;

import client.TrackerClient;

import codes.IntegerCode;

import app.diagnostics.DiagnosticLog;

import formatting.PriceFormatter;

import app.kochava.log.LogChannel;
import app.kochava.log.KochavaLogger;

import measurement.ProfileStore;

import options.TrackerOptions;

import profile.TrackerProfile;

import records.LargeRecord;

public abstract class TrackerBase extends IntegerCode {

    public static final LogChannel channel;
    public static final Object lock;

    static {
        KochavaLogger controller = DiagnosticLog.getLogger();
        // The same logger fills both of the first two arguments, with "Tracker" and "Profile" as
        // labels.
        channel = h_2.p(controller, controller, "Tracker", "Profile");
        lock = new Object();
    }

    /**
     * Implementations receive client, record, options and formatter here; the accessors below are
     * only declared, so what they return before init is up to each subclass.
     */
    public abstract void init(TrackerClient goal,
                              LargeRecord completion,
                              TrackerOptions options,
                              PriceFormatter locale);
    public abstract TrackerProfile getTrackerProfile();
    public abstract ProfileStore getTrackerConfig();
    public abstract TrackerProfile getSessionProfile();
    public abstract TrackerProfile getSessionConfig();
    public abstract TrackerState getTrackerState();
    public abstract ProfileStore getTrackerOptions();
    public abstract boolean isTracking();

    public abstract PropertyAnimatorBase getTrackerClient();
    public abstract PropertyAnimatorBase getTrackerSink();
    public abstract void resetTracker();
    public abstract PropertyAnimatorBase getTrackerQueue();
    public abstract TrackerProfile getTrackerSettings();
    public abstract TrackerProfile getTrackerSession();
    public abstract TrackerProfile getTrackerEvents();
}
