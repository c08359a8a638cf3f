package remotecall;

import android.os.RemoteException;

/**
 * One call to run on a connected client; result is the task the call completes.
 */
public interface RemoteCall {
    void accept(ApiClient client, Object result) throws RemoteException;
}
