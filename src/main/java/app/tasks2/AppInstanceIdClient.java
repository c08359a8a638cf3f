package app.tasks2;

import android.os.Bundle;
import android.os.RemoteException;

/** The measurement service as its client calls it (DispatchTask types 9 to 11). */
public interface AppInstanceIdClient {
    String fetchInstanceId(ServiceCallback app) throws RemoteException;

    void sendDefaultParams(Bundle params, ServiceCallback app) throws RemoteException;
}
