package app.tasks2;

import android.content.ComponentName;

/**
 * Connection state of the measurement service (DispatchRunnable kinds 1 and 2).
 */
public class AppInstanceIdManager {
    public MeasurementService service;
    public Object runtime;
    public AppInstanceIdClient client;
    public boolean serviceActive;

    /** After a call to the service: it counts as active again. */
    public void reset() {
        markServiceActive();
    }

    public void markServiceActive() {
        serviceActive = true;
    }

    public static void onServiceDisconnected(AppInstanceIdManager manager, ComponentName name) {
        if (manager.service != null) {
            manager.service = null;
            manager.serviceActive = false;
        }
    }
}
