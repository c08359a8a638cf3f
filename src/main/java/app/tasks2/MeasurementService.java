package app.tasks2;

import android.os.RemoteException;

/**
 * The measurement service the current screen is sent to (DispatchRunnable kind 1).
 */
public interface MeasurementService {
    void setCurrentScreen(String screenName, long screenId, String screenClass, String packageName) throws RemoteException;
}
