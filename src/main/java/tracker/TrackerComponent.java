/*
 * A BaseComponent whose buildResult returns the same DispatchResult for every tracker request. A
 * class-wide LogChannel labelled Tracker is created when the class initializes.
 */
package tracker;

import androidx.compose.ui.platform.h_2;

import component.BaseComponent;
import component.ComponentIds;
import component.TrackerRequest;
import app.diagnostics.DiagnosticLog;
import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;
import requests.WriteRequest;
import app.ui.DispatchResult;

public final class TrackerComponent extends BaseComponent {
    /**
     * Declared above the static block, so it already holds ComponentIds.TRACKER when TRACKER is
     * built.
     */
    public static final String TRACKER_NAME = ComponentIds.TRACKER;
    public static final LogChannel TRACKER;

    @Override // component.BaseComponent
    public final DispatchResult buildResult(WriteRequest request) {
        // Any other WriteRequest type throws ClassCastException here. Every TrackerRequest yields
        // DispatchResult(-1L, 1, false), whatever its content.
        TrackerRequest trackerRequest = (TrackerRequest) request;
        return new DispatchResult(-1L, 1, false);
    }

    public TrackerComponent(LogChannel parent, String storageName) {
        super(parent, storageName);
    }

    static {
        KochavaLogger logger = DiagnosticLog.getLogger();
        TRACKER = h_2.p(logger, logger, "Tracker", TRACKER_NAME);
    }
}
