package ipc;

import android.os.IBinder;

/**
 * The proxy of a connected service.
 */
public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
