package binder;

import android.os.IBinder;

import ipc.BaseProxy;

/**
 * The proxy of a remote delegate object.
 */
public class RemoteDelegate extends BaseProxy {
    public RemoteDelegate(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
