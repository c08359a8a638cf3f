package remotecall;

import android.os.IInterface;

/**
 * A client holding the proxy of the service it is connected to.
 */
public abstract class BaseClient implements ApiClient {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}
