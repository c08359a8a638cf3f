package client;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/** The parts of a Play services client that its binding callback uses (protected/private in the library). */
public interface RemoteClient {
    void requestService(Object accountAccessor, Set<?> scopes);

    Set<?> scopes();

    FailureListener getFailureListener();

    interface FailureListener {
        void onFailure(ConnectionResult status);
    }
}
